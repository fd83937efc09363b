import java.awt.geom.GeneralPath;

/**
 * The freehand pencil. One is made for each stroke, starting where the mouse is pressed; each
 * draw extends the same path to (x, y), so a whole stroke is one shape.
 */
public class PencilTool implements Tools {

    private GeneralPath path = new GeneralPath();

    public PencilTool(int x, int y) {
        path.moveTo(x, y);
    }

    public Object draw(int x, int y) {
        path.lineTo(x, y);
        return path;
    }
}
