/*
 * Makes a click replace the canvas selection with the connected region of pixels close in colour
 * to the clicked one, instead of painting. `Paint` deselects everything, marks the clicked pixel
 * and queues it. `selectNeighbours` is then called on each dequeued pixel, marking and queueing
 * matching unselected neighbours. The queue makes this a breadth-first flood over four-way
 * neighbours. The stamp loaded from the wand file serves only as the cursor preview.
 */
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayDeque;

public class MagicWandTool extends Brush{
	/**
	 * Canvas width and height, cached by `Paint` for the bounds checks in `selectNeighbours`.
	 */
	private int w, h;
	// pixels still to visit
	private ArrayDeque<int[]> todo = new ArrayDeque<int[]>();
	
	public MagicWandTool() {
		// Edge 20 gives a stored size of 10.
		super(20, new File("wand.bmp"), "Magic Wand");
	}

	@Override
	public void Paint(Canvas c, int x, int y) {
		c.setShape(null);
		BufferedImage buf = c.getImage();
		w = buf.getWidth();
		h = buf.getHeight();
		for(int i=0;i<w;i++) {
			for(int j=0;j<h;j++) {
				
				c.deselect(i, j);

			}
		}
		
		// Every candidate is compared with this seed colour, not with its neighbour, so the region
		// cannot drift through gradual shades.
		Color col = new Color(c.getImage().getRGB(x, y));
		c.select(x, y);
		todo.add(new int[]{x, y});
		// The loop ends once no newly marked pixel remains to visit, leaving the queue empty for
		// the next click.
		while(!todo.isEmpty()) {
			int[] p = todo.poll();
			selectNeighbours(p[0],p[1],c,true, col.getRed(), col.getBlue(), col.getGreen(), c.getPaint().tolerance.getValue());
		}
		c.repaint();
	}
	
	
	// selects the neighbours of one pixel whose colour is within the tolerance, and queues them
	private void selectNeighbours(int x, int y, Canvas c, boolean dir,int red, int blue, int green, int tol) {
		boolean right = false, up = false, left = false, down = false;
		
		BufferedImage image = c.getImage();
		if(dir) {
			if(x+1<w) {
				Color t = new Color(image.getRGB(x+1, y));
				// Each channel must lie within tol of the seed; with seed (100,50,200) and tol 10,
				// (105,58,191) passes but (100,50,211) fails on blue.
				if(t.getRed()>=red-tol && t.getRed()<=red+tol &&
						t.getBlue()>=blue-tol && t.getBlue()<=blue+tol && 
						t.getGreen()>=green-tol && t.getGreen()<=green+tol && !c.isSelected(x+1, y)) {
					// Marking before queueing keeps other pixels from queueing this one
					// again.
					c.select(x+1,y);
					right = true;
				}
			}
			if(y-1>=0) {
				Color t = new Color(image.getRGB(x, y-1));
				if(t.getRed()>=red-tol && t.getRed()<=red+tol &&
						t.getBlue()>=blue-tol && t.getBlue()<=blue+tol && 
						t.getGreen()>=green-tol && t.getGreen()<=green+tol && !c.isSelected(x, y-1)) {
					c.select(x,y-1);
					up = true;
				}
			}
		
			
			if(x-1>=0) {
				Color t = new Color(image.getRGB(x-1, y));
				if(t.getRed()>=red-tol && t.getRed()<=red+tol &&
						t.getBlue()>=blue-tol && t.getBlue()<=blue+tol && 
						t.getGreen()>=green-tol && t.getGreen()<=green+tol && !c.isSelected(x-1, y)) {
					c.select(x-1,y);
					left = true;
				}
			}
			if(y+1<h) {
				Color t = new Color(image.getRGB(x, y+1));
				if(t.getRed()>=red-tol && t.getRed()<=red+tol &&
						t.getBlue()>=blue-tol && t.getBlue()<=blue+tol && 
						t.getGreen()>=green-tol && t.getGreen()<=green+tol && !c.isSelected(x, y+1)) {
					c.select(x,y+1);
					down = true;
				}
			}
			
			// Neighbours are queued only after all four checks, in the order right, up, left,
			// down.
			if(right)
				todo.add(new int[]{x+1,y});
			if(up)
				todo.add(new int[]{x,y-1});
			if(left)
				todo.add(new int[]{x-1,y});
			if(down)
				todo.add(new int[]{x,y+1});
		}
	}
	
	

}
