/*
 * What EdgeRenderer draws: a segment that starts at the source node's anchor moved by an offset
 * and reaches by a width and a height, with an arrow of a given size at its end.
 */
package app.graph.view;

public class EdgeModel {
    final LayoutGraph sourceNode;
    final double offsetX;
    final double offsetY;
    final double width;
    final double height;
    final double arrowWidth;
    final double arrowHeight;

    public EdgeModel(LayoutGraph sourceNode, double offsetX, double offsetY, double width, double height,
            double arrowWidth, double arrowHeight) {
        this.sourceNode = sourceNode;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
    }

    static LayoutGraph sourceNode(EdgeModel model) {
        return model.sourceNode;
    }

    static double offsetX(EdgeModel model) {
        return model.offsetX;
    }

    static double offsetY(EdgeModel model) {
        return model.offsetY;
    }

    static double width(EdgeModel model) {
        return model.width;
    }

    static double height(EdgeModel model) {
        return model.height;
    }

    static double arrowWidth(EdgeModel model) {
        return model.arrowWidth;
    }

    static double arrowHeight(EdgeModel model) {
        return model.arrowHeight;
    }
}
