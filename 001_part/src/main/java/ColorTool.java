import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/*
 * Holds the drawing colour and shows it as a swatch.
 */
public class ColorTool extends JPanel
{

    protected static Color drawColor = Color.BLACK;

    public ColorTool()
    {
        setPreferredSize(new Dimension(60, 60));
    }

    @Override
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        g.setColor(drawColor);
        g.fillRect(0, 0, getWidth(), getHeight());
    }

}
