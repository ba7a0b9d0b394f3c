package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Widget with minimum dimensions. Paints nothing unless subclassed.
 */
public class ClampedView extends ViewBase {
    private int minX;
    private int minY;

    public ClampedView(
            int minX,
            int minY,
            boolean scrollRight,
            boolean scrollDown) {
        super(new WidgetFocusPolicy(false));
        this.minX = minX;
        this.minY = minY;
        setScrollFlags(scrollRight, scrollDown);
    }

    /** Sets the size to the minimum. */
    public final void layoutContent() {
        this.width = minX;
        this.height = minY;
    }

    /** Raises the height bound to the minimum unless upward shrinking is allowed. */
    public final void limitSize(int maxWidth, int maxHeight) {
        if (maxHeight < minY && !super.canScrollUp()) {
            maxHeight = minY;
        }
        super.limitSize(maxWidth, maxHeight);
    }

    /** Raises the width bound to the minimum unless leftward shrinking is allowed. */
    public final void adjustSize(int width, int height) {
        if (width < minX && !super.canScrollLeft()) {
            width = minX;
        }
        super.adjustSize(width, height);
    }

    /** Also true while the width exceeds the minimum. */
    public final boolean canScrollLeft() {
        return super.canScrollLeft() || width > minX;
    }

    /** Also true while the height exceeds the minimum. */
    public final boolean canScrollUp() {
        return super.canScrollUp() || height > minY;
    }

    /** No-op */
    protected void paintContent(final Graphics g, int contentX, int contentY) {
    }
}
