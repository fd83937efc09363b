/*
 * Stand-in for the JPEG codec factory of com.sun.image.codec.jpeg, which the JDK no longer
 * ships. Only the member DrawableArea calls; the encoding is done by javax.imageio's JPEG writer.
 */
package com.sun.image.codec.jpeg;

import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGCodec {

	public static JPEGImageEncoder createJPEGEncoder(final OutputStream dest){
		return bi -> {
			if (!ImageIO.write(bi, "jpg", dest))
				throw new IOException("no JPEG writer for this image");
		};
	}
}
