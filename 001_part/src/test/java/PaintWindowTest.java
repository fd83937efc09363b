/*
 * Drives a visible Paint window. Tools are picked through ToolsButtons by label, and each pick
 * checks how many option buttons are visible. Strokes and Ctrl shortcuts are dispatched to
 * paint.canvas, and results are read straight from the canvas's BufferedImage. File menu actions
 * that open dialogs are answered by a background thread that fills the text field, presses OK and
 * collects each dialog's message. Files go in a per-test temp folder, which tearDown empties after
 * disposing every window.
 */
import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.*;

import org.junit.*;

/** Drives the Paint window as main builds it. */
public class PaintWindowTest
{
    /**
     * 24-bit colours compared against pixels masked with WHITE.
     */
    private static final int WHITE = 0xffffff, BLACK = 0, RED = 0xff0000;
    private Paint paint;
    private File dir;

    @Before
    public void setUp() throws Exception
    {
        paint = new Paint();
        paint.setVisible(true);
        dir = Files.createTempDirectory("paintb").toFile();
    }

    @After
    public void tearDown()
    {
        // Disposes every window, including second Paint windows and dialogs left open.
        for (Window w : Window.getWindows())
            w.dispose();
        for (File f : dir.listFiles())
            f.delete();
        dir.delete();
    }

    @Test
    public void pencilDrawsAtTwoSizes()
    {
        tool("Pencil", 4);
        option(0).doClick();
        // Drawn with size option 0, so (60,56), 4 px below the path, stays white; the stroke at
        // size option 3 does reach (60,104), 4 px below y 100.
        drag(20, 50, 60, 52, 100, 50);
        option(3).doClick();
        assertTrue(option(3).isSelected() && !option(0).isSelected());
        drag(20, 100, 60, 100, 100, 100);
        pixels(60, 52, BLACK, 60, 56, WHITE, 60, 104, BLACK);
    }

    @Test
    public void rectangleIsOutlinedOrFilledByStyle()
    {
        tool("Rectangle", 2);
        option(0).doClick();
        drag(20, 20, 80, 80);
        option(1).doClick();
        drag(120, 20, 180, 80);
        // Option 0 gives an outline: left edge (20,50) black, centre (50,50) white. Option 1
        // fills, so the centre (150,50) is black.
        pixels(20, 50, BLACK, 50, 50, WHITE, 150, 50, BLACK);
    }

    @Test(timeout = 10000)
    public void eyedropColourFromOpenedPictureDraws() throws Exception
    {
        open("pic");
        tool("Eyedrop", 0);
        // One point: press and release both at (10,10), inside the red picture.
        drag(10, 10);
        tool("Pencil", 4);
        drag(200, 200, 300, 200);
        pixels(250, 200, RED);
    }

    @Test
    public void undoAndRedoKeysStepThroughStrokes()
    {
        tool("Rectangle", 2);
        option(1).doClick();
        drag(20, 20, 80, 80);
        tool("Pencil", 4);
        drag(20, 100, 80, 100);
        drag(20, 120, 80, 120);
        // Three Ctrl+Z undo all three strokes; two Ctrl+Y bring back the rectangle and the first
        // line, leaving y 120 blank.
        key('Z', 'Z', 'Z');
        pixels(50, 50, WHITE, 50, 100, WHITE);
        key('Y', 'Y');
        pixels(50, 50, BLACK, 50, 100, BLACK, 50, 120, WHITE);
        // A new stroke ends the redo.
        drag(20, 140, 80, 140);
        key('Y');
        pixels(50, 120, WHITE);
    }

    @Test
    public void redoAfterUndoingNothingDoesNotUndo()
    {
        // Ctrl+Z with nothing to undo must not leave a pending step that Ctrl+Y would apply to the
        // new stroke.
        key('Z');
        drag(20, 100, 80, 100);
        key('Y');
        pixels(50, 100, BLACK);
    }

    @Test
    public void clearImageWipesTheStrokes()
    {
        drag(20, 100, 80, 100);
        item("Clear Image").doClick();
        pixels(50, 100, WHITE);
    }

    @Test(timeout = 10000)
    public void openReadsPngOrSaysNoFile() throws Exception
    {
        drag(300, 100, 350, 100);
        open("pic");
        // Opening replaces the earlier stroke: (320,100) is white while the picture's red shows at
        // (10,10).
        pixels(10, 10, RED, 320, 100, WHITE);
        drag(300, 100, 350, 100);
        // Two dialogs: the path, then a message box confirmed without text; get(1) is the second
        // one's message.
        assertEquals("No file found with that name", open("missing", null).get(1));
        // Nine zero bytes named text.png, which ImageIO cannot read as a picture.
        Files.write(new File(dir, "text.png").toPath(), new byte[9]);
        assertEquals("No file found with that name", open("text", null).get(1));
        // A failed Open leaves the picture and the stroke drawn after it.
        pixels(10, 10, RED, 320, 100, BLACK);
    }

    @Test(timeout = 10000)
    public void saveWritesPictureWithStrokesAsPng() throws Exception
    {
        open("pic");
        drag(200, 100, 300, 100);
        // The answering thread is started before Save, whose click does not return until its
        // dialog closes.
        answer(dir + "/out.jpg");
        item("Save").doClick();
        File out = new File(dir, "out.jpg");
        BufferedImage saved = ImageIO.read(out);
        assertEquals(RED, saved.getRGB(10, 10) & WHITE);
        assertEquals(BLACK, saved.getRGB(250, 100) & WHITE);
        // PNG data whatever the name says.
        assertEquals("png", ImageIO.getImageReaders(ImageIO.createImageInputStream(out)).next().getFormatName());
    }

    @Test
    public void newOpensASecondWindow()
    {
        item("New").doClick();
        int shown = 0;
        for (Window w : Window.getWindows())
            shown += w instanceof Paint && w.isShowing() ? 1 : 0;
        assertEquals(2, shown);
    }

    @Test
    public void exitEndsWithStatusOne()
    {
        int[] status = {-1};
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager()
        {
            public void checkPermission(Permission p) {}
            // The status is stored and carried in the exception text; throwing stops System.exit.
            public void checkExit(int s) { throw new SecurityException("" + (status[0] = s)); }
        });
        try { item("Exit").doClick(); } catch (SecurityException e) {} finally { System.setSecurityManager(old); }
        assertEquals(1, status[0]);
    }

    @Test
    public void helpShowsTheHelpWindow()
    {
        item("Help").doClick();
        Window help = null;
        for (Window w : Window.getWindows())
            help = w.isShowing() && w != paint ? w : help;
        assertTrue(find(help, JTextArea.class, null).getText().startsWith("The pencil"));
    }

    /**
     * Clicks the tool by label, then checks how many option buttons are visible, since the options
     * panel shows only the ones that tool uses.
     */
    private void tool(String name, int options)
    {
        find(paint, ToolsButton.class, name).doClick();
        int shown = 0;
        for (Component c : paint.options.getComponents())
            shown += c.isVisible() ? 1 : 0;
        assertEquals(options, shown);
    }

    private OptionButton option(int i)
    {
        // Indexes count hidden buttons too.
        return (OptionButton) paint.options.getComponent(i);
    }

    /** Presses at the first point, drags through the rest, releases at the last. */
    private void drag(int... xy)
    {
        // Steps through the pairs and goes one step past the last: i 0 presses, inner steps drag,
        // and the final step releases at the last point because j is clamped. For drag(10,10) that
        // is a press at (10,10) then a release with j 0.
        for (int i = 0; i <= xy.length; i += 2)
        {
            int id = i == 0 ? MouseEvent.MOUSE_PRESSED : i < xy.length ? MouseEvent.MOUSE_DRAGGED : MouseEvent.MOUSE_RELEASED;
            int j = Math.min(i, xy.length - 2);
            paint.canvas.dispatchEvent(new MouseEvent(paint.canvas, id, 0, 0, xy[j], xy[j+1], 1, false, MouseEvent.BUTTON1));
        }
    }

    /** Ctrl+Z or Ctrl+Y on the canvas. */
    private void key(int... codes)
    {
        // Only KEY_PRESSED with CTRL_DOWN_MASK is sent; no typed or released event follows.
        for (int code : codes)
            paint.canvas.dispatchEvent(new KeyEvent(paint.canvas, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, code, KeyEvent.CHAR_UNDEFINED));
    }

    /** x, y, colour triples of the canvas's picture. */
    private void pixels(int... xyc)
    {
        // Reads the canvas image directly, with no repaint.
        BufferedImage picture = paint.canvas.getBufferedImage();
        for (int i = 0; i < xyc.length; i += 3)
            assertEquals(xyc[i+2], picture.getRGB(xyc[i], xyc[i+1]) & WHITE);
    }

    /**
     * Returns the first item with that text across all menus, or null.
     */
    private JMenuItem item(String text)
    {
        for (int i = 0; i < paint.getJMenuBar().getMenuCount(); i++)
            for (Component c : paint.getJMenuBar().getMenu(i).getMenuComponents())
                if (((JMenuItem) c).getText().equals(text))
                    return (JMenuItem) c;
        return null;
    }

    /** File > Open of a name in the temp folder, where pic.png is a 100 x 100 red picture. */
    private List<Object> open(String... names) throws Exception
    {
        // pic.png is rewritten on each call, and names[0] is prefixed with the folder in place
        // before being answered.
        BufferedImage red = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = red.getGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 100, 100);
        ImageIO.write(red, "png", new File(dir, "pic.png"));
        names[0] = dir + "/" + names[0];
        List<Object> messages = answer(names);
        item("Open").doClick();
        return messages;
    }

    /** From another thread, types each text (unless null) into the next dialog and presses OK. */
    private List<Object> answer(String... texts)
    {
        // A Vector, because the helper thread adds while the test thread reads; the list is
        // returned at once and fills as dialogs are answered.
        List<Object> messages = new Vector<Object>();
        new Thread(() -> {
            try
            {
                for (String text : texts)
                {
                    Window dialog = null;
                    // Polls every 50 ms; if several dialogs show, the last in getWindows order is
                    // taken.
                    while (dialog == null)
                    {
                        Thread.sleep(50);
                        for (Window w : Window.getWindows())
                            dialog = w instanceof JDialog && w.isShowing() ? w : dialog;
                    }
                    Window shown = dialog;
                    // On the event thread: record the option pane's message, type the text unless
                    // it is null, press OK.
                    SwingUtilities.invokeAndWait(() -> {
                        messages.add(find(shown, JOptionPane.class, null).getMessage());
                        if (text != null)
                            find(shown, JTextField.class, null).setText(text);
                        find(shown, JButton.class, "OK").doClick();
                    });
                    // Waits for the dialog to close so the next round does not pick it again.
                    while (shown.isShowing())
                        Thread.sleep(50);
                }
            }
            catch (Exception e) {}
        }).start();
        return messages;
    }

    private static <T extends Component> T find(Container c, Class<T> type, String text)
    {
        for (Component k : c.getComponents())
        {
            // A text filter casts to AbstractButton, so text is only passed with button types;
            // null accepts any component of the type.
            if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText())))
                return type.cast(k);
            T t = k instanceof Container ? find((Container) k, type, text) : null;
            if (t != null)
                return t;
        }
        return null;
    }
}
