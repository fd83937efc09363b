/*
 * Returns the colour of the canvas image's pixel at the given point.
 */
import java.awt.Color;

public class Eyedrop implements Tools {

    private CanvasPanel canvas;

    public Eyedrop(CanvasPanel canvas) {
        this.canvas = canvas;
    }



    public Color draw(int x, int y) {
        return new Color(canvas.getImage().getRGB(x,y));
    }

}
