/*
 * Black panel that builds eight tool buttons and places them in a two-column, four-row grid. Each
 * button receives the DrawingPanel and is registered as its own action listener, so its click
 * handling lives in its own class. The three SprayUndoClear buttons differ only by the number
 * passed in: 0 is labelled Clear Image, 1 Spray and 2 Undo. The constructor creates the
 * GridBagLayout before addDefaultButtons installs it.
 */
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

public class WritingToolsPanel extends JPanel{
    private DrawingPanel drawingPanel;
    private static final int W_PANEL_HEIGHT = 600;
    private static final int W_PANEL_WIDTH = 200;
    private static final int B_PANEL_HEIGHT = 50;
    private static final int B_PANEL_WIDTH = 50;
    private GridBagLayout layout;
    
    public WritingToolsPanel(DrawingPanel drawingPanel){
        this.drawingPanel = drawingPanel;
        setBackground(Color.BLACK);
        // setSize fixes 200 by 600 directly, but a parent layout manager may still resize the
        // panel.
        setSize(W_PANEL_WIDTH, W_PANEL_HEIGHT);
        layout = new GridBagLayout();
        addDefaultButtons();
        setVisible(true);
    }
    
    public void addDefaultButtons(){
        setLayout(layout);
        GridBagConstraints c = new GridBagConstraints();
        Brush brush = new Brush(drawingPanel);
        brush.setText("Brush");
        Oval circle = new Oval(drawingPanel);
        circle.setText("Cirlce");
        Rectangle rectangle = new Rectangle(drawingPanel);
        rectangle.setText("Rectangle");
        Polygon polygon = new Polygon(drawingPanel);
        polygon.setText("Polygon");
        Pencil pencil = new Pencil(drawingPanel);
        pencil.setText("Pencil");
        SprayUndoClear clear = new SprayUndoClear(drawingPanel, 0);
        clear.setText("Clear Image");
        SprayUndoClear spray = new SprayUndoClear(drawingPanel, 1);
        spray.setText("Spray");
        SprayUndoClear undo = new SprayUndoClear(drawingPanel, 2);
        undo.setText("Undo");
        
        // Each button is set to 50 by 50, though GridBagLayout recomputes sizes from preferred
        // sizes when it lays out.
        brush.setSize(B_PANEL_HEIGHT, B_PANEL_WIDTH);
        rectangle.setSize(B_PANEL_HEIGHT, B_PANEL_WIDTH);
        clear.setSize(B_PANEL_HEIGHT, B_PANEL_WIDTH);
        polygon.setSize(B_PANEL_HEIGHT, B_PANEL_WIDTH);
        pencil.setSize(B_PANEL_HEIGHT, B_PANEL_WIDTH);
        circle.setSize(B_PANEL_HEIGHT, B_PANEL_WIDTH);
        spray.setSize(B_PANEL_HEIGHT, B_PANEL_WIDTH);
        clear.setSize(B_PANEL_HEIGHT, B_PANEL_WIDTH);
        
        brush.addActionListener(brush);
        polygon.addActionListener(polygon);
        rectangle.addActionListener(rectangle);
        circle.addActionListener(circle);
        pencil.addActionListener(pencil);
        spray.addActionListener(spray);
        undo.addActionListener(undo);
        clear.addActionListener(clear);
        
        // Horizontal fill stretches every button to its column's width, so buttons in a column
        // line up despite different label lengths.
        c.fill = GridBagConstraints.HORIZONTAL;
        
        // One constraints object is reused because add copies it; rows are brush and pencil,
        // polygon and rectangle, circle and clear, then spray and undo.
        c.gridx = 0;
        c.gridy = 0;
        add(brush,c);
        c.gridx = 1;
        c.gridy = 0;
        add(pencil,c);
        
        c.gridx = 0;
        c.gridy = 1;
        add(polygon,c);
        c.gridx = 1;
        c.gridy = 1;
        add(rectangle,c);
        
        c.gridx = 0;
        c.gridy = 2;
        add(circle,c);
        c.gridx = 1;
        c.gridy = 2;
        add(clear,c);
        
        c.gridx = 0;
        c.gridy = 3;
        add(spray,c);
        c.gridx = 1;
        c.gridy = 3;
        add(undo,c);
    } 
}
