package unnamed;

/**
 * Base class for leaf widgets, which hold no items of their own.
 */
public abstract class ViewBase extends Widget {

    public ViewBase(final FocusPolicy policy) {
        super(policy);
    }

    /** A leaf has no items, so there is nothing to bring into view. */
    public void arrange(Widget child, int x, int y, int width, int height) {
    }
}
