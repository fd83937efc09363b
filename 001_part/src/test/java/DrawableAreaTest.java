/*
 * Exercises a drawing frame through Swing. Each test builds and shows a DrawableAreaFrame on the
 * event thread, finds its DrawableArea, and drives it with synthetic mouse strokes and with button
 * clicks looked up by label. Results are checked by painting the area into an off-screen image and
 * testing pixels with loose colour predicates, so near-colours such as those left by lossy JPEG
 * still match. Buttons that open a dialog go through answer, whose helper thread fills in and
 * confirms the dialog while the click waits. Each test gets a fresh temp folder for saved files,
 * which tearDown empties.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DrawableAreaTest {

	/**
	 * Sum of the three channels under 200, so (60, 60, 60) with sum 180 counts as black.
	 */
	private static final Predicate<Color> BLACK = c -> c.getRed() + c.getGreen() + c.getBlue() < 200;
	/**
	 * Sum over 700, so (240, 240, 240) with sum 720 counts as white.
	 */
	private static final Predicate<Color> WHITE = c -> c.getRed() + c.getGreen() + c.getBlue() > 700;
	private static final Predicate<Color> RED = c -> c.getRed() > 180 && c.getGreen() + c.getBlue() < 150;
	private DrawableAreaFrame frame;
	private DrawableArea area;
	private File dir;

	@Before
	public void setUp() throws Exception {
		dir = Files.createTempDirectory("drawable").toFile();
		// invokeAndWait makes the frame and area exist before the test body starts, and builds
		// them on the event thread.
		SwingUtilities.invokeAndWait(() -> {
			frame = new DrawableAreaFrame();
			frame.setSize(DrawableAreaFrame.FRAME_WIDTH, DrawableAreaFrame.FRAME_HEIGHT);
			frame.setVisible(true);
			area = (DrawableArea) find(frame, k -> k instanceof DrawableArea);
		});
	}

	@After
	public void tearDown() throws Exception {
		// The frame is disposed on the event thread before the files are removed; dir.delete
		// succeeds only once the folder is empty.
		SwingUtilities.invokeAndWait(frame::dispose);
		for (File f : dir.listFiles())
			f.delete();
		dir.delete();
	}

	/**
	 * Depth-first search that tests each child before descending into it and returns the first
	 * match, or null when none matches.
	 */
	private static Component find(Container c, Predicate<Component> p) {
		for (Component k : c.getComponents()) {
			Component f = p.test(k) ? k : k instanceof Container ? find((Container) k, p) : null;
			if (f != null)
				return f;
		}
		return null;
	}

	/**
	 * Returns null when no button has that exact text, and the caller's doClick then fails.
	 */
	private static JButton button(Container c, String text) {
		return (JButton) find(c, k -> k instanceof JButton && text.equals(((JButton) k).getText()));
	}

	private void click(String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> button(frame, text).doClick());
	}

	/**
	 * Press, drag to the midpoint, drag to the end, then release. All four run in one event-thread
	 * task, so they reach the area as one gesture; for (20,20)-(120,20) the middle drag lands at
	 * (70,20).
	 */
	private void stroke(int x1, int y1, int x2, int y2) throws Exception {
		int[][] steps = {{MouseEvent.MOUSE_PRESSED, x1, y1}, {MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2},
				{MouseEvent.MOUSE_DRAGGED, x2, y2}, {MouseEvent.MOUSE_RELEASED, x2, y2}};
		SwingUtilities.invokeAndWait(() -> {
			for (int[] s : steps)
				area.dispatchEvent(new MouseEvent(area, s[0], 0, 0, s[1], s[2], 1, false, MouseEvent.BUTTON1));
		});
	}

	/** Paints the area until the pixel passes (an opened picture loads lazily) or 5 s go by. */
	private boolean shows(int x, int y, Predicate<Color> p) throws Exception {
		// TYPE_INT_RGB has no alpha, so every pixel read is an opaque colour.
		BufferedImage img = new BufferedImage(area.getWidth(), area.getHeight(), BufferedImage.TYPE_INT_RGB);
		// 50 tries with 100 ms sleeps make up the 5 s bound.
		for (int i = 0; i < 50; i++) {
			SwingUtilities.invokeAndWait(() -> area.paint(img.getGraphics()));
			if (p.test(new Color(img.getRGB(x, y))))
				return true;
			Thread.sleep(100);
		}
		return false;
	}

	/** Clicks the button while another thread answers the dialog it opens (null: Cancel); tells whether one opened. */
	private boolean answer(String text, String reply) throws Exception {
		// done stops the helper once the click has returned; asked, set by compareAndSet, lets it
		// answer only the first dialog it sees.
		AtomicBoolean done = new AtomicBoolean(), asked = new AtomicBoolean();
		Thread t = new Thread(() -> {
			while (!done.get() && !asked.get()) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && asked.compareAndSet(false, true))
						SwingUtilities.invokeLater(() -> {
							((JTextField) find(w, k -> k instanceof JTextField)).setText(reply);
							// OK or Cancel is found by the look and feel's own label from
							// UIManager; with a null reply the field is set to null and Cancel is
							// pressed.
							button(w, UIManager.getString(reply == null ? "OptionPane.cancelButtonText" : "OptionPane.okButtonText")).doClick();
						});
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		t.start();
		// click returns only after the button's action has finished, which includes the dialog the
		// helper answers.
		click(text);
		done.set(true);
		t.join();
		return asked.get();
	}

	@Test
	public void brushStrokesTakeTheOutlineColourAtTheirStart() throws Exception {
		// The first stroke is drawn before the colour change, so it must stay black while the
		// second is red and the gap between them at y 40 stays white.
		stroke(20, 20, 120, 20);
		area.setOutlineColor(Color.red);
		stroke(20, 60, 120, 60);
		assertTrue(shows(70, 20, BLACK));
		assertTrue(shows(70, 60, RED));
		assertTrue(shows(70, 40, WHITE));
	}

	@Test
	public void eraserWipesAndUndoStepsBackOverTheSwitch() throws Exception {
		stroke(20, 50, 200, 50);
		click("Eraser");
		// The vertical eraser stroke crosses the line at x 100 but leaves x 50 untouched.
		stroke(100, 20, 100, 100);
		assertTrue(shows(100, 50, WHITE));
		assertTrue(shows(50, 50, BLACK));
		click("Brush");
		// A single Undo after switching back to Brush restores the erased crossing.
		click("Undo");
		assertTrue(shows(100, 50, BLACK));
	}

	@Test
	public void undoAndRedoWalkThroughSeveralStrokes() throws Exception {
		// Draws lines at y 20, 40 and 60.
		for (int y = 20; y <= 60; y += 20)
			stroke(20, y, 120, y);
		click("Undo");
		click("Undo");
		assertTrue(shows(70, 20, BLACK));
		assertTrue(shows(70, 40, WHITE));
		click("Redo");
		assertTrue(shows(70, 40, BLACK));
		assertTrue(shows(70, 60, WHITE));
		click("Redo");
		assertTrue(shows(70, 60, BLACK));
		// Four undos against the two strokes left test that extra undos do nothing harmful, and
		// the next stroke still draws.
		for (int i = 0; i < 4; i++)
			click("Undo");
		assertTrue(shows(70, 20, WHITE));
		stroke(20, 80, 120, 80);
		assertTrue(shows(70, 80, BLACK));
	}

	@Test
	public void newClearsStrokesAndRedoAndTheNextStrokeStays() throws Exception {
		stroke(20, 20, 120, 20);
		stroke(20, 40, 120, 40);
		click("Undo");
		click("New");
		// Redo after New must not bring back the stroke undone before it.
		click("Redo");
		assertTrue(shows(70, 20, WHITE));
		assertTrue(shows(70, 40, WHITE));
		stroke(20, 60, 120, 60);
		assertTrue(shows(70, 60, BLACK));
	}

	@Test(timeout = 30000)
	public void saveAsWritesTheJpgAndCancelKeepsThePicture() throws Exception {
		stroke(20, 20, 120, 20);
		// Cancel returns true because a dialog did open, yet nothing is written to the folder.
		assertTrue(answer("SaveAs", null));
		assertEquals(0, dir.list().length);
		File f = new File(dir, "a.jpg");
		assertTrue(answer("SaveAs", f.getPath()));
		assertTrue(BLACK.test(new Color(ImageIO.read(f).getRGB(70, 20))));
		assertTrue(shows(70, 20, BLACK));
	}

	@Test(timeout = 10000)
	public void aSaveThatCannotBeWrittenSaysSo() throws Exception {
		// The path points into a subfolder that does not exist, so writing it must fail.
		String bad = new File(dir, "none/d.jpg").getPath();
		// answer runs on its own thread because the failure dialog would keep it from returning;
		// the loop then waits for that dialog, and the test's timeout turns a missing one into a
		// failure.
		new Thread(() -> { try { answer("SaveAs", bad); } catch (Exception e) {} }).start();
		while (!Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing() && w instanceof JDialog
				&& "File Write Failed".equals(((JDialog) w).getTitle())))
			Thread.sleep(50);
	}

	@Test(timeout = 30000)
	public void saveAsksForANameOnlyOnceAndShowsTheLatestSave() throws Exception {
		File f = new File(dir, "b.jpg");
		stroke(20, 20, 120, 20);
		assertTrue(answer("Save", f.getPath()));
		stroke(20, 60, 120, 60);
		// false means the second Save opened no dialog; the stroke at y 60 still reaches the first
		// file.
		assertFalse(answer("Save", "other.jpg"));
		assertTrue(BLACK.test(new Color(ImageIO.read(f).getRGB(70, 60))));
		assertTrue(shows(70, 20, BLACK));
		assertTrue(shows(70, 60, BLACK));
	}

	@Test(timeout = 30000)
	public void openShowsASavedJpgInPlaceOfTheStrokes() throws Exception {
		File f = new File(dir, "c.jpg");
		// A 200 x 200 white JPG with a red square covering 50..99 on both axes.
		BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 200, 200);
		g.setColor(Color.red);
		g.fillRect(50, 50, 50, 50);
		ImageIO.write(img, "jpg", f);
		stroke(20, 20, 120, 20);
		assertTrue(answer("Open", f.getPath()));
		assertTrue(shows(70, 70, RED));
		// The earlier stroke at y 20 is gone, replaced by the opened picture.
		assertTrue(shows(30, 20, WHITE));
		// Cancelling a second Open keeps the picture already shown.
		assertTrue(answer("Open", null));
		assertTrue(shows(70, 70, RED));
	}
}
