import java.io.File;

/**
 * an outlined rectangle from the press to the release point
 */
public class RectangleTool extends Tool{

	public RectangleTool() {
		super(20, new File("rectangle.bmp"), "rectangle");
	}

	@Override
	public void Paint(Canvas c, int x, int y) {
		c.setShape(box(c, x, y));
	}

	@Override
	public void finish() {
		drawShape(false);
	}
}
