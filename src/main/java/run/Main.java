/*
 * Opens one standalone progress bar window, 500 by 350, with no owner frame and an empty title.
 */
package run;

import fixtures.gui.windows.ProgressBarWindow;
import fixtures.time.Loop;

class Main {
	private Loop loop;

	public static void main(String[] args) throws Exception {
		new Main();
	}

	public Main() throws Exception {
		ProgressBarWindow progressBarWindow = new ProgressBarWindow(null, 500, 350, "", "Da is tTExt");
		progressBarWindow.setVisible(true);
	}
}
