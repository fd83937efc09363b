/*
 * Lays out four labelled sliders in a 4-by-2 grid and, on any change, writes the static stroke and
 * ColorTool.drawColor from all four sliders at once, then repaints the swatch. The sliders start
 * at stroke and at drawColor's components as they stand when the panel is built.
 */
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/*
 * The Size slider (stroke) and the Red, Green and Blue sliders (drawColor), as HelpFrame
 * describes them.
 */
public class SliderPanel extends JPanel implements ChangeListener
{

    protected static int stroke = 10;
    private JSlider size = new JSlider(1, 50, stroke);
    private JSlider red = new JSlider(0, 255, ColorTool.drawColor.getRed());
    private JSlider green = new JSlider(0, 255, ColorTool.drawColor.getGreen());
    private JSlider blue = new JSlider(0, 255, ColorTool.drawColor.getBlue());
    private ColorTool swatch;

    public SliderPanel(ColorTool swatch)
    {
        super(new GridLayout(4, 2));
        this.swatch = swatch;
        addSlider("Size", size);
        addSlider("Red", red);
        addSlider("Green", green);
        addSlider("Blue", blue);
    }

    private void addSlider(String name, JSlider slider)
    {
        add(new JLabel(name));
        add(slider);
        slider.addChangeListener(this);
    }

    @Override
    public void stateChanged(ChangeEvent event)
    {
        stroke = size.getValue();
        // Red 255, Green 0, Blue 128 gives an opaque (255, 0, 128); the 0 to 255 slider ranges
        // keep these arguments valid.
        ColorTool.drawColor = new Color(red.getValue(), green.getValue(), blue.getValue());
        swatch.repaint();
    }

}
