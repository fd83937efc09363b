import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayDeque;

/**
 * 
 * This Tool searches outward from the clicked pixel to find the 
 * colors that need to be replaced and when the tool should
 * stop selecting pixels; the pixels still to visit wait in a list,
 * and each pixel is taken once, so large images fill too
 *
 */
public class PaintBucketTool extends Brush {
	//variables describing surroundings
	private int w,h;
	// pixels still to visit, and those already taken
	private ArrayDeque<int[]> todo = new ArrayDeque<int[]>();
	private boolean[][] taken;
	
	/**
	 * Creates new paint bucket
	 */
	public PaintBucketTool(){
		super(20, new File("paint.bmp"), "paintbucket");
	}
	
	/**
	 * called when the tool is applied to the canvas
	 */
	@Override
	public void Paint(Canvas c, int x, int y) {
		// sets up array and associated objects
		BufferedImage buf = c.getImage();
		// The fill method checks bounds against these fields, so they must be set before it
		// runs.
		w = buf.getWidth();
		h = buf.getHeight();
		taken = new boolean[w][h];
		// The seed color is taken at the clicked pixel. A neighbour is filled only when every
		// channel lies within the tolerance of it.
		Color col = new Color(c.getImage().getRGB(x, y));
		//passes each queued pixel, from x,y on, to the method which performs
		//the update (see below)
		todo.add(new int[]{x, y});
		while(!todo.isEmpty()){
			int[] p = todo.poll();
			paintbucket(p[0], p[1], c, true, col.getRed(), col.getBlue(), col.getGreen(), 
				c.getPaint().tolerance.getValue());
		}
		c.repaint();
	}
	// marks a pixel as taken and queues it, so no pixel is visited twice
	private void visit(int x, int y){
		taken[x][y] = true;
		todo.add(new int[]{x, y});
	}
/**
 *  fills the matching neighbours of one pixel and queues them
 * @param x
 * @param y
 * @param c
 * @param dir
 * @param red
 * @param blue
 * @param green
 * @param tol
 */
	private void paintbucket(int x, int y, Canvas c, boolean dir,int red, int blue, int green, int tol){
		// sets up various direction helpers and object involved
		boolean right = false, up = false, left = false, down = false;
		Color t;
		BufferedImage b = c.getImage();
		
		//direction the math is working from (x-1)-> or <- (x+1) etc.
		if(dir){
			//if the right x pixel is not out of bounds
			if( x+1<w ){
				//create a new color object to hold the pixel color
				t = new Color( b.getRGB(x+1, y) );
				//if the color is within the tolerance range then continue
				if( t.getRed()>=red-tol && t.getRed()<=red+tol &&
					t.getBlue()>=blue-tol && t.getBlue()<=blue+tol &&
					t.getGreen()>=green-tol && t.getGreen()<=green+tol && 
					c.isSelected(x+1, y) && !taken[x+1][y]	){//if its allowed to select the pixel then do so
					b.setRGB(x+1, y, c.getPaint().cc.getColor().getRGB() );
					right = true;//send update
				}
			}//same for all around the pixels
			if( y-1>=0 ){
				t = new Color( b.getRGB(x, y-1) );
				if( t.getRed()>=red-tol && t.getRed()<=red+tol &&
					t.getBlue()>=blue-tol && t.getBlue()<=blue+tol &&
					t.getGreen()>=green-tol && t.getGreen()<=green+tol && 
					c.isSelected(x, y-1) && !taken[x][y-1]){
					b.setRGB(x, y-1, c.getPaint().cc.getColor().getRGB() );
					up = true;
				}
			}
			if( x-1>=0 ){
				t = new Color( b.getRGB(x-1, y) );
				if( t.getRed()>=red-tol && t.getRed()<=red+tol &&
					t.getBlue()>=blue-tol && t.getBlue()<=blue+tol &&
					t.getGreen()>=green-tol && t.getGreen()<=green+tol && 
					c.isSelected(x-1, y) && !taken[x-1][y]){
					b.setRGB(x-1, y, c.getPaint().cc.getColor().getRGB() );
					left = true;
				}
			}
			if( y+1<h ){
				t = new Color( b.getRGB(x, y+1) );
				if( t.getRed()>=red-tol && t.getRed()<=red+tol &&
					t.getBlue()>=blue-tol && t.getBlue()<=blue+tol &&
					t.getGreen()>=green-tol && t.getGreen()<=green+tol && 
					c.isSelected(x, y+1) && !taken[x][y+1]){
					b.setRGB(x, y+1, c.getPaint().cc.getColor().getRGB() );
					down = true;
				}
			}
			//if a correction is needed do it now
			if(right)
				visit(x+1, y);
			if(up)
				visit(x, y-1);
			if(left)
				visit(x-1, y);
			if(down)
				visit(x, y+1);
		}	
	}
}
