import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/**
 * The rectangle between the point where the mouse is pressed and (x, y). A solid one is returned
 * as an Area, which the canvas fills; an edge one as a rectangle, which it outlines.
 */
public class RectangleTool implements Tools {

    private int startX, startY;
    private boolean solid;

    public RectangleTool(int x, int y, boolean solid) {
        startX = x;
        startY = y;
        this.solid = solid;
    }

    public Object draw(int x, int y) {
        Rectangle2D rectangle = new Rectangle2D.Double(Math.min(x, startX), Math.min(y, startY),
                Math.abs(x - startX), Math.abs(y - startY));
        if (solid)
            return new Area(rectangle);
        return rectangle;
    }
}
