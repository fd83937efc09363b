/*
 * Drives a DrawAreaFrame that is built but never shown: ToolButtons are clicked, synthetic mouse
 * events go straight to the DrawArea, and after each event the area is painted into a 400-by-300
 * image whose pixels the tests check. setUp resets the shared static fields, finds the components
 * by walking the frame, and sizes the area by hand because nothing lays it out.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JSlider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DrawAreaTest
{
    /**
     * Opaque white and black as getRGB reports them for an ARGB image.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    private DrawAreaFrame frame;
    private DrawArea area;
    private ColorTool swatch;
    private List<ToolButton> buttons = new ArrayList<ToolButton>();
    private List<JSlider> sliders = new ArrayList<JSlider>();
    private BufferedImage img;

    @Before
    public void setUp()
    {
        // These statics outlive each frame, and SliderPanel reads stroke and drawColor while the
        // frame is built, so they are reset first.
        Arrays.fill(DrawArea.shapeArray, null);
        DrawArea.polyCount = 0;
        DrawTool.drawTool = "Pencil";
        ColorTool.drawColor = Color.BLACK;
        SliderPanel.stroke = 10;
        frame = new DrawAreaFrame();
        collect(frame.getContentPane());
        area.setSize(400, 300);
    }

    @After
    public void tearDown()
    {
        frame.dispose();
    }

    /**
     * Walks depth-first in add order, so sliders holds Size, Red, Green and Blue at indexes 0 to
     * 3.
     */
    private void collect(Container c)
    {
        for (Component k : c.getComponents())
        {
            if (k instanceof DrawArea)
                area = (DrawArea) k;
            if (k instanceof ColorTool)
                swatch = (ColorTool) k;
            if (k instanceof ToolButton)
                buttons.add((ToolButton) k);
            if (k instanceof JSlider)
                sliders.add((JSlider) k);
            if (k instanceof Container)
                collect((Container) k);
        }
    }

    private void click(String text)
    {
        for (ToolButton b : buttons)
            if (b.getText().equals(text))
                b.doClick(0);
    }

    // One mouse event, then the repaint it asks for (a move asks only with the Polygon tool).
    private void mouse(int id, int x, int y, boolean shift)
    {
        // Modifiers, x, y, one click, no popup, button 1; dispatchEvent runs the area's listeners
        // before it returns.
        area.dispatchEvent(new MouseEvent(area, id, 0, shift ? InputEvent.SHIFT_DOWN_MASK : 0,
                x, y, 1, false, MouseEvent.BUTTON1));
        paint();
    }

    private void stroke(int x1, int y1, int x2, int y2, boolean shift)
    {
        mouse(MouseEvent.MOUSE_PRESSED, x1, y1, shift);
        mouse(MouseEvent.MOUSE_DRAGGED, x2, y2, shift);
    }

    private void paint()
    {
        img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        area.paint(g);
        g.dispose();
    }

    private int px(int x, int y)
    {
        return img.getRGB(x, y);
    }

    @Test
    public void pencilBrushAndEraserDrawAtTheSize()
    {
        stroke(50, 50, 150, 50, false);
        // The checks expect the pencil line to cover its own row but not 3 pixels off it, the
        // brush at Size 20 to reach 9 pixels below but not 12, and at Size 4 to reach 1 but not 4.
        assertEquals(BLACK, px(100, 50));
        assertEquals(WHITE, px(100, 53));
        click("Brush");
        sliders.get(0).setValue(20);
        stroke(50, 150, 150, 150, false);
        assertEquals(BLACK, px(100, 159));
        assertEquals(WHITE, px(100, 162));
        sliders.get(0).setValue(4);
        stroke(50, 200, 150, 200, false);
        assertEquals(BLACK, px(100, 201));
        assertEquals(WHITE, px(100, 204));
        click("Eraser");
        // The eraser's vertical stroke whitens both brush lines at x 100 and leaves the Size 20
        // line black 10 pixels to the side.
        stroke(100, 100, 100, 250, false);
        assertEquals(WHITE, px(100, 150));
        assertEquals(WHITE, px(100, 201));
        assertEquals(BLACK, px(110, 150));
    }

    @Test
    public void rectangleAndShiftSquare()
    {
        click("Rectangle");
        // Dragged leftwards, the box still spans x 20 to 50; both sides are black and its middle
        // is white, so it is outlined rather than filled.
        stroke(50, 40, 20, 90, false);
        assertEquals(BLACK, px(20, 65));
        assertEquals(BLACK, px(50, 65));
        assertEquals(WHITE, px(35, 65));
        // Shift turns the 60-by-20 drag into a 60 square, so its bottom edge lies at y 110, and
        // the earlier box stays.
        stroke(200, 50, 260, 70, true);
        assertEquals(BLACK, px(230, 110));
        assertEquals(BLACK, px(20, 65));
    }

    @Test
    public void ovalAndShiftCircle()
    {
        click("Oval");
        // The ellipse in the box x 100 to 200, y 100 to 140 touches its top at (150,100) and
        // leaves its centre white.
        stroke(100, 100, 200, 140, false);
        assertEquals(BLACK, px(150, 100));
        assertEquals(WHITE, px(150, 120));
        // With Shift the 60-by-10 drag becomes a circle of 60, with its bottom at y 210 and its
        // right side at x 260.
        stroke(200, 150, 260, 160, true);
        assertEquals(BLACK, px(230, 210));
        assertEquals(BLACK, px(260, 180));
        assertEquals(BLACK, px(150, 140));
    }

    @Test
    public void polygonClosedByShiftDrag()
    {
        click("Polygon");
        mouse(MouseEvent.MOUSE_MOVED, 50, 50, false);
        mouse(MouseEvent.MOUSE_PRESSED, 50, 50, true); // no edge to close yet: it starts the polygon
        mouse(MouseEvent.MOUSE_MOVED, 150, 50, false);
        mouse(MouseEvent.MOUSE_PRESSED, 150, 50, false);
        mouse(MouseEvent.MOUSE_MOVED, 150, 150, false);
        // With the mouse at (150,150) the elastic edge from (150,50) shows, but there is no
        // closing edge yet, so (100,100) is white.
        assertEquals(BLACK, px(150, 100));
        assertEquals(WHITE, px(100, 100));
        stroke(150, 150, 155, 155, true);
        // The Shift press closes the polygon to (50,50): (100,100) lies on that closing edge, and
        // the counter is back to 0.
        assertEquals(BLACK, px(100, 50));
        assertEquals(BLACK, px(100, 100));
        assertEquals(0, DrawArea.polyCount);
    }

    @Test
    public void sprayScattersWithinTheSize()
    {
        click("Spray Paint");
        mouse(MouseEvent.MOUSE_PRESSED, 100, 100, false);
        for (int i = 0; i < 50; i++)
            mouse(MouseEvent.MOUSE_DRAGGED, 100, 100, false);
        int dots = 0;
        for (int x = 0; x < 400; x++)
            for (int y = 0; y < 300; y++)
                if (px(x, y) != WHITE)
                {
                    // At the default Size 10, each sprayed dot must lie within 11 pixels of the
                    // press point on both axes.
                    assertTrue(Math.abs(x - 100) <= 11 && Math.abs(y - 100) <= 11);
                    dots++;
                }
        assertTrue(dots > 20);
    }

    @Test
    public void slidersSetTheColourAndSwatch()
    {
        sliders.get(1).setValue(255);
        sliders.get(3).setValue(128);
        stroke(50, 50, 150, 50, false);
        assertEquals(new Color(255, 0, 128).getRGB(), px(100, 50));
        // The swatch is not laid out either, so it is given a size before it is painted.
        swatch.setSize(20, 20);
        BufferedImage s = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = s.createGraphics();
        swatch.paint(g);
        g.dispose();
        assertEquals(new Color(255, 0, 128).getRGB(), s.getRGB(10, 10));
    }

    @Test
    public void undoTakesBackOneEntryPerRepaint()
    {
        click("Rectangle");
        stroke(20, 20, 60, 60, false);
        stroke(100, 20, 140, 60, false);
        click("Undo");
        // Each paint after Undo takes back one more rectangle: first the later one at x 100, then
        // the one at x 20.
        paint();
        assertEquals(WHITE, px(100, 40));
        assertEquals(BLACK, px(20, 40));
        paint();
        assertEquals(WHITE, px(20, 40));
    }

    @Test(timeout = 20000)
    public void drawingGoesOnPastTheFirstHundredThousandSlots()
    {
        click("Rectangle");
        for (int i = 0; i < 100000; i++)
            area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, 0, 9, 9, 1, false, MouseEvent.BUTTON1));
        stroke(20, 20, 60, 60, false);
        assertEquals(BLACK, px(20, 40));
    }

    @Test(timeout = 10000)
    public void readmeOpensHelpAndKeepsTheTool()
    {
        click("Readme");
        Window help = null;
        // Searches all windows for a showing HelpFrame, which is then closed so it does not
        // outlive the test.
        for (Window w : Window.getWindows())
            if (w instanceof HelpFrame && w.isShowing())
                help = w;
        assertNotNull(help);
        help.dispose();
        assertEquals("Pencil", DrawTool.drawTool);
    }

    // A tool chosen after presses with another starts a fresh polygon: the elastic edge neither
    // replaces nor thins the oval before it, and the Shift close finds the polygon's own edge.
    @Test
    public void polygonAfterAnotherToolClosesAndKeepsTheOval()
    {
        sliders.get(0).setValue(20);
        click("Oval");
        stroke(200, 150, 300, 250, false);
        click("Polygon");
        mouse(MouseEvent.MOUSE_MOVED, 50, 50, false);
        // (250,153) lies 3 pixels inside the top of the Size 20 oval spanning y 150 to 250; it
        // must stay black while the elastic edge shows and after the polygon closes.
        assertEquals(BLACK, px(250, 153));
        mouse(MouseEvent.MOUSE_PRESSED, 50, 50, false);
        mouse(MouseEvent.MOUSE_MOVED, 150, 50, false);
        mouse(MouseEvent.MOUSE_PRESSED, 150, 50, false);
        mouse(MouseEvent.MOUSE_MOVED, 150, 150, false);
        stroke(150, 150, 155, 155, true);
        // (100,100) lies on the closing edge from (150,150) back to (50,50).
        assertEquals(BLACK, px(100, 100));
        assertEquals(BLACK, px(250, 153));
    }
}
