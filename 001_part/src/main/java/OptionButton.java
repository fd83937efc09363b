import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

/**
 * One of ToolOptions' buttons. A click sets the size or the style numbered id, by the options'
 * status, and shows this button selected and the others not.
 */
public class OptionButton extends JToggleButton implements ActionListener{
    protected int id;
    protected ImageIcon defaultIcon;
    protected ImageIcon selectedIcon;
    private ToolOptions options;

    OptionButton(int id, ToolOptions options) {
        this.id = id;
        this.options = options;
        addActionListener(this);
    }

    public void actionPerformed(ActionEvent event) {
        if(options.status == ToolOptions.SIZES)
            options.paint.currentToolSize = id;
        else if(options.status == ToolOptions.STYLES)
            options.paint.currentToolStyle = id;
        options.deselectAllOptions();
        select();
    }

    protected void select() {
        setIcon(selectedIcon);
        setSelected(true);
    }

    protected void deselect() {
        setIcon(defaultIcon);
        setSelected(false);
    }
}
