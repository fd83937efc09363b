import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The paint window: the canvas, a button per tool with the tool options below them, and the
 * menu bar. MenuBar's New calls main again, so each window is its own.
 */
public class Paint extends JFrame
{
    // Set by the option buttons; ToolOptions shows the matching button selected.
    protected int currentToolSize = ToolOptions.SIZE_1;
    protected int currentToolStyle = ToolOptions.STYLE_EDGE;
    protected ToolOptions options;
    protected CanvasPanel canvas;

    public Paint()
    {
        super("Paint");
        canvas = new CanvasPanel(this);
        options = new ToolOptions(this);

        JPanel tools = new JPanel(new GridLayout(0, 1));
        tools.add(new ToolsButton("Pencil", canvas));
        tools.add(new ToolsButton("Rectangle", canvas));
        tools.add(new ToolsButton("Eyedrop", canvas));
        JPanel optionsHolder = new JPanel();
        optionsHolder.add(options);
        JPanel side = new JPanel(new BorderLayout());
        side.add(tools, BorderLayout.NORTH);
        side.add(optionsHolder, BorderLayout.CENTER);

        add(side, BorderLayout.WEST);
        add(canvas, BorderLayout.CENTER);
        setJMenuBar(new MenuBar(canvas).getJMenuBar());
        // The pencil is the first tool, so its sizes show.
        canvas.chooseTool("Pencil");
        // Closing one window leaves the others open.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    public static void main(String[] args)
    {
        new Paint().setVisible(true);
    }
}
