/*
 * Each test gets a fresh 200 by 150 Paint window and drives it only through synthetic left-button
 * mouse events sent straight to the canvas, menu items and buttons, then checks pixels, the
 * selection, the shown shape or the chooser's colour. stroke picks a brush by its list position
 * and turns a coordinate list into press, drags and release. px reads a pixel back without alpha,
 * so it compares against the plain RGB constants. The tests rely on unpainted pixels reading
 * white.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.security.Permission;
import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Drives Paint's window as a user does: brushes from the list, strokes on the canvas, menu items.
public class PaintTest {
	/**
	 * 24-bit RGB with no alpha, matching the mask in px.
	 */
	static final int BLUE = 0x0000FF, WHITE = 0xFFFFFF;
	Paint p;

	@Before
	public void open() {
		p = new Paint(200, 150);
	}

	@After
	public void close() {
		// Disposes every window, including the form and choosers opened by menu items, so none
		// carries into the next test.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	void send(Component c, int id, int x, int y) {
		// dispatchEvent handles the event at once on this thread, so each assertion sees its
		// effect.
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	// press at the first point, drag through the rest, release at the last
	void stroke(int brush, int... xy) {
		// The brush is chosen before the press; changing the choice can itself act, as the polygon
		// test shows.
		p.brushes.setSelectedIndex(brush);
		send(p.canvas, MouseEvent.MOUSE_PRESSED, xy[0], xy[1]);
		for (int i = 2; i < xy.length; i += 2)
			send(p.canvas, MouseEvent.MOUSE_DRAGGED, xy[i], xy[i + 1]);
		// A two-number list gives a press and a release at one point with no drag.
		send(p.canvas, MouseEvent.MOUSE_RELEASED, xy[xy.length - 2], xy[xy.length - 1]);
	}

	void menu(Component item) {
		send(item, MouseEvent.MOUSE_PRESSED, 1, 1);
	}

	int px(int x, int y) {
		// Drops alpha, e.g. opaque blue 0xFF0000FF reads 0x0000FF.
		return p.canvas.getImage().getRGB(x, y) & 0xFFFFFF;
	}

	@Test
	public void brushesPaintInTheChosenColour() {
		p.cc.setColor(Color.blue);
		// A side of 10 around (30,30) covers 25 to 34, so 35 lies just outside.
		stroke(29, 30, 30); // square of side 10
		assertEquals(BLUE, px(25, 25));
		assertEquals(BLUE, px(34, 34));
		assertEquals(WHITE, px(35, 30));
		stroke(19, 100, 50); // circle 20: corners stay white
		assertEquals(BLUE, px(100, 50));
		// (91,41) is about 12.7 from the centre, beyond the radius of 10.
		assertEquals(WHITE, px(91, 41));
		stroke(12, 50, 100); // fuzzy: full at the centre, part way further out
		assertEquals(BLUE, px(50, 100));
		int c = px(65, 100);
		assertTrue(c != BLUE && c != WHITE);
	}

	@Test
	public void shapesOutlinedAndFilled() {
		p.cc.setColor(Color.blue);
		// The box runs from the press (10,10) to the release (60,50); the outline touches the
		// corner and right edge, while the centre stays white and the shape is cleared.
		stroke(9, 10, 10, 40, 30, 60, 50);
		assertEquals(BLUE, px(10, 10));
		assertEquals(BLUE, px(60, 30));
		assertEquals(WHITE, px(35, 30));
		assertNull(p.canvas.getShape());
		// A reversed drag still gives the box 70..120 by 10..50, because box takes the min corner
		// and absolute sizes.
		stroke(8, 120, 50, 70, 10);
		assertEquals(BLUE, px(95, 30));
		stroke(2, 10, 60, 60, 100);
		assertEquals(BLUE, px(10, 80));
		assertEquals(WHITE, px(35, 80));
		stroke(1, 70, 60, 120, 100);
		assertEquals(BLUE, px(95, 80));
		// (71,61) is a box corner outside the ellipse.
		assertEquals(WHITE, px(71, 61));
	}

	@Test
	public void polygonsAreDrawnWhenAnotherBrushIsChosen() {
		p.cc.setColor(Color.blue);
		stroke(10, 10, 10);
		stroke(10, 60, 10);
		stroke(10, 60, 60);
		assertEquals(WHITE, px(35, 10));
		stroke(11, 100, 10);
		assertEquals(BLUE, px(35, 10));
		assertEquals(WHITE, px(50, 20));
		stroke(11, 150, 10);
		stroke(11, 150, 60);
		p.brushes.setSelectedIndex(9);
		assertEquals(BLUE, px(140, 20));
		p.brushes.setSelectedIndex(10); // File > New hands on the list's own polygon tool
		// Each pass starts a new canvas, so only the polygon of the last pass, at y = 60,
		// survives.
		for (int y = 10; y <= 60; y += 50) {
			menu(p.New);
			p.X.setText("200");
			p.Y.setText("150");
			p.create(null);
			stroke(10, 10, y);
			stroke(10, 60, y);
			p.brushes.setSelectedIndex(9);
			p.brushes.setSelectedIndex(10);
		}
		assertEquals(WHITE, px(35, 10));
		assertEquals(BLUE, px(35, 60));
	}

	@Test
	public void bucketAndWandKeepToTheTolerance() {
		// Outlines: the outer one in the starting colour, the inner one in grey 230, which is 25
		// below white per channel.
		stroke(9, 5, 5, 45, 45);
		p.cc.setColor(new Color(230, 230, 230));
		stroke(9, 15, 15, 35, 35);
		p.cc.setColor(Color.blue);
		p.tolerance.setValue(10);
		// The fill stays within the grey outline, which a tolerance of 10 does not reach.
		stroke(4, 25, 25);
		assertEquals(BLUE, px(20, 20));
		assertEquals(0xE6E6E6, px(15, 15));
		assertEquals(WHITE, px(10, 10));
		p.tolerance.setValue(30);
		// With 30 the wand crosses the grey outline but stops at the blue fill and at the outer
		// outline.
		stroke(7, 10, 10);
		assertTrue(p.canvas.isSelected(10, 10));
		assertTrue(p.canvas.isSelected(15, 15));
		assertFalse(p.canvas.isSelected(25, 25));
		assertFalse(p.canvas.isSelected(2, 2));
	}

	/**
	 * The timeout catches a fill that never ends over all 30000 pixels.
	 */
	@Test(timeout = 20000)
	public void bucketAndWandTakeTheWholeBlankCanvas() {
		p.cc.setColor(Color.blue);
		stroke(4, 100, 75);
		assertEquals(BLUE, px(0, 0));
		assertEquals(BLUE, px(199, 149));
		stroke(4, 100, 75); // the same colour again ends at once
		stroke(7, 10, 10);
		assertTrue(p.canvas.isSelected(0, 149));
		assertTrue(p.canvas.isSelected(199, 0));
	}

	@Test
	public void selectionsBoundThePaintUntilDeselectAll() {
		p.cc.setColor(Color.blue);
		stroke(6, 10, 10, 50, 50);
		// The square would cover 45 to 54; the selection clips it at 50.
		stroke(29, 50, 30);
		assertEquals(BLUE, px(49, 30));
		assertEquals(WHITE, px(52, 30));
		stroke(5, 100, 10, 140, 50);
		assertNotNull(p.canvas.getShape());
		// The square covers 98..107 by 8..17; (102,12) falls outside the ellipse, (107,17) inside.
		stroke(29, 103, 13);
		assertEquals(WHITE, px(102, 12));
		assertEquals(BLUE, px(107, 17));
		// The new selection replaced the rectangle, so (30,30) can no longer be painted.
		stroke(29, 30, 30);
		assertEquals(WHITE, px(30, 30));
		menu(p.deselect);
		assertNull(p.canvas.getShape());
		stroke(29, 30, 30);
		assertEquals(BLUE, px(30, 30));
	}

	@Test
	public void moverCarriesTheSelectedPixels() {
		p.cc.setColor(Color.blue);
		stroke(8, 10, 10, 30, 30);
		stroke(6, 5, 5, 35, 35);
		// The offset is the release point less the press, (60,30), so the square at 10..29 lands
		// at 70..89 by 40..59, leaving white behind.
		stroke(0, 20, 20, 70, 40, 80, 50);
		assertEquals(WHITE, px(20, 20));
		assertEquals(BLUE, px(70, 40));
		assertEquals(BLUE, px(89, 59));
		assertEquals(WHITE, px(92, 45));
	}

	@Test
	public void eyeDropperTakesThePixelColour() {
		Color c = new Color(12, 34, 56);
		p.cc.setColor(c);
		stroke(8, 10, 10, 30, 30);
		p.cc.setColor(Color.white);
		stroke(3, 20, 20);
		assertEquals(c, p.cc.getColor());
	}

	@Test
	public void undoTakesBackOneStrokePerClick() {
		p.cc.setColor(Color.blue);
		stroke(29, 20, 20);
		stroke(29, 50, 20);
		stroke(29, 80, 20);
		menu(p.undo);
		assertEquals(BLUE, px(50, 20));
		assertEquals(WHITE, px(80, 20));
		menu(p.undo);
		assertEquals(WHITE, px(50, 20));
		assertEquals(BLUE, px(20, 20));
		// An undo beyond the first stroke changes nothing.
		menu(p.undo);
		menu(p.undo);
		assertEquals(WHITE, px(20, 20));
		stroke(29, 20, 20);
		menu(p.undo);
		assertEquals(WHITE, px(20, 20));
	}

	@Test
	public void fileNewTakesWidthAndHeight() {
		menu(p.New);
		Container form = (Container) p.frame.getContentPane().getComponent(0);
		p.X.setText("abc");
		p.Y.setText("90");
		// The form's fifth component submits; "abc" and then 0 are refused and leave the form
		// open.
		send(form.getComponent(4), MouseEvent.MOUSE_CLICKED, 1, 1);
		assertTrue(p.frame.isVisible());
		assertEquals(200, p.canvas.getImage().getWidth());
		p.X.setText("0");
		send(form.getComponent(4), MouseEvent.MOUSE_CLICKED, 1, 1);
		assertTrue(p.frame.isVisible());
		assertSame(p, SwingUtilities.getWindowAncestor(p.canvas));
		p.X.setText("120");
		send(form.getComponent(4), MouseEvent.MOUSE_CLICKED, 1, 1);
		assertFalse(p.frame.isVisible());
		assertEquals(120, p.canvas.getImage().getWidth());
		assertEquals(90, p.canvas.getImage().getHeight());
		// A press on the new canvas before any brush is picked must not throw.
		send(p.canvas, MouseEvent.MOUSE_PRESSED, 5, 5); // with the list's first tool, before any is picked
	}

	@Test
	public void saveThenOpen() throws Exception {
		p.cc.setColor(Color.blue);
		stroke(8, 10, 10, 30, 30);
		// Saving appends .png to the chosen name, so the written file is read back as png.
		File f = File.createTempFile("paint", "");
		File png = new File(f + ".png");
		menu(p.save);
		p.fc.setSelectedFile(f);
		p.fc.approveSelection();
		assertEquals(BLUE, ImageIO.read(png).getRGB(20, 20) & 0xFFFFFF);
		menu(p.open);
		p.fc.setSelectedFile(png);
		p.fc.approveSelection();
		assertEquals(BLUE, px(20, 20));
		f.delete();
		png.delete();
	}

	@Test
	public void showToolsAndExit() {
		p.toolPallet.setVisible(false);
		menu(p.showTools);
		assertTrue(p.toolPallet.isVisible());

		SecurityManager old = System.getSecurityManager();
		// Turns System.exit into an exception carrying its status, so the test JVM keeps running;
		// the old manager is restored in finally.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			menu(p.exit);
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
	}

	@Test
	public void newBrushFromAnImageNeedsAName() {
		send(p.makeBrush, MouseEvent.MOUSE_CLICKED, 1, 1);
		p.fc.setSelectedFile(new File("circle8.bmp"));
		p.fc.approveSelection();
		// Without a name the chosen image adds no brush.
		assertEquals(40, p.brushes.getModel().getSize());
		p.name.setText("dot");
		p.fc.approveSelection();
		assertEquals(41, p.brushes.getModel().getSize());
		assertEquals("dot", p.brushes.getModel().getElementAt(40).toString());
		assertSame(p.brushes.getSelectedValue(), p.canvas.getBrush());
		send(p.canvas, MouseEvent.MOUSE_PRESSED, 5, 5);
	}
}
