package unnamed;

/**
 * Offset of a scroll bar's content, kept within 0 and the bar's scroll range.
 */
public final class ScrollPosition {
    /** The bar whose range bounds the offset. */
    private ScrollBar bar;
    private int position;

    /** The owner is the widget the position belongs to: the bar itself. */
    public ScrollPosition(ScrollBar bar, Widget owner) {
        this.bar = bar;
        this.position = 0;
    }

    public final int position() {
        return position;
    }

    /** Back to the top. */
    public static void reset(ScrollPosition p) {
        p.position = 0;
    }

    /** Moves by the given amount; true when the position changed. */
    public static boolean scrollBy(ScrollPosition p, int delta) {
        return moveTo(p, p.position + delta);
    }

    /** Moves to the given offset, kept in range; true when the position changed. */
    public static boolean moveTo(ScrollPosition p, int target) {
        int old = p.position;
        p.position = Math.max(0, Math.min(target, ScrollBar.scrollRange(p.bar)));
        return p.position != old;
    }
}
