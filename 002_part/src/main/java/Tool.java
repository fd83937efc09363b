import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.File;

/**
 * A brush that works on the canvas between press and release, e.g. a shape or a selection; x and
 * y hold the start point, -1 while there is none.
 */
public class Tool extends Brush{
	//the canvas the tool works on
	Canvas c;

	public Tool(int size, File file, String name) {
		super(size, file, name);
		x = -1;
		y = -1;
	}

	/**
	 * called by the canvas when the mouse is released
	 */
	public void finish() {
	}

	/**
	 * keeps the canvas and, on the press, the start point; gives the box from there to (x, y)
	 */
	Rectangle box(Canvas c, int x, int y) {
		this.c = c;
		if(this.x == -1) {
			this.x = x;
			this.y = y;
		}
		return new Rectangle(Math.min(x, this.x), Math.min(y, this.y), Math.abs(x-this.x), Math.abs(y-this.y));
	}

	/**
	 * draws the shown shape into the image in the chosen colour, then clears it
	 */
	void drawShape(boolean fill) {
		x = -1;
		y = -1;
		try {
			Graphics2D g = c.getImage().createGraphics();
			g.setColor(c.getPaint().cc.getColor());
			if(fill)
				g.fill(c.getShape());
			else
				g.draw(c.getShape());
			g.dispose();
			c.setShape(null);
			c.repaint();
		}catch(NullPointerException e) {

		}
	}

	/**
	 * selects just the pixels inside the shown shape, which stays shown
	 */
	void selectShape() {
		x = -1;
		y = -1;
		try {
			for(int i=0;i<c.getImage().getWidth();i++) {
				for(int j=0;j<c.getImage().getHeight();j++) {
					if(c.getShape().contains(i, j))
						c.select(i, j);
					else
						c.deselect(i, j);
				}
			}
			c.repaint();
		}catch(NullPointerException e) {

		}
	}
}
