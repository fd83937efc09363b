import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/*
 * A button whose Name is the tool a click chooses. The Readme button opens the help window
 * instead.
 */
public class ToolButton extends JButton implements ActionListener
{

    protected String Name;

    public ToolButton(String Name)
    {
        super(Name);
        this.Name = Name;
        addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        if (Name == "Readme")
        {
            new HelpFrame();
            return;
        }
        DrawTool.drawTool = Name;
        // A new tool starts a new polygon, so the presses made with the old one are not counted.
        DrawArea.polyCount = 0;
    }

}
