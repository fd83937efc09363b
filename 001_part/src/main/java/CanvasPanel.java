import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * The drawing surface. ImageClass paints the opened picture; the strokes are painted over it
 * from three parallel lists, one entry per stroke in each: the shape, its colour and its stroke.
 * An Area is filled, any other shape is drawn with its stroke.
 */
public class CanvasPanel extends ImageClass implements MouseListener, MouseMotionListener
{
    private ArrayList<Object> drawArray = new ArrayList<Object>();
    private ArrayList<Color> colorArray = new ArrayList<Color>();
    private ArrayList<BasicStroke> strokeArray = new ArrayList<BasicStroke>();
    private Paint paint;
    private MenuBar menuBar;
    private String toolName = "Pencil";
    private Tools tool;
    private Color color = Color.BLACK;

    public CanvasPanel(Paint paint)
    {
        super(null);
        this.paint = paint;
        setPreferredSize(new Dimension(500, 400));
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    /**
     * Shows the pencil's sizes, the rectangle's styles, or no options for the eyedropper.
     */
    public void chooseTool(String name)
    {
        toolName = name;
        if (name.equals("Pencil"))
            paint.options.setOptionsTo(ToolOptions.SIZES);
        else if (name.equals("Rectangle"))
            paint.options.setOptionsTo(ToolOptions.STYLES);
        else
            paint.options.setOptionsTo(ToolOptions.DISABLED);
    }

    public void mousePressed(MouseEvent e)
    {
        if (toolName.equals("Eyedrop"))
        {
            // The picked colour becomes the drawing colour.
            color = (Color) new Eyedrop(this).draw(e.getX(), e.getY());
            return;
        }
        if (toolName.equals("Rectangle"))
        {
            tool = new RectangleTool(e.getX(), e.getY(), paint.currentToolStyle == ToolOptions.STYLE_SOLID);
            strokeArray.add(new BasicStroke(1));
        }
        else
        {
            tool = new PencilTool(e.getX(), e.getY());
            strokeArray.add(new BasicStroke(1 + 3 * paint.currentToolSize, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        }
        drawArray.add(tool.draw(e.getX(), e.getY()));
        colorArray.add(color);
        // A new stroke ends what Redo could bring back.
        menuBar.clearRedo();
        repaint();
    }

    public void mouseDragged(MouseEvent e)
    {
        if (tool != null)
        {
            drawArray.set(drawArray.size()-1, tool.draw(e.getX(), e.getY()));
            repaint();
        }
    }

    public void mouseReleased(MouseEvent e)
    {
        tool = null;
    }

    public void mouseClicked(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    public void mouseMoved(MouseEvent e) {}

    protected void paintComponent(Graphics g)
    {
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paintComponent(g);

        Graphics2D g2 = (Graphics2D) g;
        for (int i = 0; i < drawArray.size(); i++)
        {
            g2.setColor(colorArray.get(i));
            if (drawArray.get(i) instanceof Area)
            {
                g2.fill((Area) drawArray.get(i));
            }
            else
            {
                g2.setStroke(strokeArray.get(i));
                g2.draw((Shape) drawArray.get(i));
            }
        }
    }

    /**
     * The picture with the strokes in it, as large as the panel or the opened picture, whichever
     * is larger.
     */
    public BufferedImage getBufferedImage()
    {
        int width = Math.max(getWidth(), image == null ? 1 : image.getWidth());
        int height = Math.max(getHeight(), image == null ? 1 : image.getHeight());
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics g = picture.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        paintComponent(g);
        g.dispose();
        return picture;
    }

    public BufferedImage getImage()
    {
        return getBufferedImage();
    }

    public void setBufferedImage(BufferedImage image)
    {
        this.image = image;
    }

    public void setMenuBar(MenuBar menuBar)
    {
        this.menuBar = menuBar;
    }

    /**
     * Shows the lists as they are after an undo.
     */
    public void setCheck()
    {
        repaint();
    }

    public ArrayList<Object> getDrawArray()
    {
        return drawArray;
    }

    public ArrayList<Color> getColorArray()
    {
        return colorArray;
    }

    public ArrayList<BasicStroke> getStrokeArray()
    {
        return strokeArray;
    }

    public void setDrawArray(ArrayList<Object> drawArray)
    {
        this.drawArray = drawArray;
    }

    public void setColorArray(ArrayList<Color> colorArray)
    {
        this.colorArray = colorArray;
    }

    public void setStrokeArray(ArrayList<BasicStroke> strokeArray)
    {
        this.strokeArray = strokeArray;
    }
}
