package unnamed;

/**
 * Offset of a scroll bar's content, kept within 0 and the bar's scroll range.
 */
public final class ScrollPosition {
    /** The bar whose range bounds the offset. */
    private ScrollBar bar;
    private int position;

    public ScrollPosition(ScrollBar bar) {
        this.bar = bar;
        this.position = 0;
    }

    public final int position() {
        return position;
    }

    /** Back to the top. */
    public final void reset() {
        position = 0;
    }

    /** Moves by the given amount; true when the position changed. */
    public final boolean scrollBy(int delta) {
        return moveTo(position + delta);
    }

    /** Moves to the given offset, kept in range; true when the position changed. */
    public final boolean moveTo(int target) {
        int old = position;
        position = Math.max(0, Math.min(target, bar.scrollRange()));
        return position != old;
    }
}
