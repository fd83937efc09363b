/*
 * Panel that draws the image given at construction at its top-left corner, skipping
 * super.paintComponent so no background is cleared first.
 */
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class ImageClass extends JPanel
{
    BufferedImage image;
    
    public ImageClass(BufferedImage i)
    {
        image = i;    
    }
    
    protected void paintComponent(Graphics g)
    {
        g.drawImage(image, 0, 0, this);
    }
}
