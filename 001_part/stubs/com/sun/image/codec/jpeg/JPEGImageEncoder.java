/*
 * Stand-in for the JPEG encoder interface of com.sun.image.codec.jpeg, which the JDK no longer
 * ships. Only the member DrawableArea calls; JPEGCodec hands the work to javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageEncoder {

	/** Writes the image as JPEG to the stream the encoder was made for. */
	void encode(BufferedImage bi) throws IOException;
}
