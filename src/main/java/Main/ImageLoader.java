/*
 * Loads an image resource, falling back to a blank 10 x 10 image if loading fails.
 */
package Main;

import javax.microedition.lcdui.Image;

public final class ImageLoader {

    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            return Image.createImage(10, 10);
        }
    }
}
