/*
 * Runs two program entry points and checks the Swing windows they leave visible, found by scanning
 * every open frame. The first test constructs Main and expects a visible progress window with the
 * given text showing "0%". The second redirects standard output and runs Frame.main. It then
 * clicks at (300,300) on the first content panel and checks the printed text and the colors of an
 * offscreen paint.
 */
package run;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fixtures.gui.windows.ProgressBarWindow;
import fixtures.listeners.KeyListener;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ProgramsTest {

	@Test
	void mainShowsProgressWindow() throws Exception {
		new Main();
		ProgressBarWindow window = (ProgressBarWindow) Arrays.stream(java.awt.Frame.getFrames())
				.filter(f -> f instanceof ProgressBarWindow && f.isVisible() && ((ProgressBarWindow) f).getText().equals("Da is tTExt"))
				.findFirst().get();
		assertEquals("0%", window.getProgressBar().getString());
		window.dispose();
	}

	private void mouse(JPanel panel, int id) throws Exception {
		// Dispatching on the event thread matches how Swing delivers real input. Only a move
		// carries no button mask, and the sleep gives handlers time to run before the next event.
		SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(),
				id == MouseEvent.MOUSE_MOVED ? 0 : MouseEvent.BUTTON1_DOWN_MASK, 300, 300, 1, false, MouseEvent.BUTTON1)));
		Thread.sleep(300);
	}

	@Test
	void frameDrawsButtonThatPrintsClicks() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Frame.main(new String[0]);
			// Startup must print exactly one line, either true or false.
			assertTrue(printed.toString().matches("(true|false)\\R"));
			JFrame frame = (JFrame) Arrays.stream(java.awt.Frame.getFrames()).filter(f -> f.isVisible() && f.getTitle().equals("Title")).findFirst().get();
			assertTrue(frame.getKeyListeners()[0] instanceof KeyListener);
			JPanel panel = (JPanel) frame.getContentPane().getComponent(0);
			// Move, press, release is the order a real click at (300,300) produces.
			mouse(panel, MouseEvent.MOUSE_MOVED);
			mouse(panel, MouseEvent.MOUSE_PRESSED);
			mouse(panel, MouseEvent.MOUSE_RELEASED);
			assertTrue(printed.toString().contains("Clicked Button"));

			BufferedImage image = new BufferedImage(900, 800, BufferedImage.TYPE_INT_RGB);
			// Painting into a 900x800 image lets fixed pixels be sampled without screen capture.
			SwingUtilities.invokeAndWait(() -> panel.paint(image.createGraphics()));
			assertEquals(Color.GREEN.getRGB(), image.getRGB(300, 100));
			assertEquals(Color.ORANGE.darker().getRGB(), image.getRGB(220, 300));
			assertEquals(Color.ORANGE.getRGB(), image.getRGB(550, 550));
		} finally {
			// Restoring the original stream in finally keeps later tests' output visible even when
			// an assertion fails.
			System.setOut(out);
		}
	}
}
