/*
 * A text button that listens to itself; each click passes its label, kept in name, to the canvas's
 * chooseTool. The canvas must be non-null when the button is clicked.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ToolsButton extends JButton implements ActionListener{
    private String name;
    private CanvasPanel canvas;
    
    public ToolsButton(String name,CanvasPanel canvas){
        super(name);
        this.name = name;
        this.canvas = canvas;
        this.addActionListener(this);
    }
    
    public void actionPerformed(ActionEvent event){
          canvas.chooseTool(name);
    }
}
