package unnamed;

/**
 * Policy of a wrapper: the wrapped content's policy answers for it.
 */
public final class DefaultFocusPolicy extends FocusPolicy {
    private FocusPolicy contentPolicy;

    public DefaultFocusPolicy(FocusPolicy contentPolicy) {
        this.contentPolicy = contentPolicy;
    }

    public final boolean canMoveBackward() {
        return contentPolicy.canMoveBackward();
    }

    public final boolean canMoveForward() {
        return contentPolicy.canMoveForward();
    }

    public final void focusNearest() {
        contentPolicy.focusNearest();
    }
}
