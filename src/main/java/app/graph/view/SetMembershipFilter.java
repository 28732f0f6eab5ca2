/*
 * Accepts exactly the elements found in a given set, so a set of elements can be used wherever an
 * ElementPredicate is expected.
 */
package app.graph.view;

import java.util.Set;
import app.graph.util.ElementPredicate;

class SetMembershipFilter implements ElementPredicate {
	private final Set set;
	private final GraphPanel panel;

	SetMembershipFilter(GraphPanel panel, Set set) {
		this.panel = panel;
		this.set = set;
	}

	/**
	 * Checks against the set reference passed to the constructor, so later changes to that set
	 * change what is accepted.
	 */
	public boolean accepts(Object element) {
		return this.set.contains(element);
	}
}
