/*
 * Builds a window with a row of buttons above a DrawableArea that starts with a BrushTool. The
 * area itself listens to Undo, Redo, New, SaveAs, Open and Save, while this frame listens to
 * Brush, Eraser and Colour and either swaps the area's active tool or changes its outline colour.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class DrawableAreaFrame extends JFrame implements ActionListener
{

    public final static int FRAME_WIDTH = 800;
    public final static int FRAME_HEIGHT = 600;
    // DrawableArea tells these apart by the button text in the event's string form.
    private static final String[] AREA_BUTTONS = {"Undo", "Redo", "New", "SaveAs", "Open", "Save"};
    private DrawableArea area = new DrawableArea();
    private JButton brush = new JButton("Brush");
    private JButton eraser = new JButton("Eraser");
    private JButton outline = new JButton("Colour");

    public DrawableAreaFrame()
    {
        JPanel bpanel = new JPanel();
        // The six area buttons come first in the row, then the frame's own three.
        for (String text : AREA_BUTTONS)
        {
            JButton button = new JButton(text);
            button.addActionListener(area);
            bpanel.add(button);
        }
        JButton[] own = {brush, eraser, outline};
        for (JButton button : own)
        {
            button.addActionListener(this);
            bpanel.add(button);
        }

        this.add(bpanel, BorderLayout.NORTH);
        this.add(area, BorderLayout.CENTER);
        // The area starts with a brush, so drawing works before any tool button is clicked.
        area.addTool(new BrushTool(area));
    }

    public static void main(String[] args)
    {
        JFrame frame = new DrawableAreaFrame();
        frame.setSize(FRAME_WIDTH, FRAME_HEIGHT);
        frame.setTitle("DrawableArea");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == outline)
        {
            // showDialog returns null when the chooser is cancelled; the colour then stays as it
            // was, and because the method returns here the active tool is not swapped.
            Color picked = JColorChooser.showDialog(this, "Outline Colour", area.getOutlineColor());
            if (picked != null)
                area.setOutlineColor(picked);
            return;
        }
        // The active tool has drawn nothing yet, so it leaves the list rather than stay as an
        // empty undo step.
        area.disableLastTool();
        area.removeLastTool();
        // Any source other than the eraser reaching this line is the Brush button, so it gets a
        // BrushTool; clicking Brush twice still swaps in a fresh one.
        area.addTool(event.getSource() == eraser ? new EraserTool(area) : new BrushTool(area));
    }
}
