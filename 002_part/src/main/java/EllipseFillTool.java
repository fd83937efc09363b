import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.io.File;

/**
 * a filled ellipse inside the box from the press to the release point
 */
public class EllipseFillTool extends Tool{

	public EllipseFillTool() {
		super(20, new File("ellipsefill.bmp"), "ellipse fill");
	}

	@Override
	public void Paint(Canvas c, int x, int y) {
		Rectangle r = box(c, x, y);
		c.setShape(new Ellipse2D.Double(r.x, r.y, r.width, r.height));
	}

	@Override
	public void finish() {
		drawShape(true);
	}
}
