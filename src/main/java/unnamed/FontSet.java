package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A font with the colour its text is drawn in.
 */
public final class FontSet {
    private Font font;
    private int color;

    public FontSet(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    public final int stringWidth(String s) {
        return font.stringWidth(s);
    }

    public final int getHeight() {
        return font.getHeight();
    }

    /** Draws the string in this font and colour. */
    public final void drawString(Graphics g, String s, int x, int y, int anchor) {
        g.setFont(font);
        g.setColor(color);
        g.drawString(s, x, y, anchor);
    }
}
