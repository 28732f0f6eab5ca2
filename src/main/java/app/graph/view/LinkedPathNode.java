/*
 * A node in a doubly linked path, exposing its neighbours through Traversable. Subclasses
 * transform their own coordinates in float or double form.
 */
package app.graph.view;

import java.awt.geom.AffineTransform;

abstract class LinkedPathNode implements Traversable {
	LinkedPathNode nextNode;
	LinkedPathNode prevNode;

	abstract int transformFloats(float[] coords, AffineTransform transform);

	abstract int transformDoubles(double[] coords, AffineTransform transform);

	/**
	 * Returns whatever nextNode holds, which is null until a link has been set.
	 */
	public Traversable getNext() {
		return this.nextNode;
	}

	public Traversable getPrevious() {
		return this.prevNode;
	}
}
