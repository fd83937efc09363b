import java.awt.GridLayout;

import javax.swing.JPanel;

/*
 * The panel of tool buttons. DrawArea compares drawTool with ==, so every name here is the very
 * string literal DrawArea tests.
 */
public class DrawTool extends JPanel
{

    protected static String drawTool = "Pencil";

    public DrawTool()
    {
        super(new GridLayout(0, 1));
        add(new ToolButton("Pencil"));
        add(new ToolButton("Brush"));
        add(new ToolButton("Rectangle"));
        add(new ToolButton("Oval"));
        add(new ToolButton("Polygon"));
        add(new ToolButton("Spray Paint"));
        add(new ToolButton("Eraser"));
        add(new Undo("Undo"));
        add(new readMe("Readme"));
    }

}
