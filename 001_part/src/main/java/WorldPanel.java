/*
 * Drawing surface that paints three shared lists, shapes, fill flags and colours, read at the same
 * index. Mouse presses, releases, clicks and drags go to DrawingPanel's current tool, then trigger
 * a repaint. Painting is incremental: goTo marks where to resume, so earlier shapes stay on screen
 * unredrawn. notDrawn makes the next paint clear the surface, and reset and resetShapesIndex set
 * it to force a full redraw.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.JPanel;

public class WorldPanel extends JPanel implements MouseListener, MouseMotionListener {
    private DrawingPanel toolPanel;
    private ArrayList<Shape> shapes;
    private Graphics2D graphics;
    private Dimension size;
    private ArrayList<Boolean> fill;
    private ArrayList<Color> colors;
    private boolean notDrawn;
    private int goTo; // Index of last image that is drawn on the panel
    
    public WorldPanel (Dimension size, Color color, DrawingPanel toolPanel, ArrayList<Shape> shapes, ArrayList<Boolean> fill, ArrayList<Color> colors) {
        setPreferredSize(size);
        this.size = size;
        this.colors = colors;
        setForeground(color);
        this.toolPanel = toolPanel;
        this.shapes = shapes;
        setVisible(true);
        notDrawn = true;
        goTo = 0;
        repaint(); // Clear the component
        validate();
        this.fill = fill;
        addMouseListener(this);
        addMouseMotionListener(this);
    }
    @Override
	public void paintComponent (Graphics g) {
		if (notDrawn) super.paintComponent(g);
        graphics = (Graphics2D) g;
        // Fills the whole panel rectangle once as the background before any shape is drawn.
        if (notDrawn) { graphics.fill(new java.awt.Rectangle(new Point(0, 0), size)); notDrawn = false; }
        graphics.setColor(Color.BLACK);
        for (int i = goTo; i < shapes.size(); i++) {
        	graphics.setColor(colors.get(i));
        	// A filled shape is painted solid, then outlined in the same colour.
        	if (fill.get(i)) graphics.fill(shapes.get(i));
            graphics.draw(shapes.get(i));
       	    // goTo stops at i, not i+1, so with three shapes it ends at 2 and the next paint
       	    // redraws shape 2 onwards.
       	    goTo = i;
        }
    }
	public void reset() {
		// All three lists are cleared together so their indices stay aligned.
		shapes.clear();
        colors.clear();
        fill.clear();
        notDrawn = true;
        goTo = 0;
        repaint(); 
    }

	public void mousePressed (MouseEvent mouseEvent) {
		// The tool is looked up on each event, so switching tools takes effect on the next press.
		toolPanel.getCurrentTool().pressed(mouseEvent);
        repaint();
	}
	public void mouseReleased (MouseEvent mouseEvent) {
		toolPanel.getCurrentTool().release(mouseEvent);
		repaint();
	}
	public void mouseEntered (MouseEvent mouseEvent) {}
	public void mouseExited (MouseEvent mouseEvent) {}
	public void mouseClicked (MouseEvent mouseEvent) {
		toolPanel.getCurrentTool().clicked(mouseEvent);
        repaint();
	}
   	public void mouseDragged(MouseEvent mouseEvent) {
		toolPanel.getCurrentTool().dragged(mouseEvent);
		repaint();
    }
	public void mouseMoved(MouseEvent event) {}
	
	/**
	 * UndoButton calls this after removing entries, because removed shapes stay on screen until
	 * the background is cleared and everything is redrawn from index 0.
	 */
	public void resetShapesIndex(){
        goTo = 0;
        notDrawn = true;
        repaint();
    }
}
