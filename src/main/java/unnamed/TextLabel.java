/*
 * A text label that wraps its text into lines, measures itself from them and paints them aligned
 * left, centred or right. The font is chosen on each use from whether the focus policy reports
 * focus, so measuring and painting both go through currentFont.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextLabel extends ViewBase {
    private char align;
    private TextModel text;
    private FontSet defaultFont;
    /** Font used while the focus policy reports hasFocus(). */
    private FontSet focusedFont;

    /** Label using one font in both states. */
    public TextLabel(String text, FontSet font) {
        this(text, font, font);
    }

    /** Relayouts and repaints the screen if it has already been painted. */
    private TextLabel(String text, FontSet defaultFont, FontSet focusedFont) {
        super(new WidgetFocusPolicy(false));
        this.text = new TextModel(text);
        if (getScreen() != null && getScreen().isPainted()) {
            getScreen().layout();
            getScreen().notifyHost();
        }
        this.defaultFont = defaultFont;
        this.focusedFont = focusedFont;
        // Alignment starts as left; 'c' centres, and any other value aligns right when painting.
        this.align = 'l';
    }

    /** Sizes the label to the unwrapped text on one line. */
    public final void layoutContent() {
        this.width = this.currentFont().stringWidth(this.text.getText());
        this.height = this.currentFont().getHeight();
    }

    public final void setSize(int width, int height) {
        // Height is ignored and only width bounds the wrapping; measure then derives the real size
        // from the wrapped lines.
        this.text.wrap(this.currentFont(), width);
        measure();
    }

    public final void adjustSize(int width, int height) {
        this.text.wrap(this.currentFont(), width);
        measure();
    }

    public final void limitSize(int width, int height) {
        this.text.wrap(this.currentFont(), width);
        measure();
    }

    private void measure() {
        // Reset so width becomes the maximum over the current lines; with no lines, width and
        // height both stay zero.
        this.width = 0;
        /* Width of the widest line; height of all lines. */
        for (int i = 0; i < this.text.lineCount(); i += 1) {
            int lineWidth = this.currentFont().stringWidth(this.text.lineAt(i));
            if (this.width < lineWidth) {
                this.width = lineWidth;
            }
        }
        // For example, three lines in a font of height 12 give a height of 36.
        this.height = this.text.lineCount() * this.currentFont().getHeight();
    }

    protected final void paintContent(final Graphics g, int contentX, int contentY) {
        int anchor_x, anchor_y;
        int align_anchor;
        FontSet font = this.currentFont();

        switch (this.align) {
        case 'l':
            align_anchor = Graphics.TOP | Graphics.LEFT;
            anchor_x = contentX;
            break;
        case 'c':
            align_anchor = Graphics.TOP | Graphics.HCENTER;
            // The anchor sits at the middle of the measured width, so contentX 10 and width 40
            // give 30, drawn with HCENTER.
            anchor_x = contentX + this.width / 2;
            break;
        default:
            align_anchor = Graphics.TOP | Graphics.RIGHT;
            anchor_x = contentX + this.width;
            break;
        }
        anchor_y = contentY;
        // Draws every line, index 0 through lineCount minus one, from the content's top edge.
        this.text.drawLines(g, font, 0, this.text.lineCount() - 1, anchor_x,
                anchor_y, align_anchor);
    }

    private FontSet currentFont() {
        // Text measured in one focus state is drawn in the other font if focus changes before the
        // next layout.
        return this.getFocusPolicy().hasFocus() ?
            this.focusedFont : this.defaultFont;
    }
}
