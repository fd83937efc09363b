import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/**
 * The first click puts a dot, each next click a line from the last vertex; a click with Shift
 * held closes the polygon to its first vertex, and the click after starts a new one.
 */
public class Polygon extends DrawingTool
{
    private Point first;
    private Point last;
    // The first vertex's dot; once it has left the picture, the next click starts anew.
    private Shape dot;

    public Polygon(DrawingPanel panel)
    {
        super(panel);
    }

    @Override
    public void clicked(MouseEvent event)
    {
        if (first == null || !shapes.contains(dot))
        {
            first = last = event.getPoint();
            dot = new Ellipse2D.Double(first.x - 1, first.y - 1, 3, 3);
            addShape(dot, true);
        }
        else if (panel.shift)
        {
            addShape(new Line2D.Double(last, first), false);
            first = null;
        }
        else
        {
            addShape(new Line2D.Double(last, event.getPoint()), false);
            last = event.getPoint();
        }
    }
}
