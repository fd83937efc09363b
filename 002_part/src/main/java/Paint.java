import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Main window. It owns the brush list, the tool pallet, the menus and the current canvas. Each
 * open, save, new-image or new-brush dialog reassigns fc and frame, so only the latest dialog can
 * be reached through these fields.
 */
public class Paint extends JFrame implements ActionListener,  ListSelectionListener, KeyListener{
	Canvas canvas;
	JColorChooser cc;
	JMenuBar mb;
	JFrame toolPallet;
	/**
	 * The order of this list is the order shown in the brush list, and index 0 is the canvas's
	 * starting brush.
	 */
	ArrayList<Brush> brush = new ArrayList<Brush>();
	JFileChooser fc;
	JButton makeBrush;
	JPanel buttons, tools;
	JScrollPane brushlist;
	JScrollBar brushscroller;
	JSlider tolerance;

	JList brushes;
	JFrame frame;
	GridBagLayout layout;
	JTextField name;
	
	JMenu edit = new JMenu("edit");
	JMenu file = new JMenu("file");
	JMenu view = new JMenu("view");
	
	//menu objects
	JMenuItem undo = new JMenuItem("Undo");
	JMenuItem New = new JMenuItem("New");
	JMenuItem save = new JMenuItem("Save");
	JMenuItem open = new JMenuItem("Open");
	JMenuItem deselect = new JMenuItem("Deselect All");
	JMenuItem exit = new JMenuItem("Exit");
	JMenuItem showTools = new JMenuItem("show Tools");
	//size of new canvas
	JTextField X,Y;
	/**
	 * Creates the frame Button sliders ect
	 * @param w
	 * @param h
	 */
	public Paint(int w, int h){
		super("JPaint");
		layout = new GridBagLayout();
		addKeyListener(this);
		
		setSize(w,h);
		mb = new JMenuBar();
		
		edit.add(undo);
		setJMenuBar(mb);
		
		
		//undo, last action
		undo.addActionListener(this);
		undo.setToolTipText("Undo the previuous action");
		undo.setMnemonic('u');
		undo.addMouseListener(new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent e) {
				undo(e);
			}
		});
		//open an image
		open.setMnemonic('o');
		open.setToolTipText("Open a new image");
		open.addMouseListener(new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent e) {
				openFile(e);
			}
		});
		//save if current image
		save.setMnemonic('s');
		save.setToolTipText("Save the Current image as a png");
		save.addMouseListener(new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent e) {
				saveFile(e);
			}
		});
		//exit
		exit.setMnemonic('x');
		exit.setToolTipText("Exits the program");
		exit.addMouseListener(new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent e) {
				exitProgram(e);
			}
		});
		//creates a new Canvas
		New.setMnemonic('N');
		New.addMouseListener(new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent e) {
				newCanvas(e);
			}
		});
		New.setToolTipText("Create a new Image");
		
		//brings up tool pallet frame
		showTools.setMnemonic('t');
		showTools.setToolTipText("Show the tools pallet");
		showTools.addMouseListener(new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent e) {
				showTools(e);
			}
		});
		
		//deselects everything selected
		deselect.setToolTipText("deselect currently selected pixels");
		deselect.setMnemonic('d');
		deselect.addMouseListener(new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent e) {
				deselectAll(e);
			}
		});
		
		// sets menu associated mnemonic's
		file.setMnemonic('f');
		edit.setMnemonic('e');
		view.setMnemonic('v');
		
		mb.setVisible(true);
		mb.add(file);mb.add(edit);mb.add(view);

		//menu item order
		file.add(New);file.add(save);file.add(open);file.add(exit);
		view.add(showTools);
		edit.add(deselect);
		//Creating default tools
		
		brush.add(new MoverTool());
		brush.add(new EllipseFillTool());
		brush.add(new EllipseTool());
		brush.add(new EyeDropperTool());
		brush.add(new PaintBucketTool());
		brush.add(new EllipseSelectTool());
		brush.add(new RectangleSelectTool());
		brush.add(new MagicWandTool());
		brush.add(new RectangleFillTool());
		brush.add(new RectangleTool());
		brush.add(new PolygonTool());
		brush.add(new PolygonFillTool());
		
		brush.add(new Brush(40,new File("smile.PNG"), "Fuzzy Circle(alpha)"));
		
		
		// i runs 8, 10, ..., 30, which adds twelve image brushes, circle8.bmp through
		// circle30.bmp.
		for(int i = 8; i<=30; i = i + 2)
			brush.add(new Brush(i, new File("circle"+i+".bmp"),"Circle "+i));
				
		// This adds fifteen brushes of sizes 1 to 15, built without an image file.
		for(int i = 1; i<=15; i ++)
			brush.add(new Brush(i));
		
		//creates the canvas which performs all selected actions
		canvas = new Canvas(w,h,this, brush.get(0));
		
		//adds canvas to main frame
		add(canvas);
		
		//Tool pallet creation and other associated actions
		tolerance = new JSlider();
		// The paint bucket reads this value as a per-channel plus-or-minus range. At 0 only the
		// exact seed color matches; 50 is the widest allowed.
		tolerance.setMaximum(50);
		tolerance.setMinimum(0);
		tolerance.setName("Tolerance");
		tolerance.setPaintTrack(true);
		tolerance.setMajorTickSpacing(25);
		tolerance.setMajorTickSpacing(5);
		tolerance.setValue(10);
		tolerance.setToolTipText("Sets Tolerance for Paint Bucket and Magic " +
				" Wand Tools");
		tolerance.setPaintTicks(true);
		tolerance.setPaintLabels(true);
		
		//list of brushes selected by default
		brushes = new JList();
		//buttons associated with tool pallet
		buttons = new JPanel();
		//tool pallet panel
		tools = new JPanel();
		//brush scroll bar
		brushscroller = new JScrollBar();
		//scroll pane holding brushes 
		brushlist = new JScrollPane();
		//brush button
		makeBrush = new JButton("new");
		makeBrush.setToolTipText("Creates a Brush from an Image preferably square");
		makeBrush.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				makebrush(e);
			}
		});
		
		buttons.setLayout(layout);
		cc = new JColorChooser();
		cc.setSize(400, 400);
		
		toolPallet = new JFrame("Tools");
		toolPallet.setVisible(true);
		
		//add color choose to panel for tools
		tools.add(cc);
		
		//add Tool choices to scroll pane
		brushlist.add(brushes);
		brushes.setVisibleRowCount(5);
		brushscroller.setSize(20,100);
		
		brushlist.setVerticalScrollBar(brushscroller);
		JViewport viewport = new JViewport();
		viewport.add(brushes);
		viewport.setPreferredSize(new Dimension(100,160));
		brushlist.setViewport(viewport);
		buttons.add(brushlist);
		buttons.add(tolerance);
		buttons.add(makeBrush);
		// This GridLayout replaces the GridBagLayout set earlier, giving three rows: brush list,
		// slider, button.
		buttons.setLayout(new GridLayout(3,1));
		tools.add(buttons);
		toolPallet.add(tools);
		toolPallet.pack();
		
		//creates default color
		cc.setColor(Color.red);
		
		// adds mouse/motion listeners to canvas
		canvas.addMouseListener(canvas);
		canvas.addMouseMotionListener(canvas);

		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setBackground(Color.white);
	
		setVisible(true);
		
		setResizable(false);
		//set list object for brush and associated listener
		brushes.setListData(brush.toArray());
		brushes.setSelectedIndex(0);
		brushes.addListSelectionListener(this);
		
		//brings the tool frame to front tries to
		toolPallet.setAlwaysOnTop(true);
		// Hiding on close keeps the pallet and its state, so "show Tools" can bring it back.
		// Closing the main window exits the program.
		toolPallet.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
	}
	/**
	 * creates a brush on mouse click of the makeBrush button triggered
	 * @param e
	 */
	public void makebrush(MouseEvent e){
		//creates new file chooser panel and frame, opening it after 
		fc = new JFileChooser();
		JPanel p = new JPanel();
		name = new JTextField();
		name.setColumns(20);
		frame = new JFrame("File Selection");
		p.add(fc);
		p.add(name);
		frame.add(p);
		frame.pack();
		frame.setAlwaysOnTop(true);
		frame.setVisible(true);
		// This frame handles the chooser's approve and cancel events in actionPerformed.
		fc.addActionListener(this);
		fc.setVisible(true);
		
	}
	
	@Override
	public void actionPerformed(ActionEvent event){
		//if the source is from the chooser open
		if(event.getSource().equals(fc) ){
			//if approving action
			if( event.getActionCommand().equals(JFileChooser.APPROVE_SELECTION) ){
				//get the file from the chooser
				File F = fc.getSelectedFile();
				//create buffered image object for reading purposes
				BufferedImage b = null;
				// If the file is unreadable, b stays null, nothing is added and the chooser stays
				// open.
				try {
					//try and read the file selected 
					b = ImageIO.read(F);
				} catch (IOException e) {}
				//if b not null(we have an image)
				if(b!=null){
					//if no name then dont allow this option
					if(name.getText().equals("")){
						JDialog d = new JDialog();
						d.setAlwaysOnTop(true);
						JLabel l = new JLabel("select a name");
						d.add(l);
						l.setFont(new Font("times new roman", Font.BOLD, 30));
						l.setAlignmentX(.5f);
						d.setLocation(400,300);
						d.setSize(300, 75);
						d.setVisible(true);
						return;
					}//create new brush from object F and name
					 // Brush size is the image's longer side, so a 32x48 image gives a size of 48.
					 brush.add(new Brush(Math.max(b.getWidth(),b.getHeight()),F,name.getText()));
					 //update list of brushes and their contents
					 brushes.setListData(brush.toArray());
					 brushes.setSelectedIndex(0);
					 brushes.repaint();
					 frame.dispose();
					 //repaint everything
					 canvas.setBrush((Brush) brushes.getSelectedValue());
					 canvas.repaint();
					 toolPallet.repaint();
				}
				
			}	
			//if we cancel the action 
			if( event.getActionCommand().equals(JFileChooser.CANCEL_SELECTION) ){
				//make sure we dont bring up another frame
				frame.dispose();
			}
		}
	}
	@Override
	public void valueChanged(ListSelectionEvent event) {
		// A polygon in progress is drawn onto the image before the brush changes.
		if(canvas.getBrush() instanceof PolygonTool)
			((PolygonTool)canvas.getBrush()).polyFinish();
		if(canvas.getBrush() instanceof PolygonFillTool)
			((PolygonFillTool)canvas.getBrush()).polyFinish();
		
		canvas.setBrush((Brush) brushes.getSelectedValue());
		
		// A fresh instance means the next polygon starts with no points. The list's own polygon
		// entries reach the canvas only through a new or opened image.
		if(brushes.getSelectedValue() instanceof PolygonTool)
			 canvas.setBrush(new PolygonTool());
		if(brushes.getSelectedValue() instanceof PolygonFillTool)
			canvas.setBrush(new PolygonFillTool());
		
	}

	/**
	 * undo button selected, uses canvas method setBack 
	 * and changes the image associated with it 
	 * @param e
	 */
	public void undo(MouseEvent e){
		canvas.setBack();
		canvas.repaint();
	}
	/**
	 * open  imageallows user to choose any image and changes
	 * the canvas to that image, but keeps the current settings
	 * @param e
	 */
	public void openFile(MouseEvent e){
		//loading a new file frame etc.
		fc = new JFileChooser();
		JPanel p = new JPanel();
		frame = new JFrame("File Selection");
		p.add(fc);
		frame.add(p);
		frame.pack();
		frame.setAlwaysOnTop(true);
		frame.setVisible(true);
		// opener reads the chooser that sent the event, whatever fc refers to by then.
		fc.addActionListener(new opener(this));
		fc.setVisible(true);
	}
	/**
	 * same as open but saves the image
	 * @param e
	 */
	public void saveFile(MouseEvent e){
		fc = new JFileChooser();
		JPanel p = new JPanel();
		frame = new JFrame("File Selection");
		p.add(fc);
		frame.add(p);
		frame.pack();
		frame.setAlwaysOnTop(true);
		frame.setVisible(true);
		fc.setApproveButtonText("Save");
		fc.addActionListener(new saver(this));
		fc.setVisible(true);

	}
	/**
	 * exits the program
	 * @param e
	 */
	public void exitProgram(MouseEvent e){
		System.exit(0);
	}
	/**
	 * brings up a Frame for a new canvas to be created
	 * 
	 * @param e
	 */
	public void newCanvas(MouseEvent e){
		JPanel p = new JPanel();
		frame = new JFrame("New Image");
		JLabel widthLabel = new JLabel("Width");
		JLabel heightLabel = new JLabel("Height");
		JButton create = new JButton("OK");
		X = new JTextField();
		Y = new JTextField();
		X.setColumns(5);
		Y.setColumns(5);
		create.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				create(e);
			}
		});
		p.setLayout(new GridLayout(3,2));
		p.add(widthLabel);
		p.add(X);
		p.add(heightLabel);
		p.add(Y);
		p.add(create);
		frame.add(p);
		frame.pack();
		frame.setAlwaysOnTop(true);
		frame.setVisible(true);
	}
	/**
	 * creates a new canvas
	 * @param e
	 */
	public void create(MouseEvent e){
		// Both sizes are parsed and the new canvas is made before the old canvas is removed.
		// Non-numeric text throws NumberFormatException, a subclass of IllegalArgumentException,
		// and so does a size of 0, so the old canvas stays and the dialog remains open.
		int x = 0,y = 0;
		try{
			 x = Integer.parseInt(X.getText());
			 y = Integer.parseInt(Y.getText());
			 
			Canvas old = canvas;
			canvas = new Canvas(x,y,this, (Brush) brushes.getSelectedValue() );
			remove(old);
		
			add(canvas);
			canvas.setBrush( (Brush) brushes.getSelectedValue() );
			
			canvas.addMouseListener(canvas);
			canvas.addMouseMotionListener(canvas);
			setSize(x,y);
			repaint();
		}catch(IllegalArgumentException err){
			return;
		}
		frame.dispose();
	}
	/**
	 * tool pallet becomes visible again
	 * @param e
	 */
	
	public void showTools(MouseEvent e){
		toolPallet.setVisible(true);
	}
	/**
	 * deselects all selected pixels
	 * @param e
	 */
	public void deselectAll(MouseEvent e){
		// select is called once for every pixel of the current image, and then the shape is
		// cleared.
		for(int i = 0;i<canvas.getImage().getWidth();i++)
			for(int j = 0;j<canvas.getImage().getHeight();j++)
				canvas.select(i, j);
		canvas.setShape(null);
		canvas.repaint();
	}
	/**
	 * inner class action listener open button
	 *
	 */
	class opener implements ActionListener{
		Paint paint;
		public opener(Paint paint){
			this.paint = paint;
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			if(e.getActionCommand().equals(JFileChooser.APPROVE_SELECTION)){
				//creates buffered image from selected file
				BufferedImage b = null;
				try {
					b = ImageIO.read(((JFileChooser) e.getSource()).getSelectedFile());
				} catch (IOException  err) {return;}
				//not a readable image
				if(b == null)
					return;
				
				// The new canvas takes the image's size, and the pixels are then copied one by one
				// with getRGB and setRGB.
				paint.remove(paint.canvas);
				paint.canvas = new Canvas(b.getWidth(),b.getHeight(),paint, (Brush) paint.brushes.getSelectedValue());
				
				for(int i = 0; i<b.getWidth(); i++)
					for(int j = 0; j<b.getHeight(); j++)
						paint.canvas.getImage().setRGB(i, j, b.getRGB(i, j) );
				//add the canvas and add associated action listeners
				paint.add(paint.canvas);
				
				paint.canvas.setBrush((Brush) paint.brushes.getSelectedValue());
				paint.canvas.addMouseListener(paint.canvas);
				paint.canvas.addMouseMotionListener(paint.canvas);
				paint.setSize(b.getWidth(), b.getHeight());
				paint.repaint();
				// The dialog closes only after a successful load. A read failure or a non-image
				// file leaves it open.
				paint.frame.dispose();
			}	
			//if this is cancel close frame
			if(e.getActionCommand().equals(JFileChooser.CANCEL_SELECTION) ){
				paint.frame.dispose();
			}
		}
		
	}
	/**
	 * inner class action listener for save 
	 *
	 */
	class saver implements ActionListener{
		
		Paint paint;
		
		public saver(Paint paint){
			this.paint = paint;
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {
			//if we approve the action of the save frame
			if(e.getActionCommand().equals(JFileChooser.APPROVE_SELECTION)){
				
				//writes the canvas image to the selected file as a png
				BufferedImage b = null;
				try {
					// ".png" is always appended to the chosen name, so "pic" becomes pic.png and
					// "pic.png" becomes pic.png.png. If the write fails, this says so and the dialog
					// stays open.
					ImageIO.write(paint.canvas.getImage(), "png", new File(((JFileChooser) e.getSource()).getSelectedFile()+".png"));
				} catch (IOException  err) {
					JOptionPane.showMessageDialog(paint.frame, "The image could not be saved");
					return;
				}
				
				paint.frame.dispose();
			}	
			//if this is cancel close frame
			if(e.getActionCommand().equals(JFileChooser.CANCEL_SELECTION) ){
				paint.frame.dispose();
			}
		}
		
	}
	
	@Override
	public void keyPressed(KeyEvent event) {
		 if ( event.getKeyCode() == KeyEvent.VK_CONTROL )
		 		System.out.println("pressed z");
	}

	@Override
	public void keyReleased(KeyEvent event) {
		 
	}

	@Override
	public void keyTyped(KeyEvent e) {
		 
	}
	/**
	 * Main Method
	 * @param args
	 */
	public static void main(String []args){
		// The 800x600 window size is also the size of the starting canvas.
		new Paint(800,600);
	}
}
