import java.awt.Color;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;

/**
 * A tool button. Clicked, it becomes the drawing panel's tool; WorldPanel then hands it the mouse,
 * and what it draws goes into the three parallel lists, one entry in each per shape.
 */
public abstract class DrawingTool extends JButton implements ActionListener
{
    protected ArrayList<Shape> shapes;
    protected ArrayList<Boolean> fill;
    protected ArrayList<Color> color;
    protected ColorPanel colorPanel;
    protected ArrayList<WorldPanel> wps;
    // The panel this tool is chosen on and whose Shift state it reads.
    protected DrawingPanel panel;

    public DrawingTool(DrawingPanel panel)
    {
        this(panel.shapes, panel.fill, panel.colors, panel.colorPanel, panel.shapeList);
        this.panel = panel;
    }

    public DrawingTool(ArrayList<Shape> shapes, ArrayList<Boolean> fill, ArrayList<Color> color, ColorPanel colorPanel, ArrayList<WorldPanel> wps)
    {
        this.shapes = shapes;
        this.fill = fill;
        this.color = color;
        this.colorPanel = colorPanel;
        this.wps = wps;
        // Leaves the keyboard focus on the drawing panel, whose key listener sees Shift and U.
        setFocusable(false);
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        panel.setCurrentTool(this);
    }

    /**
     * Adds one shape in the current colour, keeping the three lists aligned.
     */
    protected void addShape(Shape shape, boolean filled)
    {
        shapes.add(shape);
        fill.add(filled);
        color.add(colorPanel.getCurrentColor());
    }

    public void pressed(MouseEvent event)
    {
    }

    public void release(MouseEvent event)
    {
    }

    public void clicked(MouseEvent event)
    {
    }

    public void dragged(MouseEvent event)
    {
    }
}
