import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

public class BrushTool extends Tool {
	
	private static final float BRUSH_WIDTH = 5;
	protected DrawableArea drawArea;
	protected Color color;
	private ArrayList <Point> points;
	
	public BrushTool(DrawableArea drawArea){
		this.drawArea = drawArea;
		points = new ArrayList <Point>();
	}
	
	public void mousePressed(MouseEvent e){
		// The colour is read when the stroke starts, so a colour picked after this tool was made
		// still applies.
		color = drawArea.getOutlineColor();
		points.add(e.getPoint());
		drawArea.repaint();
	}
	
	public void mouseDragged(MouseEvent e){
		points.add(e.getPoint());
		drawArea.repaint();
	}
	
	/**
	 * Each release ends the stroke and installs a fresh brush, so every stroke is its own undo
	 * entry.
	 */
	public void mouseReleased(MouseEvent e){
		drawArea.repaint();
		drawArea.disableLastTool();
		drawArea.addTool(new BrushTool(drawArea));
	}
	
	public void drawTool(Graphics g){
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(color);
		g2.setStroke(new BasicStroke(BRUSH_WIDTH, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		// A lone press draws a dot: the first point is joined to itself.
		for (int i = 0; i < points.size(); i++){
			Point from = points.get(Math.max(0, i - 1)), to = points.get(i);
			g2.drawLine(from.x, from.y, to.x, to.y);
		}
		g2.dispose();
	}
	
}
