/*
 * Builds a fixed 900 by 800 Swing window whose panel paints two polygons, a circle, the first
 * polygon's bounding box, a rectangle and two buttons. The constructor runs a strict order: panel,
 * frame setup, GUI objects, shapes, showing, then a timer that repaints continually. Each paint
 * passes the one shared mouse listener to both buttons before drawing them, so hover and click
 * state follow the mouse. It also prints once whether the first polygon intersects the circle.
 */
package run;

import fixtures.geo.Circle;
import fixtures.geo.Polygon;
import fixtures.gui.components.GuiButton;
import fixtures.gui.components.GuiLabel;
import fixtures.gui.components.GuiRectangle;
import fixtures.gui.components.GuiRoundButton;
import fixtures.gui.windows.PasswordInputWindow;
import fixtures.gui.windows.ProgressBarWindow;
import fixtures.listeners.KeyListener;
import fixtures.listeners.MouseListener;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

class Frame {
	/**
	 * Created at field initialisation, so it already exists when createPanel adds the panel to it.
	 */
	private JFrame frame = new JFrame();
	private JPanel panel;
	/**
	 * One instance receives both click and motion events from the panel and is read by the buttons
	 * on every paint.
	 */
	private MouseListener mouseListener = new MouseListener();
	private KeyListener keyListener = new KeyListener();

	private GuiButton button;
	private GuiRectangle rectangle;
	private GuiRoundButton guiRoundButton;
	private ProgressBarWindow progressBarWindow;

	private Polygon polygon, polygon2;
	private Circle circle;

	private PasswordInputWindow passwordInputWindow;

	private Frame() {
		// the panel must exist before createFrame() registers its listeners
		createPanel();
		createFrame();
		initObjects();
		
		polygon = new Polygon(new Point(100, 100), new Point(400, 100), new Point(200, 400), new Point(70, 300), new Point(280, 220));
		int offsetX = 155;
		int offsetY = -94;
		// Each point is shifted by the offsets, so the first becomes (155+123, -94+56) = (278,
		// -38), above the panel's top edge.
		polygon2 = new Polygon(new Point(offsetX+123, offsetY+56), new Point(offsetX+350, offsetY+213), new Point(offsetX+321, offsetY+432), new Point(offsetX+140, offsetY+342), new Point(offsetX+280, offsetY+213));
		circle = new Circle(183, 386, 50);
		// Shown and repainted only once the shapes that paint draws exist.
		frame.setVisible(true);
		startTimer();
		// Printed once to standard output; the result is not used anywhere else.
		System.out.println(polygon.intersects(circle));
		
	}

	private void createFrame() {
		frame.setTitle("Title");
		frame.setSize(900, 800);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setResizable(false);
		panel.addMouseListener(mouseListener);
		frame.addKeyListener(keyListener);
		panel.addMouseMotionListener(mouseListener);
	}

	private void initObjects() {
		button = new GuiButton(200, 200, 200, 200, new GuiLabel("TestX", 0, 0));
		button.setArc(20);
		button.setBorderColor(Color.BLACK);
		button.setBorderWidth(5);
		button.setFillColor(Color.ORANGE);
		button.setChangesColorWhenMouseHovers(true);
		button.addListener(new Runnable() {
			@Override
			public void run() {
				System.out.println("Clicked Button " + button);
			}
		}, true);
		// The file path is resolved against the working directory; if it is missing or unreadable,
		// only a stack trace is printed and construction continues.
		try {
			button.setImage(ImageIO.read(new File("windows.png")));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		// Owned by the frame and reusing its title; below it, progress is made determinate and set
		// to 0 of a maximum of 200.
		progressBarWindow = new ProgressBarWindow(frame, 400, 275, frame.getTitle(), "Das ist die Beschreibung.\nNachse Zeile! der käse ist ein vielfraßerich mit butter Pömpel\ntest\nUnd hier kommt der nächste Test\nIch höre tolle Musik.\nDer Kuhjunge bellt!");
		progressBarWindow.setTextBorderShown(true);
		progressBarWindow.getProgressBar().setIndeterminate(false);
		progressBarWindow.getProgressBar().setProgress(0);
		progressBarWindow.getProgressBar().setMaximum(200);

		
		//rectangle
		rectangle = new GuiRectangle(200, 50, 200, 100);
		rectangle.setFillColor(Color.GREEN);
		rectangle.setBorderWidth(10);
		rectangle.setBorderColor(Color.ORANGE);
		rectangle.setArc(50);
		
		guiRoundButton = new GuiRoundButton(500, 500, 100);
		guiRoundButton.setArc(200);
		guiRoundButton.setBorderColor(Color.BLACK);
		guiRoundButton.setBorderWidth(5);
		guiRoundButton.setFillColor(Color.ORANGE);
		guiRoundButton.setChangesColorWhenMouseHovers(true);

		
		
	}

	private void createPanel() {
		panel = new JPanel(true) {
			private static final long serialVersionUID = 1L;

			@Override
			public void paint(Graphics g) {
				g.setColor(Color.LIGHT_GRAY);
				// Sized from the frame rather than the panel; since the frame is larger, the whole
				// panel is covered.
				g.fillRect(0, 0, frame.getWidth(), frame.getHeight());

				g.setColor(Color.BLACK);
				// The coordinate arrays are paired by index, and the point count tells drawPolygon
				// how many entries to use.
				g.drawPolygon(polygon.getX(), polygon.getY(), polygon.getPoints().length);
				g.drawRect(polygon.getBounds().x, polygon.getBounds().y, polygon.getBounds().width, polygon.getBounds().height);
				g.setColor(Color.RED);
				g.drawPolygon(polygon2.getX(), polygon2.getY(), polygon2.getPoints().length);
				// Passing getSize as both width and height makes the oval a circle whose bounding
				// box starts at getX, getY.
				g.drawOval(circle.getX(), circle.getY(), circle.getSize(), circle.getSize());

				rectangle.draw(g);
				// Updating before drawing lets this paint's colors reflect the current mouse
				// state.
				button.update(mouseListener);
				button.draw(g);
				guiRoundButton.update(mouseListener);
				guiRoundButton.draw(g);
			}
		};
		frame.add(panel);
		// With no layout manager, components keep the absolute positions they are given.
		panel.setLayout(null);

	}
	
	private void startTimer() {
		// A 5 ms delay requests up to about 200 repaints per second, fired on the event dispatch
		// thread. The timer keeps running after this method returns.
		Timer timer = new Timer(5, new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				panel.repaint();
			}
		});
		
		timer.start();
	}

	public static void main(String[] args) {
		// All setup happens in the constructor; no reference is kept.
		new Frame();
	}
}
