/*
 * A String wrapper whose toString returns the text, so it can be shown where a label is displayed.
 */
package app.graph.view;

final class NamedLabel {
	private final String text;

	NamedLabel(String text) {
		this.text = text;
	}

	public String toString() {
		return this.text;
	}
}
