import java.awt.Color;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JButton;

/**
 * shapes, fill and colors are parallel lists sharing one index per shape. Every removal must take
 * the last entry from all three.
 */
public class UndoButton extends JButton implements ActionListener
{
    private ArrayList<Shape> shapes;
    private ArrayList<WorldPanel> panels;
    private ArrayList<Boolean> fill;
    private ArrayList<Color> colors;
    private DrawingTool currentTool;
    
    public UndoButton (ArrayList<Shape> shapes, ArrayList<Boolean> fill, ArrayList<Color> colors, ArrayList<WorldPanel> panels, DrawingTool currentTool){
        this.fill = fill;
        this.colors = colors;
        this.shapes = shapes;
        this.panels = panels;
        this.currentTool = currentTool;
    }
    
    @Override
    public void actionPerformed(ActionEvent event){
        // For freehand tools, entries keep coming off until an Ellipse2D.Double or
        // Rectangle2D.Double (the start of a stroke) is last, or the list is empty.
        if(currentTool instanceof Pencil || currentTool instanceof Brush || currentTool instanceof Polygon){
            if(shapes.size() != 0){
                do{
                    if(shapes.get(shapes.size() -1) instanceof Ellipse2D.Double || shapes.get(shapes.size() -1) instanceof Rectangle2D.Double)
                        break;
                    shapes.remove(shapes.size() -1);
                    fill.remove(fill.size() -1);
                    colors.remove(colors.size() -1);
                    panels.get(0).resetShapesIndex();
                }while(shapes.size() != 0);
            }
        }
        
        // Removes that start (or, for the other tools, the newest shape), then resets the panel
        // index so the next paint redraws everything.
        if(shapes.size() != 0){
            shapes.remove(shapes.size() -1);
            fill.remove(fill.size() -1);
            colors.remove(colors.size() -1);
            panels.get(0).resetShapesIndex();
        }
    }
}
