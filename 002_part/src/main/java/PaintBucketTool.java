import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

/**
 * 
 * This Tool performs a recursive search to find the 
 * colors that need to be replaced and when the tool should
 * stop selecting pixels but alas the stack is a limited 
 * object throw an exception on very large images
 *
 */
public class PaintBucketTool extends Brush {
	//variables describing surroundings
	private int w,h;
	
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
		// The recursive method checks bounds against these fields, so they must be set before it
		// runs.
		w = buf.getWidth();
		h = buf.getHeight();
		// The seed color is taken at the clicked pixel. A neighbour is filled only when every
		// channel lies within the tolerance of it.
		Color col = new Color(c.getImage().getRGB(x, y));
		//passes x,y coordinates to the recursive method which performs
		//the update (see below)
		paintbucket(x, y, c, true, col.getRed(), col.getBlue(), col.getGreen(), 
				c.getPaint().tolerance.getValue());
		c.repaint();
	}
/**
 *  recursive method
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
		// sets up various recursive direction helpers and object involved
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
					c.isSelected(x+1, y)	){//if its allowed to select the pixel then do so
					b.setRGB(x+1, y, c.getPaint().cc.getColor().getRGB() );
					right = true;//send update
				}
			}//same for all around the pixels
			if( y-1>=0 ){
				t = new Color( b.getRGB(x, y-1) );
				if( t.getRed()>=red-tol && t.getRed()<=red+tol &&
					t.getBlue()>=blue-tol && t.getBlue()<=blue+tol &&
					t.getGreen()>=green-tol && t.getGreen()<=green+tol && 
					c.isSelected(x, y-1)){
					b.setRGB(x, y-1, c.getPaint().cc.getColor().getRGB() );
					up = true;
				}
			}
			if( x-1>=0 ){
				t = new Color( b.getRGB(x-1, y) );
				if( t.getRed()>=red-tol && t.getRed()<=red+tol &&
					t.getBlue()>=blue-tol && t.getBlue()<=blue+tol &&
					t.getGreen()>=green-tol && t.getGreen()<=green+tol && 
					c.isSelected(x-1, y)){
					b.setRGB(x-1, y, c.getPaint().cc.getColor().getRGB() );
					left = true;
				}
			}
			if( y+1<h ){
				t = new Color( b.getRGB(x, y+1) );
				if( t.getRed()>=red-tol && t.getRed()<=red+tol &&
					t.getBlue()>=blue-tol && t.getBlue()<=blue+tol &&
					t.getGreen()>=green-tol && t.getGreen()<=green+tol && 
					c.isSelected(x, y+1)){
					b.setRGB(x, y+1, c.getPaint().cc.getColor().getRGB() );
					down = true;
				}
			}
			//if a correction is needed do it now
			if(right)
				paintbucket(x+1, y, c, true, red, blue, green, tol);
			if(up)
				paintbucket(x, y-1, c, true, red, blue, green, tol);
			if(left)
				paintbucket(x-1, y, c, true, red, blue, green, tol);
			if(down)
				paintbucket(x, y+1, c, true, red, blue, green, tol);
		}	
	}
}
