package unnamed;

/**
 * Decides whether a widget holds or can take the focus, and gives it.
 */
public abstract class FocusPolicy {
    /** The widget this policy belongs to. */
    protected Widget widget;

    /** Called by the widget's constructor. */
    public void register(Widget widget) {
        this.widget = widget;
    }

    /** True when the focus is on the widget or inside it. */
    public abstract boolean hasFocus();

    /** True when the widget, or something inside it, can take the focus. */
    public abstract boolean canFocus();

    /** Gives the focus to the widget, or to what inside it can take it. */
    public abstract void requestFocus();
}
