/*
 * Acts by its action code, fixed at construction: it clears the WorldPanel, makes a new
 * GraffitiCan on the panel's lists the current tool, or runs one panel undo; any other code does
 * nothing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * One of three side buttons: 0 clears the picture, 1 makes the spray (GraffitiCan) the tool,
 * 2 undoes one step.
 */
public class SprayUndoClear extends JButton implements ActionListener
{
    private DrawingPanel panel;
    private int action;

    public SprayUndoClear(DrawingPanel panel, int action)
    {
        this.panel = panel;
        this.action = action;
        // Keeps keyboard focus on the drawing panel, whose key listener hears Shift and U.
        setFocusable(false);
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        switch (action)
        {
            case 0:
                panel.shapeList.get(0).reset();
                break;
            case 1:
                panel.setCurrentTool(new GraffitiCan(panel.shapes, panel.fill, panel.colors, panel.colorPanel));
                break;
            case 2:
                panel.undo();
                break;
        }
    }
}
