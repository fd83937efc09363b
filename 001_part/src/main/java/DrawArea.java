/*
 * Records and replays drawing on a white panel. The mouse handlers only store the cursor position,
 * an anchor point, the Shift state and a drag flag, then ask for a repaint. paintComponent turns
 * that state into a shape for the selected tool and writes it into the current slot of the shared
 * static arrays. It then redraws every slot from 0 to count. Tool, colour and width are read from
 * DrawTool, ColorTool and SliderPanel at paint time, so each repaint can add or replace a shape.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;

import javax.swing.JPanel;

/*
 * Creates a JPanel to act as the drawing area.
 */
public class DrawArea extends JPanel implements MouseListener,MouseMotionListener{
    /**
     * Parallel arrays: one slot index gives the shape, colour, fill flag and stroke. They are
     * static, so every DrawArea shares them. They start with 100000 slots and double when full.
     */
    protected static Shape[] shapeArray = new Shape[100000];
    protected static Color[] colorArray = new Color[100000];
    protected static boolean[] fill = new boolean[100000];
    protected static BasicStroke[] strokeArray = new BasicStroke[100000];
    /**
     * Counts presses since the last polygon was closed. It rises on every press whatever the tool,
     * and is reset to 0 only when a polygon closes.
     */
    protected static int polyCount = 0;
    /**
     * Index of the slot being written now. Shapes that are not committed stay in this slot and are
     * replaced on each repaint until count moves past them.
     */
    private int count = 0;
    private int x;
    private int y;
    /**
     * Anchor point: the press position, or the end of the last pencil, brush or eraser segment.
     */
    private int PermY;
    private int PermX;
    private boolean isShift = false;
    private boolean isDragging = false;
    
    public DrawArea(){
        // Starting off-screen means a paint before any mouse event places its shape outside the
        // visible area.
        this.x = -10;
        this.y = -10;
        setBackground(Color.WHITE);
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    @Override//MouseListener options.
    public void mouseClicked(MouseEvent e) {}

    @Override
    public void mouseEntered(MouseEvent e) {}

    @Override
    public void mouseExited(MouseEvent e) {}

    @Override//Controls what happens when the mouse is pressed.
    public void mousePressed(MouseEvent e) {
        x = e.getX();
        y = e.getY();
        PermX = e.getX();
        PermY = e.getY();
        repaint();
        isShift = e.isShiftDown();
        // Moving count past the slot that holds the last rectangle, oval or polygon-edge preview
        // keeps that shape, so the new gesture writes a fresh slot.
        polyCount++;
        count++;
    }

    @Override
    public void mouseReleased(MouseEvent e) {}

    @Override //Controls what happens when the mouse is dragged.
    public void mouseDragged(MouseEvent e) {
        x = e.getX();
        y = e.getY();
        repaint();
        isShift = e.isShiftDown();
        // Tells the next paint to join the anchor to the cursor with a line instead of stamping a
        // dot. The paint clears it again.
        isDragging = true;
    }

    @Override //Controls what happens when the mouse is moving with no button pressed.
    public void mouseMoved(MouseEvent e) {
        x = e.getX();
        y = e.getY();
        isShift = e.isShiftDown();
        // Only the polygon tool needs moves without a button held, to stretch its elastic edge.
        if(DrawTool.drawTool == "Polygon")
            repaint();
    }

    @Override//Paints each shape variable as it's called for.
    public void paintComponent(Graphics g){
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        // This paint may fill slot count and count+1, so both must exist.
        if(count + 1 >= shapeArray.length){
            // Example: when count is 99999, 100000 >= 100000, so every array grows to 200000
            // slots; copyOf keeps the existing entries.
            shapeArray = Arrays.copyOf(shapeArray, 2*(count + 1));
            colorArray = Arrays.copyOf(colorArray, 2*(count + 1));
            fill = Arrays.copyOf(fill, 2*(count + 1));
            strokeArray = Arrays.copyOf(strokeArray, 2*(count + 1));
        }
        // Defaults every new slot to width 1. The loop below applies strokeArray[i] to every shape,
        // so each slot needs one; a shape already in the slot keeps its own.
        if(shapeArray[count] == null)
            strokeArray[count] = new BasicStroke(1f);
        if(DrawTool.drawTool == "Pencil"){
            if(!isDragging){
                Ellipse2D.Double pencil = new Ellipse2D.Double(x-1,y-1,2,2);
                shapeArray[count] = pencil;
                colorArray[count] = ColorTool.drawColor;
                fill[count] = true;
                // Incrementing commits the dot, so the next paint does not overwrite it.
                count++;
            }else{
                Line2D.Double line = new Line2D.Double(PermX,PermY,x,y);
                shapeArray[count] = line;
                colorArray[count] = ColorTool.drawColor;
                fill[count] = false;
                count++;
                // Moving the anchor to the cursor chains the next segment onto this one.
                PermX = x;
                PermY = y;
                isDragging = false;
            }
        }else if(DrawTool.drawTool == "Brush"){
            if(!isDragging){
                // A square with side stroke, centred on the cursor. For stroke 10 at (50,50) its
                // corner is (45,45); the /2. keeps the half in floating point.
                Rectangle2D.Double brush = new Rectangle2D.Double(x-SliderPanel.stroke/2.,y-SliderPanel.stroke/2.,SliderPanel.stroke,SliderPanel.stroke);
                shapeArray[count] = brush;
                colorArray[count] = ColorTool.drawColor;
                fill[count] = true;
                count++;
            }else{
                Line2D.Double line = new Line2D.Double(PermX,PermY,x,y);
                shapeArray[count] = line;
                colorArray[count] = ColorTool.drawColor;
                fill[count] = false;
                strokeArray[count] = new BasicStroke(SliderPanel.stroke);
                count++;
                PermX = x;
                PermY = y;
                isDragging = false;
            }
        }else if(DrawTool.drawTool == "Rectangle"){
            Rectangle2D.Double rectangle;
            // The smaller corner plus absolute sizes allow a drag in any direction. Example: press
            // (100,100) and cursor (60,130) give corner (60,100) and size 40x30; with Shift the
            // size is 40x40. count is not advanced, so this stays a preview until the next press.
            if(!isShift)
                rectangle = new Rectangle2D.Double((PermX<x)?PermX:x,(PermY<y)?PermY:y,Math.abs(x-PermX),Math.abs(y-PermY));
            else
                rectangle = new Rectangle2D.Double((PermX<x)?PermX:x,(PermY<y)?PermY:y,Math.abs(x-PermX),Math.abs(x-PermX));
            shapeArray[count] = rectangle;
            colorArray[count] = ColorTool.drawColor;
            strokeArray[count] = new BasicStroke(SliderPanel.stroke/2);
            fill[count] =false;
        }else if(DrawTool.drawTool == "Oval"){
            Ellipse2D.Double oval;
            if(!isShift)
                oval = new Ellipse2D.Double((PermX<x)?PermX:x,(PermY<y)?PermY:y,Math.abs(x-PermX),Math.abs(y-PermY));
            else
                oval = new Ellipse2D.Double((PermX<x)?PermX:x,(PermY<y)?PermY:y,Math.abs(x-PermX),Math.abs(x-PermX));
            shapeArray[count] = oval;
            colorArray[count] = ColorTool.drawColor;
            // The outline is drawn at half the slider width.
            strokeArray[count] = new BasicStroke(SliderPanel.stroke/2);
            fill[count] =false;
        }else if(DrawTool.drawTool == "Polygon"){
            if(polyCount >0){
                if(!isShift || polyCount < 2){
                    // Elastic edge from the last press to the cursor, replaced on each move. A
                    // Shift press with no edge yet to close starts the polygon the same way.
                    Line2D.Double line = new Line2D.Double(PermX,PermY,x,y);
                    shapeArray[count] = line;
                    colorArray[count] = ColorTool.drawColor;
                    fill[count] =false;
                }else{
                    // Runs from the start of this polygon's first edge to the end of the previous
                    // edge. After three presses, the last with Shift, polyCount is 3 and count is
                    // k+2. Slot k holds the edge from press 1 to press 2, and slot k+1 holds the
                    // edge ending at press 3. The new line therefore joins press 3 back to press
                    // 1.
                    Line2D.Double line = new Line2D.Double(((Line2D.Double)shapeArray[count-polyCount+1]).getX1(),((Line2D.Double)shapeArray[count-polyCount+1]).getY1(),((Line2D.Double)shapeArray[count-1]).getX2(),((Line2D.Double)shapeArray[count-1]).getY2());
                    shapeArray[count] = line;
                    colorArray[count] = ColorTool.drawColor;
                    fill[count] =false;
                    // Resetting polyCount and committing the line lets the next press start a new
                    // polygon.
                    polyCount = 0;
                    count++;
                }
            }
                                                    
        }else if(DrawTool.drawTool == "Spray Paint"){
            // Each offset is uniform within plus or minus stroke, so the dots land in a square of
            // side 2*stroke around the cursor.
            double randx = (Math.random()-.5)*SliderPanel.stroke*2;
            double randy = (Math.random()-.5)*SliderPanel.stroke*2;
            Ellipse2D.Double spray = new Ellipse2D.Double(x-1+randx,y-1+randy,2,2);
            shapeArray[count] = spray;
            colorArray[count] = ColorTool.drawColor;
            fill[count] = true;
            count++;
        }else if(DrawTool.drawTool == "Eraser"){
            if(!isDragging){
                Rectangle2D.Double brush = new Rectangle2D.Double(x-SliderPanel.stroke/2.,y-SliderPanel.stroke/2.,SliderPanel.stroke,SliderPanel.stroke);
                shapeArray[count] = brush;
                // Erasing paints in white, the panel background set in the constructor.
                colorArray[count] = Color.WHITE;
                fill[count] = true;
                count++;
            }else{
                Line2D.Double line = new Line2D.Double(PermX,PermY,x,y);
                shapeArray[count] = line;
                colorArray[count] = Color.WHITE;
                fill[count] = false;
                strokeArray[count] = new BasicStroke(SliderPanel.stroke);
                count++;
                PermX = x;
                PermY = y;
                isDragging = false;
            }
        }else if(DrawTool.drawTool == "Undo"){
            // Each repaint while Undo is selected clears one slot and steps count back. Repeated
            // repaints therefore remove shapes from newest to oldest, stopping at slot 0.
            shapeArray[count] = null;
            if(count > 0)
                count--;
        }else 
            System.out.println("This should never print.");//So we know if things went wrong.
        
        // The bound is inclusive so the uncommitted preview at slot count is painted too; empty
        // slots are skipped.
        for(int i = 0;i <= count;i++){//Loops through and paints.
            if(shapeArray[i] != null){
                g2.setColor(colorArray[i]);
                g2.setStroke(strokeArray[i]);
                if(fill[i])
                    g2.fill(shapeArray[i]);
                else
                    g2.draw(shapeArray[i]);
            }
        }
    }
}
