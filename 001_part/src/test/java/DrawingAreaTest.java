/*
 * Tests a DrawingArea frame without making it visible. pack gives the components their sizes, then
 * its DrawingPanel and WorldPanel are found by type. Mouse events are dispatched straight to the
 * WorldPanel, and key events are handed directly to the DrawingPanel's key listeners, all on the
 * test thread. Assertions read the panel's shapes, colors and fill lists and pixels painted
 * off-screen. The tests cover each tool, Shift constraints, polygon closing, three routes to undo,
 * clearing, help and exit.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.security.Permission;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DrawingAreaTest
{
    /**
     * Colours as 24-bit RGB; pixels are masked to match.
     */
    private static final int RED = 0xff0000, WHITE = 0xffffff;
    private DrawingArea frame;
    private DrawingPanel dp;
    private WorldPanel wp;

    @Before
    public void setUp()
    {
        frame = new DrawingArea();
        frame.pack();
        dp = find(frame, DrawingPanel.class);
        wp = find(frame, WorldPanel.class);
    }

    @After
    public void tearDown()
    {
        frame.dispose();
    }

    /**
     * Tests each child before descending, so a matching container is returned without searching
     * inside it; null when nothing matches.
     */
    private static <T> T find(Container c, Class<T> type)
    {
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child))
                return type.cast(child);
            T found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * AbstractButton covers plain buttons, toggle buttons and menu items alike.
     */
    private AbstractButton button(Container c, String text)
    {
        for (Component child : c.getComponents())
        {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
            AbstractButton found = child instanceof Container ? button((Container) child, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    private void click(String text)
    {
        button(frame, text).doClick();
    }

    /**
     * Menu items live in the menu's popup, so that is where the item is searched; every top-level
     * menu with the given text is tried.
     */
    private void menu(String menu, String item)
    {
        for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++)
        {
            JMenu m = frame.getJMenuBar().getMenu(i);
            if (m.getText().equals(menu))
                button(m.getPopupMenu(), item).doClick();
        }
    }

    private void mouse(int id, int x, int y)
    {
        // No button argument is given, so the event carries MouseEvent.NOBUTTON.
        wp.dispatchEvent(new MouseEvent(wp, id, 0, 0, x, y, 1, false));
    }

    private void drag(int x0, int y0, int x1, int y1)
    {
        mouse(MouseEvent.MOUSE_PRESSED, x0, y0);
        mouse(MouseEvent.MOUSE_DRAGGED, (x0 + x1) / 2, (y0 + y1) / 2);
        mouse(MouseEvent.MOUSE_DRAGGED, x1, y1);
        mouse(MouseEvent.MOUSE_RELEASED, x1, y1);
    }

    /**
     * A fresh event is built for each listener. Any id other than KEY_PRESSED goes to keyReleased,
     * and keyTyped is never called.
     */
    private void key(int id, int code)
    {
        for (KeyListener l : dp.getKeyListeners())
        {
            KeyEvent e = new KeyEvent(dp, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
            if (id == KeyEvent.KEY_PRESSED)
                l.keyPressed(e);
            else
                l.keyReleased(e);
        }
    }

    private int pixel(int x, int y)
    {
        // A new TYPE_INT_RGB image starts all black, so a WHITE reading shows the panel painted
        // its background there.
        BufferedImage img = new BufferedImage(wp.getWidth(), wp.getHeight(), BufferedImage.TYPE_INT_RGB);
        wp.resetShapesIndex();
        wp.paint(img.getGraphics());
        return img.getRGB(x, y) & 0xffffff;
    }

    @Test
    public void eachToolDrawsInThePaletteColour()
    {
        ((AbstractButton) find(frame, ColorPanel.class).getComponent(5)).doClick();
        // Paired by index with counts: the number of shapes each tool adds for one four-event
        // drag.
        String[] tools = { "Pencil", "Brush", "Spray", "Rectangle", "Cirlce", "Filled Rectangle", "Filled Oval" };
        int[] counts = { 3, 3, 30, 1, 1, 1, 1 };
        for (int i = 0; i < tools.length; i++)
        {
            click("Clear Image");
            click(tools[i]);
            drag(100, 100, 160, 140);
            assertEquals(tools[i], counts[i], dp.shapes.size());
            // Index 5 of the ColorPanel was clicked above, and every stored colour must be opaque
            // red.
            assertTrue(tools[i], dp.colors.stream().allMatch(c -> c.getRGB() == 0xffff0000));
            // The spray (index 2) gets no pixel check. For the drag from (100,100) to (160,140),
            // (130,120) is the midpoint of the stroke and inside the filled shapes. The outlines
            // (3 and 4) are checked on their left edge at x 100 and must stay white inside.
            if (i != 2)
                assertEquals(tools[i], RED, pixel(i == 3 || i == 4 ? 100 : 130, 120));
            if (i == 3 || i == 4)
                assertEquals(tools[i], WHITE, pixel(130, 120));
        }
    }

    @Test
    public void shiftGivesSquaresAndCirclesInEitherDirection()
    {
        key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SHIFT);
        for (String tool : new String[] { "Rectangle", "Cirlce", "Filled Oval" })
        {
            click("Clear Image");
            click(tool);
            // Dragging from (160,140) to (100,100) gives width 60 and height 40; Shift makes a
            // square of the larger side anchored at the press point, so it spans x 100..160 and y
            // 80..140, giving bounds (100, 80, 60, 60).
            drag(160, 140, 100, 100);
            assertEquals(tool, new java.awt.Rectangle(100, 80, 60, 60), dp.shapes.get(0).getBounds());
        }
        key(KeyEvent.KEY_RELEASED, KeyEvent.VK_SHIFT);
        drag(100, 100, 160, 140);
        // With Shift released the same drag keeps its 60 x 40 size; it is entry 1 because the
        // Filled Oval square is still entry 0.
        assertEquals(new java.awt.Rectangle(100, 100, 60, 40), dp.shapes.get(1).getBounds());
    }

    @Test
    public void polygonClosesWithShiftAndUndoesWhole()
    {
        click("Polygon");
        mouse(MouseEvent.MOUSE_CLICKED, 100, 100);
        mouse(MouseEvent.MOUSE_CLICKED, 200, 100);
        mouse(MouseEvent.MOUSE_CLICKED, 150, 200);
        key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SHIFT);
        mouse(MouseEvent.MOUSE_CLICKED, 10, 10);
        key(KeyEvent.KEY_RELEASED, KeyEvent.VK_SHIFT);
        // The Shift-click ignores its own position (10,10) and adds a line from the last vertex
        // (150,200) back to the first (100,100).
        Line2D closing = (Line2D) dp.shapes.get(3);
        assertEquals(150, closing.getX1(), 0);
        assertEquals(100, closing.getY2(), 0);
        // After closing, the next click starts a new polygon whose first shape is an ellipse dot.
        mouse(MouseEvent.MOUSE_CLICKED, 300, 300);
        assertEquals(5, dp.shapes.size());
        assertTrue(dp.shapes.get(4) instanceof Ellipse2D);
        // A lone start dot is taken back alone, then the closed polygon as a whole.
        click("Undo");
        assertEquals(4, dp.shapes.size());
        click("Undo");
        assertEquals(0, dp.shapes.size());
        // The polygon whose dot is gone is not continued, after Undo or after Clear Image.
        mouse(MouseEvent.MOUSE_CLICKED, 50, 50);
        mouse(MouseEvent.MOUSE_CLICKED, 80, 50);
        click("Clear Image");
        mouse(MouseEvent.MOUSE_CLICKED, 20, 20);
        assertEquals(1, dp.shapes.size());
        assertTrue(dp.shapes.get(0) instanceof Ellipse2D);
    }

    @Test
    public void undoByButtonKeyAndMenuTakesOneStepEach()
    {
        // The pencil draws before any tool is chosen; undo takes back a whole stroke.
        drag(10, 10, 50, 50);
        drag(60, 60, 90, 90);
        key(KeyEvent.KEY_PRESSED, KeyEvent.VK_U);
        assertEquals(3, dp.shapes.size());
        click("Rectangle");
        // Three rectangles take the count to 6, then button, key and Edit menu each remove one.
        for (int i = 0; i < 3; i++)
            drag(100 + 20 * i, 100, 110 + 20 * i, 110);
        click("Undo");
        assertEquals(5, dp.shapes.size());
        key(KeyEvent.KEY_PRESSED, KeyEvent.VK_U);
        assertEquals(4, dp.shapes.size());
        menu("Edit", "Undo");
        // fill and colors shrink with shapes, keeping the three lists the same length.
        assertEquals(3, dp.fill.size());
        assertEquals(3, dp.colors.size());
        // x 100 is the first rectangle's left edge, now blank because all three rectangles are
        // undone.
        assertEquals(WHITE, pixel(100, 105));
    }

    @Test
    public void clearImageAndFileNewEmptyThePictureAndDrawingGoesOn()
    {
        for (String way : new String[] { "Clear Image", "New" })
        {
            drag(100, 100, 160, 140);
            if (way.equals("New"))
                menu("File", "New");
            else
                click(way);
            assertTrue(way, dp.shapes.isEmpty() && dp.fill.isEmpty() && dp.colors.isEmpty());
            assertEquals(way, WHITE, pixel(130, 120));
        }
        drag(100, 100, 160, 140);
        // Drawing after both clears still works, in black by default, so the pixel reads 0.
        assertEquals(0, pixel(130, 120));
    }

    @Test
    public void aFullRepaintKeepsEveryShapeOnWhite()
    {
        ((AbstractButton) find(frame, ColorPanel.class).getComponent(5)).doClick();
        click("Rectangle");
        for (int i = 0; i < 3; i++)
            drag(100 + 20 * i, 100, 110 + 20 * i, 110);
        BufferedImage img = null;
        // Paints twice into fresh images and checks the second, so a repeated full paint must
        // still show every shape.
        for (int i = 0; i < 2; i++)
        {
            img = new BufferedImage(dp.getWidth(), dp.getHeight(), BufferedImage.TYPE_INT_RGB);
            dp.paint(img.getGraphics());
        }
        for (int i = 0; i < 3; i++)
            assertEquals(RED, img.getRGB(100 + 20 * i, 105) & 0xffffff);
        assertEquals(WHITE, img.getRGB(5, 5) & 0xffffff);
    }

    @Test(timeout = 20000)
    public void helpShowsItsMessage() throws Exception
    {
        String[] title = new String[1];
        // The closer records the dialog's title and disposes it so that the Help click, run on
        // this thread, can return. As a daemon it cannot keep the JVM alive, and join waits at
        // most 5 s.
        Thread closer = new Thread(() -> {
            while (title[0] == null)
            {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing())
                    {
                        title[0] = ((JDialog) w).getTitle();
                        w.dispose();
                    }
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        });
        closer.setDaemon(true);
        closer.start();
        menu("Help", "Help");
        closer.join(5000);
        assertEquals("Help", title[0]);
    }

    @SuppressWarnings("removal")
    @Test
    public void exitEndsWithStatusZero()
    {
        SecurityManager old = System.getSecurityManager();
        int[] status = { -1 };
        // checkExit stores the status and throws, so System.exit cannot end the JVM; the empty
        // checkPermission allows everything else, including restoring the old manager.
        System.setSecurityManager(new SecurityManager()
        {
            @Override
            public void checkExit(int s)
            {
                status[0] = s;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission p)
            {
            }
        });
        try
        {
            menu("File", "Exit");
            // Reached only if Exit returned without calling exit; fail throws an AssertionError,
            // which the catch below does not take.
            fail("no exit");
        }
        catch (SecurityException e)
        {
            assertEquals(0, status[0]);
        }
        finally
        {
            // Restored in finally so later tests run under the original manager.
            System.setSecurityManager(old);
        }
    }
}
