import java.awt.Point;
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

    public Polygon(DrawingPanel panel)
    {
        super(panel);
    }

    @Override
    public void clicked(MouseEvent event)
    {
        if (first == null)
        {
            first = last = event.getPoint();
            addShape(new Ellipse2D.Double(first.x - 1, first.y - 1, 3, 3), true);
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
