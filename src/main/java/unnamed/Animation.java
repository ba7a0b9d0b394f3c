package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Backdrop that fills its whole area with one colour.
 */
public final class Animation extends ClampedView {
    private int color;

    public Animation(int color, int minX, int minY) {
        super(minX, minY, false, false);
        this.color = color;
    }

    protected void paintContent(final Graphics g, int contentX, int contentY) {
        g.setColor(color);
        g.fillRect(contentX, contentY, width, height);
    }
}
