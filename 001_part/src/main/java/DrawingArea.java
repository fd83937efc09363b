/*
 * Main window. It creates the drawing panel, colour panel, tool panel and top panel, places them
 * north, south, west and centre in one BorderLayout panel, and links them through setPanels and
 * the top panel's add methods. It also listens for keys on the drawing panel: the panel's shift
 * flag is on while Shift is held, and pressing U asks the panel to undo.
 */
import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class DrawingArea extends JFrame implements KeyListener
{

    public final static int FRAME_WIDTH = 600;
    public final static int FRAME_HEIGHT = 600;
    private static final int BOTTOM_COLS = 7;
    private static final int BOTTOM_ROWS = 2;
    private static final int SIDE_ROWS = 4;
    private static final int SIDE_COLS = 2;
    private ColorPanel bpanel;
    private WritingToolsPanel spanel;
    /**
     * Initialised at its declaration, so it already exists when the constructor passes it to the
     * other panels.
     */
    private DrawingPanel dpanel = new DrawingPanel();
    private TopPanel tpanel;
    private JPanel ppanel;

    public DrawingArea()
    {
        bpanel = new ColorPanel(BOTTOM_ROWS, BOTTOM_COLS, dpanel);
        // The tools take the palette from dpanel, so the side panel comes after it.
        spanel = new WritingToolsPanel(dpanel);
        tpanel = new TopPanel();
        ppanel = new JPanel(new BorderLayout());


        tpanel.addDrawPanel(dpanel);
        tpanel.addDrawArea(this);


        ppanel.add(tpanel, BorderLayout.NORTH);
        ppanel.add(bpanel, BorderLayout.SOUTH);
        ppanel.add(spanel, BorderLayout.WEST);
        ppanel.add(dpanel, BorderLayout.CENTER);


        // Runs only once both panels it receives have been built.
        dpanel.setPanels(spanel, bpanel);
        this.add(ppanel);

        // The listener is on the drawing panel, not the frame, so keys arrive only while the
        // drawing panel holds keyboard focus.
        dpanel.addKeyListener(this);
    }

    public static void main(String[] args)
    {
        JFrame frame = new DrawingArea();
        frame.setSize(FRAME_WIDTH, FRAME_HEIGHT);
        frame.setTitle("JPaint, Group 112");
        frame.setResizable(false);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }


    public void exit()
    {
        this.dispose();
    }

    @Override
    public void keyPressed(KeyEvent event)
    {
        switch (event.getKeyCode())
        {
            case KeyEvent.VK_SHIFT:
                dpanel.setShift(true);
                break;
            case KeyEvent.VK_U:
                dpanel.undo();
                break;
        }

    }

    @Override
    public void keyTyped(KeyEvent event)
    {
    }

    @Override
    public void keyReleased(KeyEvent event)
    {
        switch (event.getKeyCode())
        {
            case KeyEvent.VK_SHIFT:
                dpanel.setShift(false);
                break;
        }

    }
}
