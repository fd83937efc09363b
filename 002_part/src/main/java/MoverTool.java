import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

/**
 * Moves the selected pixels: the press lifts them (leaving white), the drag carries them and the
 * release puts them down.
 */
public class MoverTool extends Tool{
	//the lifted pixels, which the canvas draws at (getX(), getY()) while they move
	BufferedImage img;
	//how far the pixels have been carried
	private int dx, dy;

	public MoverTool() {
		super(20, new File("mover.bmp"), "mover");
	}

	@Override
	public void Paint(Canvas c, int x, int y) {
		this.c = c;
		//the press lifts the selected pixels
		if(this.x == -1) {
			this.x = x;
			this.y = y;
			BufferedImage image = c.getImage();
			img = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
			for(int i=0;i<image.getWidth();i++) {
				for(int j=0;j<image.getHeight();j++) {
					if(c.isSelected(i, j)) {
						img.setRGB(i, j, image.getRGB(i, j));
						image.setRGB(i, j, Color.white.getRGB());
					}
				}
			}
		}
		dx = x-this.x;
		dy = y-this.y;
	}

	@Override
	public void finish() {
		//puts the pixels down where they were carried
		if(img != null)
			c.getImage().createGraphics().drawImage(img, dx, dy, null);
		img = null;
		x = -1;
		y = -1;
		dx = 0;
		dy = 0;
		c.repaint();
	}

	public int getX() { return dx; }
	public int getY() { return dy; }
}
