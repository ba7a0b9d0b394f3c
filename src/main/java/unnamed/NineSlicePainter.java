/*
 * Paints an image stretched as a nine-slice frame. The image is cut into a 3x3 grid of equal
 * tiles, and paintContent steps over the view area one tile at a time. For each cell it clips to
 * the cell and shifts the whole image so the wanted slice lands inside the clip. The constructor
 * fixes the tile size once, and layoutContent sizes the view to the image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class NineSlicePainter
extends ViewBase {
    private Image image;
    private int tileWidth;
    private int tileHeight;

    public NineSlicePainter(Image image) {
        super(new WidgetFocusPolicy(false));
        this.image = image;
        // Integer division: a 31-pixel-wide image gives 10-pixel tiles.
        this.tileWidth = this.image.getWidth() / 3;
        this.tileHeight = this.image.getHeight() / 3;
    }

    public final void layoutContent() {
        this.width = this.image.getWidth();
        this.height = this.image.getHeight();
    }

    // The image is split into a 3x3 grid: corners are drawn once, edges and centre are repeated to fill the area.
    public final void paintContent(Graphics g, int x, int y) {
        for (int left = x; left < x + this.width; left += this.tileWidth) {
            int trimX = 0;
            int offsetX;
            if (left == x) {
                offsetX = 0;
            } else if (left + this.tileWidth >= x + this.width) {
                offsetX = -2 * this.tileWidth;
                left = x + this.width - this.tileWidth;
            } else {
                offsetX = -this.tileWidth;
                if (left + this.tileWidth > x + this.width - this.tileWidth) {
                    // Narrows a middle tile's clip so it stops where the edge column begins. In
                    // the same example, left=30 gives trimX=5 and a 5-pixel-wide clip.
                    trimX = left + this.tileWidth - (x + this.width - this.tileWidth);
                }
            }
            for (int top = y; top < y + this.height; top += this.tileHeight) {
                int trimY = 0;
                int offsetY;
                if (top == y) {
                    offsetY = 0;
                } else if (top + this.tileHeight >= y + this.height) {
                    offsetY = -2 * this.tileHeight;
                    top = y + this.height - this.tileHeight;
                } else {
                    offsetY = -this.tileHeight;
                    if (top + this.tileHeight > y + this.height - this.tileHeight) {
                        trimY = top + this.tileHeight - (y + this.height - this.tileHeight);
                    }
                }
                this.setClipRect(g, left, top, this.tileWidth - trimX, this.tileHeight - trimY);
                g.drawImage(this.image, left + offsetX, top + offsetY, Graphics.TOP | Graphics.LEFT);
            }
        }
    }
}
