package Main;

import java.util.Random;

import javax.microedition.lcdui.Image;

public final class ImageLoader {

    static {
        new Random();
    }

    public static Image loadImage(String s) {
        try {
            return Image.createImage(s);
        } catch (Exception e) {
            return Image.createImage(10, 10);
        }
    }
}
