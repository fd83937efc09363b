/*
 * Shows a column of four option buttons for the current tool and switches them between hidden,
 * plainly enabled, size choices and style choices. setOptionsTo stores the status and dispatches
 * to one private routine. The size and style routines re-enable the buttons, load each one's
 * normal and selected icons from the images folder, and select only the button whose id matches
 * the current size or style held by the Paint object.
 */
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ToolOptions extends JPanel{
    protected Paint paint;
    protected int status;
    private static int MAX_NUMBER_OF_OPTIONS=4;
    //----- STATUSES -----------------------------------
    protected static int SIZE_1 = 0,SIZE_2 = 1,SIZE_3 = 2,SIZE_4 = 3,STYLE_EDGE = 0,STYLE_SOLID = 1,DISABLED = 0;
    private static int ENABLED = 1;
    /**
     * Status codes accepted by setOptionsTo are DISABLED 0, ENABLED 1, SIZES 2 and STYLES 3; any
     * other value is stored but changes no button.
     */
    protected static int SIZES = 2, STYLES = 3;
    private static String[] SIZE_DEFAULT_ICONS = {"size1","size2","size3","size4"};
    private static String[] STYLES_DEFAULT_ICONS = {"edge","solid"};
    /**
     * Width 45 and 15 pixels per option, so 60 pixels tall for four options.
     */
    private static Dimension PREFERRED_SIZE = new Dimension(45, 15*MAX_NUMBER_OF_OPTIONS);

    ToolOptions(Paint paint) { 
        super(new GridLayout(MAX_NUMBER_OF_OPTIONS,1));
        this.paint = paint;
        for(int i=0; i<MAX_NUMBER_OF_OPTIONS; i++)
            add(new OptionButton(i,this));
        setPreferredSize(PREFERRED_SIZE);
        // Buttons start hidden and disabled until a tool asks for sizes or styles.
        setOptionsTo(DISABLED);
    }  
    
    protected void setOptionsTo(int status) {
        this.status=status;
        if(this.status == DISABLED)
            disableOptions();
        else if(this.status == ENABLED)
            enableOptions();
        else if(this.status == SIZES)
            setOptionsToSizes();
        else if(this.status == STYLES)
            setOptionsToStyles();
    }
    
    private void setOptionsToStyles() {
        // Re-enabling first brings back buttons hidden by an earlier mode; the unused ones are
        // hidden again below.
        enableOptions();
        for(int i=0; i<STYLES_DEFAULT_ICONS.length && getComponent(i) instanceof OptionButton; i++) {
            OptionButton button = (OptionButton) getComponent(i);
            button.defaultIcon = new ImageIcon("images/" + STYLES_DEFAULT_ICONS[i] + ".gif");
            button.selectedIcon = new ImageIcon("images/" + STYLES_DEFAULT_ICONS[i] + "2.gif");
            // With currentToolStyle 1, only a button with id 1 is selected and the other is
            // cleared.
            if(button.id == paint.currentToolStyle)
                button.select();
            else
                button.deselect();
        } for(int i=STYLES_DEFAULT_ICONS.length; i<MAX_NUMBER_OF_OPTIONS; i++) {
            // There are only two styles, so positions 2 and 3 are hidden and disabled.
            OptionButton button = (OptionButton) getComponent(i);
            button.setVisible(false);
            button.setEnabled(false);
        }
    }

    private void setOptionsToSizes() {
        enableOptions();
        // All four size icons are used, so after enableOptions no button stays hidden.
        for(int i=0; i<SIZE_DEFAULT_ICONS.length && getComponent(i) instanceof OptionButton; i++) {
            OptionButton button = (OptionButton) getComponent(i);
            button.defaultIcon = new ImageIcon("images/" + SIZE_DEFAULT_ICONS[i] + ".gif");
            button.selectedIcon = new ImageIcon("images/" + SIZE_DEFAULT_ICONS[i] + "2.gif");
            if(button.id == paint.currentToolSize)
                button.select();
            else
                button.deselect();
        }
    }
    
    private void enableOptions() {
        for(int i=0; i<MAX_NUMBER_OF_OPTIONS && getComponent(i) instanceof OptionButton; i++) {
            OptionButton button = (OptionButton) getComponent(i);
            button.setVisible(true);
            button.setEnabled(true);
        }
    }
    
    private void disableOptions() {
        for(int i=0; i<MAX_NUMBER_OF_OPTIONS && getComponent(i) instanceof OptionButton; i++) {
            OptionButton button = (OptionButton) getComponent(i);
            button.setVisible(false);
            button.setEnabled(false);
        }
    }
 
    /**
     * Clears the highlight on every button without changing visibility or status.
     */
    protected void deselectAllOptions() {
        for(int i=0; i<MAX_NUMBER_OF_OPTIONS && getComponent(i) instanceof OptionButton; i++) {
            OptionButton button = (OptionButton) getComponent(i);
            button.deselect();
        }   
    }
}
