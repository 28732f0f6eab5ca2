/*
 * Is handed node realizers one by one, in a primary and a secondary pass.
 */
package app.graph.view;

public interface NodeVisitor {
    void visit(LayoutGraph realizer);

    void visitSecondary(LayoutGraph realizer);
}
