/*
 * Eraser stroke drawn as a brush stroke in white. On release it repaints, asks the area to drop a
 * listener pair and adds a fresh eraser for the next stroke.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

public class EraserTool extends BrushTool {
	
	public EraserTool(DrawableArea drawArea){
		super(drawArea);
	}
	
	public void mouseReleased(MouseEvent e){
		drawArea.repaint();
		drawArea.disableLastTool();
		drawArea.addTool(new EraserTool(drawArea));	
	}
	
	public void drawTool(Graphics g){
		color = Color.white;
		super.drawTool(g);
		
	}
	
}
