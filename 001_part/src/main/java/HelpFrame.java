/*
 * A fixed 700 by 300 window filled by one text area of usage notes; the constructor sizes, fills
 * and shows it, so creating one displays it.
 */
import javax.swing.JFrame;
import javax.swing.JTextArea;

public class HelpFrame extends JFrame
{

    private static final int FRAME_WIDTH = 700;
    private static final int FRAME_HEIGHT = 300;


    /**
     * Protected, so only classes in this package or subclasses can create it. No close operation
     * is set, so closing falls back to the JFrame default of hiding the window.
     */
    protected HelpFrame()
    {
        this.setSize(FRAME_WIDTH, FRAME_HEIGHT);
        this.setTitle("Paint \"Help\" - Team 101");

        JTextArea ourText = new JTextArea("Welcome to Paint! \n\nSliders: \nSize: Adjusts the size of the Brush, Rectangle, Oval, SprayPaint, and Eraser tools.\nRGB Colors: Adjusts the Red, Green, and Blue color values for the drawing tools. Values range from 0 to 255.\n\nShift Key: Use the shift key to constrain rectangles to squares and ovals to circles, respectively.\nYou will have the ability to move these squares and circles up and down somewhat, due to another degree of freedom.\n\nShift Key 2: When using the polygon tool, to finish drawing and close your polygon, hold shift and drag the mouse.\n\nUndo Tool: Instead of only being able to undo one drawing at a time, you have the ability to undo as much as you want.\nTo do this, click Undo and go use it in the draw area as a regular brush or pencil, and watch what happens.\n\nThanks for playing! - A. Sample & J. Example");
        this.add(ourText);
        setVisible(true);
    }

}
