/*
 * Shows and edits a picture in a Swing panel, driving the current Brush from mouse events.
 * Pressing and dragging call the brush's `Paint` at the pointer; releasing stores a copy of the
 * picture as an undo snapshot, keeping at most ten. A per-pixel selection mask, which every brush
 * checks before writing, starts fully selected and is changed through `select` and `deselect`.
 * Painting the panel draws the picture, an optional outline shape, a MoverTool's image when that
 * tool is active, and a preview of the brush centred on the last pointer position.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JPanel;

public class Canvas extends JPanel implements MouseListener, MouseMotionListener{

	private BufferedImage image;
	/**
	 * Snapshots oldest first; the last entry always matches the picture after the most recent
	 * stroke.
	 */
	private ArrayList<BufferedImage> undo = new ArrayList<BufferedImage>();
	private Paint paint;
	private Brush brush;
	private int x = 0, y = 0;
	private boolean first;
	/**
	 * Indexed [x][y], same size as the picture; true means brushes may write there.
	 */
	private boolean[][] selected;
	private Shape shape;
	
	public Canvas(int x, int y, Paint paint, Brush brush) {
		image = new BufferedImage(x, y, BufferedImage.TYPE_INT_ARGB);
		this.setSize(x,y);
		selected = new boolean[x][y];
		for(int i=0;i<x;i++) {
			for(int j=0;j<y;j++) {
				// Starting white and fully selected means the first strokes can paint anywhere.
				image.setRGB(i, j, Color.white.getRGB());
				selected[i][j] = true;
			}
		}
		
		this.paint = paint;
		this.brush = brush;
		
		
		int w = image.getWidth();
		int h = image.getHeight();
		BufferedImage temp = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		for(int i=0;i<w;i++) {
			for(int j=0;j<h;j++) {
				temp.setRGB(i, j, image.getRGB(i,j));
			}
		}
		// The initial blank snapshot gives the first undo something to return to.
		undo.add(temp);
	}
	
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		
		// Any NullPointerException here is swallowed so the overlay layers below are still drawn.
		try {
			g2.drawImage(image, null, 0, 0);
			g2.draw(shape);
		}
		catch(NullPointerException ne) {
			
		}
		
		try {
			if(brush instanceof MoverTool) {
				int w = ((MoverTool)brush).img.getWidth();
				int h = ((MoverTool)brush).img.getHeight();
				BufferedImage temp = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
				for(int i=0;i<w;i++) {
					for(int j=0;j<h;j++) {
						temp.setRGB(i, j, ((MoverTool)brush).img.getRGB(i,j));
					}
				}
				// The tool's image is copied pixel by pixel into a fresh image and drawn at the
				// tool's own position.
				g2.drawImage(temp, null, ((MoverTool)brush).getX(),((MoverTool)brush).getY());
			}
		}catch(NullPointerException ne) {
			
		}
		
		try {
			
			int s = brush.getSize();
			// The preview has the same 2·s edge that `Brush.Paint` stamps.
			BufferedImage temp = new BufferedImage(2*s,2*s, BufferedImage.TYPE_INT_ARGB);
			
			// brush preview: white pixels are drawn transparent
			for(int i=0;i<2*s*2*s;i++) {
				if(brush.getRGB(i%(2*s), i/(2*s)) == Color.white.getRGB()) {
					Color t = new Color(0,0,0,0);
					temp.setRGB(i%(2*s), i/(2*s), t.getRGB());
				}
				else
					temp.setRGB(i%(2*s), i/(2*s), brush.getRGB(i%(2*s), i/(2*s)));
			}
			
			// Offsetting by s centres the preview on the pointer, matching where `Paint` writes;
			// with s = 10 its corner is (x-10, y-10).
			g2.drawImage(temp, null, x-s, y-s);
		}
		catch(NullPointerException ne) {
			
		}
	}

	@Override
	public void mouseClicked(MouseEvent arg0) {
		
		
	}

	@Override
	public void mouseEntered(MouseEvent arg0) {
	
		
	}

	@Override
	public void mouseExited(MouseEvent arg0) {

		
	}

	@Override
	public void mousePressed(MouseEvent e) {
		
		// A single click stamps once even without dragging; `paint.repaint()` refreshes the owning
		// window too.
		brush.Paint(this, e.getX(), e.getY());
		this.repaint();
		paint.repaint();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		
		
		// A Tool brush gets `finish()` before the snapshot, so whatever it completes is in the
		// stored copy.
		if(brush instanceof Tool)
			((Tool)brush).finish();
		
		int w = image.getWidth();
		int h = image.getHeight();
		BufferedImage temp = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		for(int i=0;i<w;i++) {
			for(int j=0;j<h;j++) {
				temp.setRGB(i, j, image.getRGB(i,j));
			}
		}
		
		undo.add(temp);
		first = true;
		// The eleventh snapshot pushes out the oldest, so ten remain.
		if(undo.size()>10)
			undo.remove(0);
		
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// Storing the position keeps the preview following the stroke.
		x = e.getX();
		y = e.getY();
		brush.Paint(this, e.getX(), e.getY());
		
		
		this.repaint();
		paint.repaint();
		
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		
		// Moving without a button only moves the preview; nothing is painted.
		x = e.getX();
		y = e.getY();
		this.repaint();
		paint.repaint();
		
	}
	
	public Paint getPaint() { return paint; }

	/**
	 * The live image is returned, so brushes write straight into it.
	 */
	public BufferedImage getImage() {
		return image;
	}

	public void setImage(BufferedImage image) {
		
		this.image = image;
	}
	
	public void setBrush(Brush brush) { this.brush = brush; }
	public Brush getBrush() { return brush; }

	
	public boolean isSelected(int x, int y) {
		try {
			// Outside the picture counts as unselected, which makes `Brush.Paint` skip those
			// pixels.
			return selected[x][y];
		}
		catch(ArrayIndexOutOfBoundsException ae) {
			return false;
		}
	}
	
	
	public void select(int x, int y) {
		try {
			// Coordinates outside the picture are ignored rather than raising an error.
			selected[x][y] = true;
		}
		catch(ArrayIndexOutOfBoundsException ae) {
			
		}
	}

	public void deselect(int x, int y) {
		try {
			selected[x][y] = false;
		}
		catch(ArrayIndexOutOfBoundsException ae) {
			
		}
	}
	
	public void setShape(Shape shape) { this.shape = shape; }
	public Shape getShape() { return this.shape; }

	public void setBack() {
		System.out.println(undo.size());
	
		// The last snapshot is the current picture: it is dropped and the one before is copied
		// into the image, so later painting leaves the snapshots unchanged.
		if(undo.size()>1)
			undo.remove(undo.size()-1);
		// With one snapshot left nothing is removed, so repeated undo keeps restoring that
		// earliest state.
		image.setData(undo.get(undo.size()-1).getData());
		
		
		
	}
	
}
