import java.awt.Color;
import java.io.File;

/**
 * Instead of painting, this makes the pressed pixel's colour the colour chooser's colour.
 */
public class EyeDropperTool extends Brush{

	public EyeDropperTool() {
		super(20, new File("eyedropper.bmp"), "eye dropper");
	}

	@Override
	public void Paint(Canvas c, int x, int y) {
		// A point off the image throws from getRGB and is skipped.
		try {
			c.getPaint().cc.setColor(new Color(c.getImage().getRGB(x, y)));
		}
		catch(ArrayIndexOutOfBoundsException ex) {

		}
	}
}
