/*
 * Handles a zoom combo box. Entry 0 fits the view and entry 1 shows actual size. Any other entry
 * is read as a percentage and stored on the panel's zoom state in tenths of a percent.
 */
package app.graph.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomComboListener implements ActionListener {
	private final ZoomPanel panel;

	ZoomComboListener(ZoomPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent event) {
		boolean flag = LayoutGraph.flag;

		if (this.panel.comboBox.getSelectedIndex() == 0) {
			this.panel.fit();
			if (!flag)
				return;
		}

		if (this.panel.comboBox.getSelectedIndex() == 1) {
			this.panel.actualSize();
			if (!flag)
				return;
		}

		// A '%' at index 0 is not stripped, since the test needs a position greater than 0. Such
		// text then fails to parse.
		String selectedItem = this.panel.comboBox.getSelectedItem().toString().trim();
		if (selectedItem.indexOf('%') > 0) {
			selectedItem = selectedItem.substring(0, selectedItem.indexOf('%')).trim();
		}

		try {
			double zoomLevel = Double.parseDouble(selectedItem);
			// The zoom level is kept in tenths of a percent. For example, "125.5 %" trims to
			// "125.5", which parses to 125.5 and is stored as 1255. Any further digits are
			// truncated by the int cast.
			this.panel.zoomState.setZoomLevel((int) (zoomLevel * 10.0));
		} catch (Exception e) {
			// On text that cannot be parsed, the combo box is reset to show the current level. For
			// example, 1255 becomes "125" + "." + "5" + "%", giving "125.5%".
			int zoomLevel = this.panel.zoomState.getZoomLevel();
			String label = String.valueOf(zoomLevel / 10) + "." + String.valueOf(zoomLevel % 10) + "%";
			this.panel.comboBox.setSelectedItem(label);
		}
	}
}
