import java.awt.Color;
import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;

/**
 * A press puts a dot (an Ellipse2D.Double) and each drag a segment from the last point, so a
 * stroke is its dot and the segments after it, which UndoButton takes back together.
 */
public class Pencil extends DrawingTool
{
    protected int size = 3;
    protected Point last;

    public Pencil(DrawingPanel panel)
    {
        super(panel);
    }

    public Pencil(ArrayList<Shape> shapes, ArrayList<Boolean> fill, ArrayList<Color> color, ColorPanel colorPanel)
    {
        super(shapes, fill, color, colorPanel, null);
    }

    @Override
    public void pressed(MouseEvent event)
    {
        last = event.getPoint();
        addShape(new Ellipse2D.Double(last.x - size / 2.0, last.y - size / 2.0, size, size), true);
    }

    @Override
    public void dragged(MouseEvent event)
    {
        addShape(segment(last, event.getPoint()), true);
        last = event.getPoint();
    }

    protected Shape segment(Point from, Point to)
    {
        return new Line2D.Double(from, to);
    }
}
