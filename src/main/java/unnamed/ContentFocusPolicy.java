package unnamed;

/**
 * Policy of a wrapper over a content widget: the focus goes into the content
 * when something there can take it, otherwise to the wrapper itself while
 * it is focusable (from the start; ScrollBar makes it focusable only while
 * scrollable).
 */
public final class ContentFocusPolicy extends WidgetFocusPolicy {
    private Widget content;

    public ContentFocusPolicy(Widget content) {
        super(true);
        this.content = content;
    }

    public final boolean hasFocus() {
        return super.hasFocus() ||
            content.getFocusPolicy().hasFocus();
    }

    public final boolean canFocus() {
        return content.getFocusPolicy().canFocus() ||
            super.canFocus();
    }

    public final void requestFocus() {
        if (content.getFocusPolicy().canFocus()) {
            content.getFocusPolicy().requestFocus();
        } else {
            super.requestFocus();
        }
    }
}
