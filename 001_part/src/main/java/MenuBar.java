/*
 * Menu bar for the canvas: it builds File, Edit, Image and Help menus with keyboard shortcuts, and
 * one listener routes each item by its label. Open and Save move pictures between disk and the
 * canvas through ImageIO. Clear Image empties the canvas's three parallel lists of drawn items,
 * colours and strokes. Undo and Redo shift the last entry of those lists onto, or back from, three
 * private redo stacks, with a pair of flags telling setArray which way to move, and the handler
 * finishes with a canvas repaint.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

public class MenuBar extends JMenuBar implements ActionListener
{
    /**
     * The items are attached to this separate bar, which getJMenuBar returns; the MenuBar object
     * itself is given no items.
     */
    private JMenuBar menuBar = new JMenuBar();
    private JMenu file = new JMenu("Menu");
    private JMenu edit = new JMenu("Edit");
    private JMenu image = new JMenu("Image");
    private JMenu help = new JMenu("Help");
    private JMenuItem fileNew = new JMenuItem("New");
    private JMenuItem fileOpen = new JMenuItem("Open");
    private JMenuItem fileSave = new JMenuItem("Save");
    private JMenuItem fileExit = new JMenuItem("Exit");
    private JMenuItem editUndo = new JMenuItem("Undo");
    private JMenuItem editRedo = new JMenuItem("Redo");
    private JMenuItem imageClear = new JMenuItem("Clear Image");
    private JMenuItem helpHelp = new JMenuItem("Help");
    private CanvasPanel canvas;
    /**
     * 5 is only the starting capacity, so the redo stacks grow as needed. One index across the
     * three stacks belongs to one undone item.
     */
    private ArrayList<Object> redoDrawArray = new ArrayList<Object>(5);
    private ArrayList<Color> redoColorArray = new ArrayList<Color>(5);
    private ArrayList<BasicStroke> redoStrokeArray = new ArrayList<BasicStroke>(5);
    /**
     * The Undo or Redo branch sets one of these just before calling setArray, which reads them to
     * pick a direction and then clears both.
     */
    private boolean undo = false;
    private boolean redo = false;
    /**
     * Both hold the last name typed for Open or Save; each new prompt overwrites them.
     */
    private String withExtension;
    private String name;

    public MenuBar(CanvasPanel canvas)
    {
        this.canvas = canvas;

        //Forming the menubar
        fileNew.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
        fileNew.addActionListener(this);
        fileOpen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
        fileOpen.addActionListener(this);
        fileSave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        fileSave.addActionListener(this);
        fileExit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, ActionEvent.CTRL_MASK));
        fileExit.addActionListener(this);
        editUndo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
        editUndo.addActionListener(this);
        editRedo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
        editRedo.addActionListener(this);
        // Uses the same N key as New, told apart by the Shift modifier.
        imageClear.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
        imageClear.addActionListener(this);
        helpHelp.addActionListener(this);

        file.add(fileNew);
        file.add(fileOpen);
        file.add(fileSave);
        file.add(fileExit);
        menuBar.add(file);

        edit.add(editUndo);
        edit.add(editRedo);
        menuBar.add(edit);

        image.add(imageClear);
        menuBar.add(image);

        help.add(helpHelp);
        menuBar.add(help);

        // The canvas is handed this object only after every item has its listener and shortcut.
        this.canvas.setMenuBar(this);
    }

    public void actionPerformed(ActionEvent e)
    {
        JMenuItem source = (JMenuItem) e.getSource();

        // == compares String identity; it matches here because each label and the literal below
        // are the same interned constant.
        if (source.getText() == "New")
        {
            //Just calls main again
            Paint.main(null);
        }
        if (source.getText() == "Open")
        {
            openFile();
        }
        if (source.getText() == "Save")
        {
            saveFile();
        }
        if (source.getText() == "Exit")
        {
            System.exit(1);
        }
        if (source.getText() == "Undo")
        {
            undo = true;
            setArray(canvas.getDrawArray(), canvas.getColorArray(), canvas.getStrokeArray());
        }
        if (source.getText() == "Redo")
        {
            redo = true;
            setArray(canvas.getDrawArray(), canvas.getColorArray(), canvas.getStrokeArray());
        }
        if (source.getText() == "Clear Image")
        {
            clearArray(canvas.getDrawArray(), canvas.getColorArray(), canvas.getStrokeArray());
        }
        if (source.getText() == "Help")
        {
            JFrame helpFrame = new JFrame();
            helpFrame.setSize(500,180);
            helpFrame.setTitle("Help");
            // Closed help windows go, so they keep no program running.
            helpFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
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
        // Runs after each branch that returns, so even Help and cancelled prompts repaint the
        // canvas.
        canvas.repaint();
    }

    private void openFile()
    {
        name = JOptionPane.showInputDialog("Enter the name of the file to open without the extension");

        if (name == null)
        {
            return;
        }

        // Any dot keeps the name as typed: "cat" opens "cat.png", "cat.jpg" stays as is, and
        // "my.cat" gets no ".png" added.
        if (name.contains("."))
        {
            withExtension = name;
        }
        else
        {
            withExtension = name + ".png";
        }

        File f = new File(withExtension);

        try
        {
            // The drawing is cleared only once the picture is read; a file that is no picture
            // fails like a missing one.
            BufferedImage picture = ImageIO.read(f);
            if (picture == null)
                throw new IOException(withExtension);
            clearArray(canvas.getDrawArray(), canvas.getColorArray(), canvas.getStrokeArray());
            canvas.setBufferedImage(picture);
        }
        catch (IOException exception)
        {
            // Every IOException, whether the file is missing, holds no picture or fails mid-read,
            // lands on this one message.
            JOptionPane.showMessageDialog(this, "No file found with that name", "File Not Found", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void saveFile()
    {
        name = JOptionPane.showInputDialog("Enter the name of the file to save to without the extension");

        if (name == null)
        {
            return;
        }

        // Uses the same naming rule as openFile, so a name saved without a dot can be reopened by
        // typing the same name.
        if (name.contains("."))
        {
            withExtension = name;
        }
        else
        {
            withExtension = name + ".png";
        }

        File f = new File(withExtension);

        try
        {
            // The format is always png, whatever extension was typed, so "pic.jpg" receives PNG
            // bytes.
            ImageIO.write(canvas.getBufferedImage(), "png", f);
        }
        catch (IOException exception)
        {
            JOptionPane.showMessageDialog(this, "Failed to write image to file", "File Write Failed", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Empties the three lists in place from the end, so each remove is at the tail and no elements
     * shift. colorArray and strokeArray must be at least as long as drawArray, or remove throws
     * IndexOutOfBoundsException. The redo stacks are left as they are.
     */
    public void clearArray(ArrayList<Object> drawArray, ArrayList<Color> colorArray, ArrayList<BasicStroke> strokeArray)
    {
        for (int i = drawArray.size()-1; i >= 0; i--)
        {
            drawArray.remove(i);
            colorArray.remove(i);
            strokeArray.remove(i);
        }

        // The lists were emptied in place; they are also passed back through the canvas setters.
        canvas.setDrawArray(drawArray);
        canvas.setColorArray(colorArray);
        canvas.setStrokeArray(strokeArray);
    }
    //This function performs both the undo and redo functions

    public void setArray(ArrayList<Object> drawArray, ArrayList<Color> colorArray, ArrayList<BasicStroke> strokeArray)
    {
        // Undo pops the last entry of each of the three lists and pushes it onto the matching redo
        // stack. For example, with three strokes drawn, two remain and the third waits on the redo
        // stacks. With an empty draw list nothing moves.
        if (undo && drawArray.size() >= 1)
        {
            redoDrawArray.add(drawArray.get(drawArray.size()-1));
            redoColorArray.add(colorArray.get(colorArray.size()-1));
            redoStrokeArray.add(strokeArray.get(strokeArray.size()-1));

            drawArray.remove(drawArray.size()-1);
            colorArray.remove(colorArray.size()-1);
            strokeArray.remove(strokeArray.size()-1);

            canvas.setDrawArray(drawArray);
            canvas.setColorArray(colorArray);
            canvas.setStrokeArray(strokeArray);

            canvas.setCheck();

            // Clearing redo here keeps the redo test below from running in the same call.
            undo = false;
            redo = false;
        }
        // Redo pops the newest undone entry back onto the end of each list, so the latest undo is
        // the first one redone.
        if (redo && redoDrawArray.size() >= 1)
        {
            drawArray.add(redoDrawArray.get(redoDrawArray.size()-1));
            colorArray.add(redoColorArray.get(redoColorArray.size()-1));
            strokeArray.add(redoStrokeArray.get(redoStrokeArray.size()-1));

            redoDrawArray.remove(redoDrawArray.size()-1);
            redoColorArray.remove(redoColorArray.size()-1);
            redoStrokeArray.remove(redoStrokeArray.size()-1);

            canvas.setDrawArray(drawArray);
            canvas.setColorArray(colorArray);
            canvas.setStrokeArray(strokeArray);

            redo = false;
            undo = false;
        }
        // With nothing to move, the flag is cleared too, or a later Redo would undo.
        undo = false;
        redo = false;
    }

    public JMenuBar getJMenuBar()
    {
        return menuBar;
    }

    /**
     * Empties only the three redo stacks; the canvas lists are untouched.
     */
    public void clearRedo()
    {
        redoDrawArray.clear();
        redoColorArray.clear();
        redoStrokeArray.clear();
    }
}
