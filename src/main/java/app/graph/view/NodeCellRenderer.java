/*
 * Supplies the component used to draw a node of a graph in a view, given whether that node is
 * selected.
 */
package app.graph.view;

import javax.swing.JComponent;

public interface NodeCellRenderer {
	JComponent getNodeCellRendererComponent(GraphView view, LayoutGraph graph,
			Object node, boolean selected);
}
