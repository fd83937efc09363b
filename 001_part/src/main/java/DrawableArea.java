import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Canvas that keeps its tools in an ordered list. The last entry is the tool currently taking
 * mouse input; earlier entries are finished strokes.
 */
public class DrawableArea extends JPanel implements ActionListener{

	private ArrayList <Tool> toolList;
	private ArrayList <Tool> redoList;
	private Color currentOutlineColor;
	private Color currentFillColor;
	private String filename;
	private Image background;
	
	
	public DrawableArea(){
	    
	
	toolList = new ArrayList <Tool>();
	redoList = new ArrayList <Tool>();
	currentOutlineColor = Color.black;
	currentFillColor = null;
	filename = null;
	background = null;
	
	    this.setBackground(Color.white);
	    
	}
	
	/**
	 * Background goes first, then tools in list order, so later strokes cover earlier ones.
	 */
	public void paintComponent (Graphics g){
		super.paintComponent(g);
		if (background != null)
		g.drawImage(background, 0, 0, this);
		for (int i = 0; i < toolList.size(); i++)
		    toolList.get(i).drawTool(g);
		    
	    
	   
	}
	
	public void disableLastTool(){
		// detaches the first registered mouse and motion listeners
		if (getComponentCount() > 0){
			// A child is present only after addTool, which also registers both listeners, so index
			// 0 exists here.
			MouseListener []x = getMouseListeners();
			removeMouseListener(x[0]);
			MouseMotionListener [] y = getMouseMotionListeners();
			removeMouseMotionListener(y[0]);
			
		}

	}
	
	public void addTool(Tool tool){
		toolList.add(tool);
		this.add(tool);
		this.addMouseListener(tool);
		this.addMouseMotionListener(tool);
	}
	
	public void setOutlineColor(Color color){ //changes the color of the outline brushes/shapes
		currentOutlineColor = color;
	}
	
	public Color getOutlineColor(){
	return currentOutlineColor;	
	}
	
	public void setFillColor(Color color){ //changes the fill color of filled shapes
		currentFillColor = color;		
	
	}
	
	public Color getFillColor(){
	return	currentFillColor;	
	}
	
	public void removeLastTool(){
		
		
		if (toolList.size() > 0){
		Tool comp = toolList.get(toolList.size() - 1);
		toolList.remove(toolList.size()-1);
		remove(comp);
		}
	}
	
	/**
	 * Index size-2 is the newest finished stroke. The last entry is the active tool and stays, so
	 * this needs at least two entries.
	 */
	private void undo(){
		if (toolList.size() > 1){
			
		redoList.add(toolList.get(toolList.size() - 2));	
		toolList.remove(toolList.size() - 2);
		this.repaint();
		}
	}
	
	private void redo(){
		if (redoList.size() > 0){
		
		// Redo inserts before the active tool. [A, B, T] becomes [A, B, T, T], then slot 2 is
		// overwritten to give [A, B, R, T].
		toolList.add(toolList.get(toolList.size() - 1));
		toolList.set((toolList.size() - 2), redoList.get(redoList.size()-1));
		redoList.remove(redoList.size()-1); 	
		this.repaint();
		}
		
		
	}
	
	/**
	 * Flattens the panel into an RGB image, writes it as JPEG, then reopens the file. The saved
	 * strokes become the background and the lists keep only the active tool. Any failure returns
	 * before the reopen; a failed write is reported, a null name (a cancelled prompt) is not.
	 */
	private void save(){
		int w = this.getWidth(), h=this.getHeight();
	    BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	    Graphics g = bi.getGraphics();
	    this.paint(g);
	  
	    try {
	        
	        ByteArrayOutputStream boutstream = new ByteArrayOutputStream();
	        JPEGImageEncoder enc = JPEGCodec.createJPEGEncoder(boutstream);
	        enc.encode(bi);

	        FileOutputStream fimage = new FileOutputStream(new File(filename));
	        boutstream.writeTo(fimage);
	        fimage.close();
	    } catch (Exception ex) {
	    	if (filename != null)
	    		JOptionPane.showMessageDialog(this, "Failed to write image to file", "File Write Failed", JOptionPane.ERROR_MESSAGE);
	    	return;
	    }
	
	    open(filename);
	}
	
	private void savePrompt(){
		filename = JOptionPane.showInputDialog("Please enter a file name ending in .jpg to save as.");
		
	}
	
	private void saveAs(){
		savePrompt();
		save();
	}
	
	private String openPrompt(){
		return JOptionPane.showInputDialog("Please enter a file name ending in .jpg to open.");
	
	}
	
	private void clearLists(){
		// The active tool still listens, so it stays as the only entry.
		toolList = new ArrayList <Tool>(toolList.subList(Math.max(0, toolList.size() - 1), toolList.size()));
		redoList = new ArrayList <Tool>();
		
	}
	
	private void open(String input){
		// A cancelled prompt gives null and leaves the canvas unchanged.
		if (input == null){
			System.out.println("Oh Shit!");
			return;
		}
		filename = input;
		// Toolkit loads the image lazily, and afresh: getImage would cache by name and show an
		// older save. paintComponent passes this panel as observer so it repaints once data arrives.
		background = Toolkit.getDefaultToolkit().createImage(input);
		clearLists();
		repaint();
	}
	
	
	
	private void newFile(){
		clearLists();
		background = null;
		filename = null;
		repaint();
	}
	
	public void actionPerformed (ActionEvent e){
		
		// Dispatch reads the event's string form, so it relies on the source text appearing there
		// as "text=...".
		String msg = e.toString();
		if (msg.contains("text=Undo")){
			undo();
		}
		else if (msg.contains("text=Redo")){
			redo();
		}
		else if (msg.contains("text=New")){
			newFile();
		}
		else if (msg.contains("text=SaveAs")){
			saveAs();
		}
		else if (msg.contains("text=Open")){
			open(openPrompt());
		}
		else if (msg.contains("text=Save")){
			// Prompts only when no name is stored; a cancelled prompt leaves it null.
			if (filename == null) savePrompt();
			save();
		}
	}
	
}
