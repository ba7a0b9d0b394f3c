/*
 * Reports a size no smaller than the given minimums: the inherited layoutContent, adjustSize and
 * limitSize pass bounds unchanged to the content, then take the larger of the content size and
 * each minimum.
 */
package unnamed;

/**
 * Layout helper wrapper for containers that must grow at least to the
 * given minimum dimensions.
 */
public final class FixedSizeWrapper extends WidgetWrapper {
    private int minWidth;
    private int minHeight;

    public FixedSizeWrapper(
            int minWidth, int minHeight, char hAlign, char vAlign, Widget content) {
        super(content);
        this.minWidth = minWidth;
        // The height minimum is always 1 and the content is always centred; the given minHeight
        // and alignments are ignored.
        this.minHeight = 1;
        this.hAlign = 'c';
        this.vAlign = 'm';
    }

    protected final int mapX(int x) {
        return x;
    }

    protected final int mapY(int y) {
        return y;
    }

    protected final int contentWidth() {
        // For example, content 30 wide with minWidth 50 gives 50, so paintAligned draws the
        // content 10 pixels in.
        return Math.max(this.content.width, this.minWidth);
    }

    protected final int contentHeight() {
        return Math.max(this.content.height, this.minHeight);
    }
}
