import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;

/**
 * Draws as Rectangle does, an ellipse in the box (a circle with Shift held).
 */
public class Oval extends Rectangle
{
    public Oval(DrawingPanel panel)
    {
        super(panel);
    }

    public Oval(ArrayList<Shape> shapes, ArrayList<Boolean> fill, ArrayList<Color> color, ColorPanel cPan, ArrayList<WorldPanel> wps)
    {
        super(shapes, fill, color, cPan, wps);
    }

    @Override
    protected Shape shape(double x, double y, double w, double h)
    {
        return new Ellipse2D.Double(x, y, w, h);
    }
}
