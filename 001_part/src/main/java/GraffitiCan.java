/*
 * Spray tool built on Pencil: each press, click or drag adds ten 4 by 4 dots at random offsets
 * around the pointer. Each dot appends one entry to the shapes, fill and color lists, keeping them
 * the same length, with fill true and the colour panel's current colour.
 */
import java.awt.Color;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;
import java.util.Random;

public class GraffitiCan extends Pencil 
{
    private Random generator;
    
    public GraffitiCan(ArrayList<Shape> shapes, ArrayList<Boolean> fill, ArrayList<Color> color, ColorPanel cpan)
    {
        super(shapes, fill, color,cpan);
        generator = new Random();
    }

    @Override
    public void pressed(MouseEvent event)
    {
        for(int i = 0; i < 10; i++)
        {
            // nextInt(40) - 20 gives -20 to 19, so with the pointer at x=100 a dot's left edge
            // lands from 80 to 119; y uses the same range.
            shapes.add(new Ellipse2D.Double(event.getX() + (generator.nextInt(40) - 20), event.getY() + generator.nextInt(40) - 20, 4, 4));
            fill.add(true);
            color.add(colorPanel.getCurrentColor());
        }
    }
    
    public void clicked(MouseEvent event)
    {
        for(int i = 0; i < 10; i++)
        {
            shapes.add(new Ellipse2D.Double(event.getX() + (generator.nextInt(40) - 20), event.getY() + generator.nextInt(40) - 20, 4, 4));
            fill.add(true);
            color.add(colorPanel.getCurrentColor());
        }
    }
    
    public void dragged(MouseEvent event)    
    {
        for(int i = 0; i < 10; i++)
        {
            shapes.add(new Ellipse2D.Double(event.getX() + (generator.nextInt(40) - 20), event.getY() + generator.nextInt(40) - 20, 4, 4));
            fill.add(true);
            color.add(colorPanel.getCurrentColor());
        }
    }
}
