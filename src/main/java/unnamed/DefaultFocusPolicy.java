package unnamed;

/**
 * Policy of a wrapper: the wrapped content's policy answers for it.
 */
public final class DefaultFocusPolicy extends FocusPolicy {
    private FocusPolicy contentPolicy;

    public DefaultFocusPolicy(FocusPolicy contentPolicy) {
        this.contentPolicy = contentPolicy;
    }

    public final boolean hasFocus() {
        return contentPolicy.hasFocus();
    }

    public final boolean canFocus() {
        return contentPolicy.canFocus();
    }

    public final void requestFocus() {
        contentPolicy.requestFocus();
    }
}
