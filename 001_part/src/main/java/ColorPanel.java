import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The palette: rows by cols colour buttons; a click makes that colour the one the tools draw in.
 */
public class ColorPanel extends JPanel implements ActionListener
{
    private static final Color[] COLORS = { Color.BLACK, Color.DARK_GRAY, Color.GRAY, Color.LIGHT_GRAY,
        Color.WHITE, Color.RED, Color.PINK, Color.ORANGE, Color.YELLOW, Color.GREEN, Color.CYAN,
        Color.BLUE, Color.MAGENTA, new Color(139, 69, 19) };
    private Color currentColor = Color.BLACK;

    public ColorPanel(int rows, int cols, DrawingPanel panel)
    {
        super(new GridLayout(rows, cols));
        for (int i = 0; i < rows * cols; i++)
        {
            JButton button = new JButton();
            button.setBackground(COLORS[i % COLORS.length]);
            button.setFocusable(false);
            button.addActionListener(this);
            add(button);
        }
        // The tools built after this take the palette from the drawing panel.
        panel.colorPanel = this;
    }

    public Color getCurrentColor()
    {
        return currentColor;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        currentColor = ((JButton) event.getSource()).getBackground();
    }
}
