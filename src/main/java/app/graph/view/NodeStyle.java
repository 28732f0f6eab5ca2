/*
 * The part of a node configuration that paints a GenericNode.
 */
package app.graph.view;

import java.awt.Graphics2D;

public interface NodeStyle {
    void paint(GenericNode node, Graphics2D graphics);
}
