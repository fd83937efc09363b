/*
 * Gives a square stamp image that paints into a Canvas by blending the current paint colour over
 * the canvas pixels, with darker stamp pixels giving stronger paint. A stamp is either solid
 * black, built from a half-size, or loaded from an image file at a given edge length. `Paint`
 * centres the stamp on the given point and writes only pixels the canvas reports as selected.
 * `size` always holds half the edge, which `Paint` and the canvas preview double back into the
 * edge.
 */
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

	public class Brush extends BufferedImage{
		public int x, y;
		private int size;
		String name;
		
		public Brush(int size) {
			super(2*size, 2*size, BufferedImage.TYPE_INT_ARGB);
			
			this.size = size;
			// One int per pixel of the 2·size by 2·size stamp; for size 5 that is 100 entries.
			int[] t = new int[2*size*(2*size)];
			
			for(int i=0;i<t.length;i++) {
				t[i] = Color.black.getRGB();
			}
			
			setRGB(0,0,2*size,2*size,t,0,1);
			// The name is the edge length, so size 5 is shown as "10".
			name = (size*2)+"";
		}
		
		public Brush(int size, File file, String name) {
			super(size, size, BufferedImage.TYPE_INT_ARGB);
			
			// The given size is the full edge, so it is halved to match the other constructor; 20
			// gives 10, and `Paint` walks 2·10 = 20 pixels a side.
			this.size = size/2;
			BufferedImage image = null;
			// A file that cannot be read leaves `image` null, so the stamp keeps its initial
			// pixels.
			try {
				image = ImageIO.read(file);
			}
			catch(IOException e) {
				
			}
			if(image != null) {
				// Of a file larger than the stamp, only the top-left part that fits is taken.
				int width = Math.min(image.getWidth(), getWidth());
				int height = Math.min(image.getHeight(), getHeight());
				for(int i=0;i<width;i++) {
					for(int j=0;j<height;j++) {
						if(Color.white.getRGB() == this.getRGB(i,j)) {
							Color c = new Color(this.getRGB(i,j));
							this.setRGB(i, j,new Color(c.getRed(),c.getGreen(),c.getBlue(),255).getRGB());
						}
						else
							this.setRGB(i, j , image.getRGB(i, j));
					}
				}
			}
			
			this.name = name;		
		}
		
		public int getSize(){ return size; }

		public void Paint(Canvas c, int x, int y) {
			int s = 2*size;
			// Pixel i is column i%s and row i/s, and subtracting `size` centres the stamp on (x,
			// y); with size 10 and i = 45 this reaches canvas pixel (x-5, y-8).
			for(int i=0;i<s*s;i++) {
				try{
					Color painting = c.getPaint().cc.getColor(); 
					Color t = new Color(this.getRGB(i%s,i/s));
					
					// darker brush pixels apply more of the paint colour
					float alpha = (255 - (t.getRed() + t.getBlue() + t.getGreen())/3f)/255;
					// Each channel mixes paint and existing canvas colour by alpha, then divides
					// by 255 for the float `Color` constructor. A mid-grey stamp pixel of 128
					// gives alpha about 0.5.
					float red = (painting.getRed()*alpha + (1-alpha)*(new Color(c.getImage().getRGB((i%s)-size+x, (i/s)-size+y)).getRed())) / 255;
					float green = (painting.getGreen()*alpha + (1-alpha)*(new Color(c.getImage().getRGB((i%s)-size+x, (i/s)-size+y)).getGreen())) / 255;
					float blue = (painting.getBlue()*alpha + (1-alpha)*(new Color(c.getImage().getRGB((i%s)-size+x, (i/s)-size+y)).getBlue())) / 255;
					
					// Clamped to 1 because the float `Color` constructor rejects components above
					// 1.0.
					red = red>1f ? 1f:red;
					green = green>1f ? 1f:green;
					blue = blue>1f ? 1f:blue;
					Color draw = new Color(red,green,blue);
					
					// Unselected pixels are left untouched, so a magic-wand selection confines the
					// stroke.
					if(c.isSelected((i%s)-size+x, (i/s)-size+y))
						c.getImage().setRGB((i%s)-size+x, (i/s)-size+y, draw.getRGB());
				}
				catch(java.lang.ArrayIndexOutOfBoundsException ex){
					
				}

			}
		}
		public String toString() {
			return name;
		}
		
	}
