import java.awt.Graphics2D;
import java.awt.Polygon;
import java.io.File;
import java.util.ArrayList;

/**
 * a simple area-fill polygon tool
 *
 */
public class PolygonFillTool extends Tool{
	//data structures
	ArrayList<Integer> xarray = new ArrayList<Integer>(), yarray = new ArrayList<Integer>(); 

	/**
	 * creates new polygon fill
	 */
	public PolygonFillTool() {
		super(20, new File("Polyfill.bmp"), "polygon fill");
		 
	}
	/**
	 * called when the list is changed
	 */
	public void polyFinish(){
		//set's these to default values, and the next polygon starts with no points
		x=-1;y=-1;
		xarray.clear();yarray.clear();
		//draws the shape onto the canvas image
		try{
			Graphics2D g = c.getImage().createGraphics();
			//fill the area of the shape
			g.setColor( c.getPaint().cc.getColor() );
			g.fill(c.getShape());
			g.dispose();
			//removes the data
			c.setShape(null);
			c.repaint();
		}catch (NullPointerException e) {
			
		}
	}
	@Override
	public void finish() {
	}
	@Override
	public void Paint(Canvas c, int x, int y) {
		//updates the canvas
		this.c = c;
		//adds the x and y coords to the list
		xarray.add(x);
		yarray.add(y);
		// stores this info in an array
		int xs [] = new int[xarray.size()];
		int ys [] = new int[yarray.size()];
		for(int i = 0; i<xs.length; i++)
			xs[i] = xarray.get(i);
		for(int i = 0; i<ys.length; i++)
			ys[i] = yarray.get(i);
		//a single point is no shape yet
		if(xarray.size()==1)
			return;
		//else add in the shape
		Polygon e = new Polygon(xs, ys, xarray.size() );
		c.setShape(e);
	}
}
