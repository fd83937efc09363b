import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;

/**
 * A drawing tool. DrawableArea adds it as a child and, while it is the active tool, as its mouse
 * and motion listener; the area paints it through drawTool.
 */
public abstract class Tool extends JComponent implements MouseListener, MouseMotionListener {
	
	public abstract void drawTool(Graphics g);
	
	public void mouseClicked(MouseEvent e){
	}
	
	public void mouseEntered(MouseEvent e){
	}
	
	public void mouseExited(MouseEvent e){
	}
	
	public void mouseMoved(MouseEvent e){
	}
	
}
