/*
 * Steps through numbered PNG frames under /img, loading each one only when it is needed. getImage
 * loads a frame only when none is current, and advance drops the current frame, so calling advance
 * and then getImage gives the next file in the sequence. A null image marks the end of the
 * sequence. The methods that change state are synchronized on the instance.
 */
package Main;

import javax.microedition.lcdui.Image;

public final class AnimationFrames {

    private Image nextImage;

    private String path;

    private boolean nextLoaded;

    private int frameIndex;

    private boolean loop;

    private Image currentImage;

    private boolean hasCurrent;

    public AnimationFrames(String name, boolean flag) {
        path = "/img/" + name;
        loop = false;
        reset();
        currentImage = null;
        hasCurrent = false;
        nextImage = null;
        nextLoaded = false;
    }

    private synchronized void reset() {
        frameIndex = 0;
        currentImage = null;
        hasCurrent = false;
        nextImage = null;
        nextLoaded = false;
    }

    public final synchronized void advance() {
        // A preloaded frame becomes current, even a null end marker; hasCurrent then stays true,
        // so getImage returns it without loading again.
        if (nextLoaded) {
            currentImage = nextImage;
            hasCurrent = true;
            nextImage = null;
            nextLoaded = false;
        } else {
            currentImage = null;
            hasCurrent = false;
        }
    }

    public final synchronized Image getImage() {
        if (!hasCurrent) {
            preload();
            advance();
        }
        return currentImage;
    }

    private synchronized void preload() {
        if (!nextLoaded) {
            nextImage = loadFrame();
            nextLoaded = true;
        }
    }

    // Loads the next existing frame image (path + two-digit index + ".png"), skipping missing ones.
    private Image loadFrame() {
        // Incremented before the first try, so for name "a" the first file tried is
        // "/img/a01.png".
        frameIndex++;
        for (int i = 0; i < 100; i++) {
            final String file = path + (frameIndex >= 10 ? "" : "0") + frameIndex + ".png";
            try {
                return Image.createImage(file);
            } catch (Exception e) {
                frameIndex++;
                // With looping off, the sequence ends with null once the index passes 20; a
                // missing file such as 05 just moves the search on to 06.
                if (frameIndex > 20)
                    if (!loop)
                        return null;
                    else
                        frameIndex = 1;
            }
        }
        return null;
    }
}
