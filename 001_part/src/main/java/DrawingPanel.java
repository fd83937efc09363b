import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Shape;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * The centre panel. It owns the three parallel lists that its WorldPanel paints and the tools
 * fill, shows that WorldPanel, and hands it the current tool.
 */
public class DrawingPanel extends JPanel
{
    ArrayList<Shape> shapes = new ArrayList<Shape>();
    ArrayList<Boolean> fill = new ArrayList<Boolean>();
    ArrayList<Color> colors = new ArrayList<Color>();
    // The WorldPanels showing the lists; this panel has one.
    ArrayList<WorldPanel> shapeList = new ArrayList<WorldPanel>();
    // Set by ColorPanel when it is built, before the tools that read it.
    ColorPanel colorPanel;
    boolean shift;
    private DrawingTool currentTool;

    public DrawingPanel()
    {
        super(new BorderLayout());
        shapeList.add(new WorldPanel(new Dimension(DrawingArea.FRAME_WIDTH, DrawingArea.FRAME_HEIGHT), Color.WHITE, this, shapes, fill, colors));
        add(shapeList.get(0), BorderLayout.CENTER);
        // Takes the keyboard focus (the buttons don't), so DrawingArea's key listener hears Shift and U.
        setFocusable(true);
    }

    /**
     * Called once the side and bottom panels are in place: the pencil draws until a button
     * chooses another tool.
     */
    public void setPanels(WritingToolsPanel tools, ColorPanel palette)
    {
        currentTool = new Pencil(this);
    }

    public DrawingTool getCurrentTool()
    {
        return currentTool;
    }

    public void setCurrentTool(DrawingTool tool)
    {
        currentTool = tool;
    }

    public void setShift(boolean shift)
    {
        this.shift = shift;
    }

    /**
     * A full paint lays this panel's background first, so the WorldPanel paints from the start.
     */
    @Override
    protected void paintChildren(Graphics g)
    {
        shapeList.get(0).resetShapesIndex();
        super.paintChildren(g);
    }

    /**
     * One UndoButton step, by the rule of the current tool.
     */
    public void undo()
    {
        new UndoButton(shapes, fill, colors, shapeList, currentTool).actionPerformed(null);
    }
}
