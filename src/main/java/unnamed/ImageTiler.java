/*
 * Paints one image into a view, either once and centred in the view's area or repeated in columns
 * and rows from the top-left corner. layoutContent sizes the view to the image. paintContent uses
 * that width and height to work out how many drawImage calls to make and where each one goes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageTiler
extends ViewBase {
    private boolean tileHorizontally;
    private boolean tileVertically;
    private Image image;

    public ImageTiler(Image image) {
        super(new WidgetFocusPolicy(false));
        this.image = image;
        this.tileHorizontally = false;
        this.tileVertically = false;
    }

    public final void layoutContent() {
        this.width = this.image.getWidth();
        this.height = this.image.getHeight();
    }

    protected final void paintContent(Graphics g, int x, int y) {
        int columns;
        int rows;
        int startX;
        if (this.tileHorizontally) {
            // One extra column covers the remainder. For example, a width of 100 with a 30-pixel
            // image gives 100/30+1 = 4 columns spanning 120 pixels.
            columns = this.width / this.image.getWidth() + 1;
            startX = x;
        } else {
            columns = 1;
            startX = x + (this.width - this.image.getWidth()) / 2;
        }
        if (this.tileVertically) {
            rows = this.height / this.image.getHeight() + 1;
        } else {
            rows = 1;
            y += (this.height - this.image.getHeight()) / 2;
        }
        for (int col = 0; col < columns; ++col) {
            for (int row = 0; row < rows; ++row) {
                g.drawImage(this.image, startX + col * this.image.getWidth(), y + row * this.image.getHeight(), Graphics.TOP | Graphics.LEFT);
            }
        }
    }
}
