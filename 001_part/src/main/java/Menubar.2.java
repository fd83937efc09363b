import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

// Creates a Paint-style menubar for the canvas
public class Menubar extends JMenuBar implements ActionListener
{
  private Canvas canvas;       // the canvas this Menubar modifies
  private JMenu edit;          // the edit menu of the menubar
  private JMenu file;
  private JMenu help;          // the Help menu of the menubar
  private JMenuItem undo;      // the buttons of the menubar
  private JMenuItem clear;
  private JMenuItem redo; 
  private JMenuItem Help;      // pops up help menu
  private ArrayList<Tool> currentShape;       // undone shapes available for redo


  /**
   * Menus appear in the order File, Edit, Help.
   */
  public Menubar ( Canvas canvas_in )
  {
    currentShape = new ArrayList<Tool>();
    canvas = canvas_in;
    edit = new JMenu("Edit");
    

    undo = new JMenuItem("Undo");
    undo.addActionListener(this); 
    edit.add(undo);
    redo = new JMenuItem("Redo");
    redo.addActionListener(this); 
    edit.add(redo);

    file = new JMenu("File");
    clear = new JMenuItem("New");
    clear.addActionListener(this);
    file.add(clear);
    
    help = new JMenu("Help");
    Help = new JMenuItem("Help");
    help.add(Help);
    Help.addActionListener(this);
    
    this.add(file);
    this.add(edit);
    this.add(help);
  }

  // performs the appropriate action when the menu is clicked
  public void actionPerformed ( ActionEvent e )
  {
    // Clears only the canvas shapes. Undone shapes stay in currentShape, so Redo can still restore
    // them after New.
    if (e.getSource().equals(clear))   // clears the pane
      canvas.shapes.clear();
    else if (e.getSource().equals(undo))
    {
     // Undo and Redo use canvas.shapes and currentShape as two stacks. The newest shape is undone
     // first, and the most recently undone one returns first.
     if(canvas.shapes.size() > 0) 
     {
      int index = canvas.shapes.size()-1;
      currentShape.add(canvas.shapes.get(index));
      canvas.shapes.remove(index);
      }
    }
    else if (e.getSource().equals(redo))
    {
     if(currentShape.size() > 0) 
     {
      int index2 = currentShape.size()-1;
      canvas.shapes.add(currentShape.get(index2));
      currentShape.remove(index2);
      }
    }
    else if (e.getSource().equals(Help))
    {
     // A new help window is made on every click.
     JFrame helpFrame = new JFrame();
     helpFrame.setSize(500,180);
     helpFrame.setTitle("Help");
     JTextComponent label = new JTextArea();
     label.setText("The pencil will draw a line along the path of" +
     "the mouse, the paintbrush does the same\n thing except it " +
     "is wider, the line draws a straight line from the start point to " +
     "where you \nrelease the mouse, the oval draws an oval inside an " +
     "invisible rectangle with opposite \ncorners where the mouse " +
     "starts and stops, the rectangle draws a rectangle with opposite" +
     "\n corners where the mouse starts and stops, the polygon draws a " +
     "polygon with the number\n of sides with the number of sides " +
     "specified by the user, the spraycan acts like a \nspraypaint " +
     "can, text allows the user to type text where you click, and " +
     "the eraser erases \nthings");
     
     label.setBounds(0,0,500,500);
     helpFrame.add(label);
     helpFrame.setVisible(true);
    }
    // Repaints after every action, including Help.
    canvas.repaint();
  }
}
