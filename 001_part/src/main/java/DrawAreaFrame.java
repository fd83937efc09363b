/*
 * Builds the drawing window: tool buttons on the left, the DrawArea in the centre, and along the
 * bottom the sliders with the colour swatch at their right; main sizes, titles and shows it, and
 * closing it ends the program.
 */
import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class DrawAreaFrame extends JFrame
{

    public final static int FRAME_WIDTH = 800;
    public final static int FRAME_HEIGHT = 600;
    private DrawTool tools = new DrawTool();
    private DrawArea area = new DrawArea();
    private ColorTool swatch = new ColorTool();
    /**
     * Declared after swatch because field initializers run in order, so the sliders receive an
     * already built swatch to repaint.
     */
    private SliderPanel sliders = new SliderPanel(swatch);

    public DrawAreaFrame()
    {
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(sliders, BorderLayout.CENTER);
        bottom.add(swatch, BorderLayout.EAST);

        this.add(tools, BorderLayout.WEST);
        this.add(area, BorderLayout.CENTER);
        this.add(bottom, BorderLayout.SOUTH);
    }

    public static void main(String[] args)
    {
        JFrame frame = new DrawAreaFrame();
        frame.setSize(FRAME_WIDTH, FRAME_HEIGHT);
        frame.setTitle("Paint Help - Team 101");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }

}
