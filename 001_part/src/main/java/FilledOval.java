/*
 * Oval tool whose only change is setting the inherited toFill flag to true after the Oval
 * constructor runs.
 */
import java.awt.Color;
import java.awt.Shape;
import java.util.ArrayList;

public class FilledOval extends Oval  
{
    public FilledOval(ArrayList<Shape> shapes, ArrayList<Boolean> fill, ArrayList<Color>color, ColorPanel cPan, ArrayList<WorldPanel> wps)
    {
        super(shapes, fill, color, cPan, wps);
        toFill = true;
    }

}
