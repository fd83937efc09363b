/*
 * Draws an axis-aligned box into the drawing panel's shape lists, and subclasses change the figure
 * by overriding shape. pressed adds one zero-size entry at the press point, and every drag
 * overwrites that same last entry, so a whole drag stays one shape; dragged relies on start from
 * pressed and on panel and wps being set.
 */
import java.awt.Color;
import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * Press and drag show the shape from the pressed point to the mouse, replacing the last entry;
 * with Shift held its sides are equal.
 */
public class Rectangle extends DrawingTool
{
    protected boolean toFill;
    private Point start;

    public Rectangle(DrawingPanel panel)
    {
        super(panel);
    }

    public Rectangle(ArrayList<Shape> shapes, ArrayList<Boolean> fill, ArrayList<Color> color, ColorPanel cPan, ArrayList<WorldPanel> wps)
    {
        super(shapes, fill, color, cPan, wps);
    }

    @Override
    public void pressed(MouseEvent event)
    {
        start = event.getPoint();
        addShape(shape(start.x, start.y, 0, 0), toFill);
    }

    @Override
    public void dragged(MouseEvent event)
    {
        // Example: press at (50,40), drag to (20,90) gives w -30, h 50; with Shift the side is 50,
        // so w -50, h 50 and the box is x 0, y 40, 50 by 50.
        double w = event.getX() - start.x;
        double h = event.getY() - start.y;
        if (panel.shift)
        {
            double side = Math.max(Math.abs(w), Math.abs(h));
            w = Math.signum(w) * side;
            h = Math.signum(h) * side;
        }
        shapes.set(shapes.size() - 1, shape(Math.min(start.x, start.x + w), Math.min(start.y, start.y + h), Math.abs(w), Math.abs(h)));
        // An entry the WorldPanel has already painted has changed, so it is told to paint its list
        // from the start.
        wps.get(0).resetShapesIndex();
    }

    protected Shape shape(double x, double y, double w, double h)
    {
        return new Rectangle2D.Double(x, y, w, h);
    }
}
