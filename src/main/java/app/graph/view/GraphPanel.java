/*
 * The panel a SetMembershipFilter serves.
 */
package app.graph.view;

public interface GraphPanel {
}
