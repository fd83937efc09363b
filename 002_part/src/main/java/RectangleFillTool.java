import java.io.File;

/**
 * a filled rectangle from the press to the release point
 */
public class RectangleFillTool extends Tool{

	public RectangleFillTool() {
		super(20, new File("rectanglefill.bmp"), "rectangle fill");
	}

	@Override
	public void Paint(Canvas c, int x, int y) {
		c.setShape(box(c, x, y));
	}

	@Override
	public void finish() {
		drawShape(true);
	}
}
