import java.io.File;

/**
 * selects the pixels inside a rectangle; other brushes then paint only there
 */
public class RectangleSelectTool extends Tool{

	public RectangleSelectTool() {
		super(20, new File("rectangleselect.bmp"), "rectangle select");
	}

	@Override
	public void Paint(Canvas c, int x, int y) {
		c.setShape(box(c, x, y));
	}

	@Override
	public void finish() {
		selectShape();
	}
}
