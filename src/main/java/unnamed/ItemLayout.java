package unnamed;

/**
 * Policy of a wrapper over a content widget: the focus goes into the content
 * when something there can take it, otherwise to the wrapper itself while
 * looping is on (from the start; ScrollBar turns it on only while scrollable).
 */
public final class ItemLayout extends LoopingGroup {
    private Widget content;

    public ItemLayout(Widget content) {
        super(true);
        this.content = content;
    }

    public final boolean canMoveBackward() {
        return super.canMoveBackward() ||
            content.getFocusPolicy().canMoveBackward();
    }

    public final boolean canMoveForward() {
        return content.getFocusPolicy().canMoveForward() ||
            super.canMoveForward();
    }

    public final void focusNearest() {
        if (content.getFocusPolicy().canMoveForward()) {
            content.getFocusPolicy().focusNearest();
        } else {
            super.focusNearest();
        }
    }
}
