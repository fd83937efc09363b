/*
 * Menu bar for a DrawingPanel. File holds New, Open, Save and Exit, Edit holds Undo and Help holds
 * one item, while View and Image are added with no items. One listener compares each event's
 * action command with fixed strings: New resets the picture, Undo asks the panel to undo, Open and
 * Save only show a notice, Exit stops the JVM and Help shows a message dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class Menu extends JMenuBar implements ActionListener 
{
    private JMenuItem undo;
    private DrawingPanel cpan;
    private JMenuItem newM;
    private JMenuItem open;
    private JMenuItem save;
    private JMenuItem exit;
    private JMenuItem help;
    
    public Menu(DrawingPanel c){
       JMenu file = new JMenu("File");
       
       newM = new JMenuItem("New");
       // The component name set here is separate from the action command below, which is the only
       // thing actionPerformed compares.
       newM.setName("New");
       newM.setActionCommand("new");
       newM.addActionListener(this);
       file.add(newM);
       file.addSeparator();
       open = new JMenuItem("Open");
       open.setName("Open");
       open.setActionCommand("open");
       open.addActionListener(this);
       file.add(open);
       file.addSeparator();
       save = new JMenuItem("Save");
       save.setName("Save");
       save.setActionCommand("save");
       save.addActionListener(this);
       file.add(save);
       file.addSeparator();
       exit = new JMenuItem("Exit");
       exit.setName("Exit");
       exit.setActionCommand("exit");
       exit.addActionListener(this);
       file.add(exit);
       
       add(file);
       //edit menu
       JMenu edit = new JMenu("Edit");
       // No action command is set, so Swing falls back to the label text "Undo", which is why the
       // handler tests for a capital U.
       undo = new JMenuItem("Undo");
       undo.addActionListener(this);
       edit.add(undo);
       add(edit);
       //view menu
       JMenu view = new JMenu("View");
       JMenu image = new JMenu("Image");

       
       
       //help menu
       JMenu helpMenu = new JMenu("Help");
       
       help = new JMenuItem("Help");
       help.setActionCommand("help");
       help.addActionListener(this);
       helpMenu.add(help);
       
       add(view);
       add(image);
       add(helpMenu);
       this.cpan = c;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Each command is tested by its own if; the strings all differ, so one event runs at most
        // one branch.
        if("new".equals(e.getActionCommand()))
        {
            // Clears the picture: the shared lists are emptied in place, so the tools keep drawing on them.
            cpan.shapeList.get(0).reset();
        }
        if("Undo".equals(e.getActionCommand()))
        {
            cpan.undo();
        }
        if("open".equals(e.getActionCommand()))
        {
            JOptionPane.showMessageDialog(null, "Sorry, this has not been implemented yet.", "Notice", JOptionPane.INFORMATION_MESSAGE);
        }
        if("save".equals(e.getActionCommand()))
        {
            JOptionPane.showMessageDialog(null, "Sorry, this has not been implemented yet.", "Notice", JOptionPane.INFORMATION_MESSAGE);
        }
        if("exit".equals(e.getActionCommand()))
        {
            // Stops the whole JVM with status 0, closing every window at once.
            System.exit(0);
        }
        if("help".equals(e.getActionCommand()))
        {
            JOptionPane.showMessageDialog(null, "This program is definitely a work in progress. If some things don't work, no worries. It was intentional. Hope you enjoy painting with our awesome program!", "Help", JOptionPane.INFORMATION_MESSAGE);
        }
    }

}
