/*
 * SKELETON to be completed: a group node realizer.
 */
package app.graph.view.shape;

import java.awt.geom.Rectangle2D;

import app.graph.geom.Insets;
import app.graph.view.GenericNode;
import app.graph.view.NodeConfig;

public class GroupNodeView extends GenericNode {
    static boolean accessAdjusting(GroupNodeView v) { return false; }
    static double accessBottomHeight(GroupNodeView v) { return 0; }
    static double accessBottomTestHeight(GroupNodeView v) { return 0; }
    static double accessBottomTestY(GroupNodeView v) { return 0; }
    static double accessBottomY(GroupNodeView v) { return 0; }
    static NodeConfig accessBoundsContext(GroupNodeView v) { return null; }
    static NodeConfig accessContext(GroupNodeView v) { return null; }
    static NodeConfig accessInsetsContext(GroupNodeView v) { return null; }
    static double accessLeftTestX(GroupNodeView v) { return 0; }
    static double accessLeftX(GroupNodeView v) { return 0; }
    static double accessRightTestWidth(GroupNodeView v) { return 0; }
    static double accessRightTestX(GroupNodeView v) { return 0; }
    static double accessRightWidth(GroupNodeView v) { return 0; }
    static double accessRightX(GroupNodeView v) { return 0; }
    static void accessSetBottomInset(GroupNodeView v, double d) { }
    static void accessSetLeftInset(GroupNodeView v, double d) { }
    static void accessSetRightInset(GroupNodeView v, double d) { }
    static void accessSetSelected(GroupNodeView v, boolean b) { }
    static void accessSetTopInset(GroupNodeView v, double d) { }
    static double accessTopTestY(GroupNodeView v) { return 0; }
    static double accessTopY(GroupNodeView v) { return 0; }
    void fillBounds(Rectangle2D.Double r) { }
    boolean isMoveEnabled() { return false; }
    void setLayoutBounds(Insets i) { }
}
