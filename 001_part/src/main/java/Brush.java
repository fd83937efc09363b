import java.awt.BasicStroke;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Line2D;

/**
 * The pencil's stroke, wider: each segment is the outline of a wide line, filled.
 */
public class Brush extends Pencil
{
    public Brush(DrawingPanel panel)
    {
        super(panel);
        size = 9;
    }

    @Override
    protected Shape segment(Point from, Point to)
    {
        return new BasicStroke(size, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND).createStrokedShape(new Line2D.Double(from, to));
    }
}
