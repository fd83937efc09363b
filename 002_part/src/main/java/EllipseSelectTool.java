import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.io.File;

/**
 * selects the pixels inside an ellipse; other brushes then paint only there
 */
public class EllipseSelectTool extends Tool{

	public EllipseSelectTool() {
		super(20, new File("ellipseselect.bmp"), "ellipse select");
	}

	@Override
	public void Paint(Canvas c, int x, int y) {
		Rectangle r = box(c, x, y);
		c.setShape(new Ellipse2D.Double(r.x, r.y, r.width, r.height));
	}

	@Override
	public void finish() {
		selectShape();
	}
}
