import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.io.File;

/**
 * an outlined ellipse inside the box from the press to the release point
 */
public class EllipseTool extends Tool{

	public EllipseTool() {
		super(20, new File("ellipse.bmp"), "ellipse");
	}

	@Override
	public void Paint(Canvas c, int x, int y) {
		//the ellipse fills the box from the press point
		Rectangle r = box(c, x, y);
		c.setShape(new Ellipse2D.Double(r.x, r.y, r.width, r.height));
	}

	@Override
	public void finish() {
		drawShape(false);
	}
}
