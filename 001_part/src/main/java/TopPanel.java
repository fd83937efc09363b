import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The strip above the picture: buttons for the two filled tools, which no side button reaches.
 * It also puts the Menu on the frame.
 */
public class TopPanel extends JPanel
{
    private DrawingPanel panel;

    public void addDrawPanel(DrawingPanel panel)
    {
        this.panel = panel;
        addTool(new FilledRectangle(panel.shapes, panel.fill, panel.colors, panel.colorPanel, panel.shapeList), "Filled Rectangle");
        addTool(new FilledOval(panel.shapes, panel.fill, panel.colors, panel.colorPanel, panel.shapeList), "Filled Oval");
    }

    public void addDrawArea(JFrame frame)
    {
        frame.setJMenuBar(new Menu(panel));
    }

    private void addTool(DrawingTool tool, String text)
    {
        tool.panel = panel;
        tool.setText(text);
        tool.addActionListener(tool);
        add(tool);
    }
}
