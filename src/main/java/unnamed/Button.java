package unnamed;

/**
 * Takes the focus itself and runs its action on fire or a tap.
 */
public final class Button extends WidgetWrapper {
    private Callback action;

    public Button(Callback action, Widget content) {
        super(content, new WidgetFocusPolicy(true));
        this.action = action;
    }

    /** Keys 225 and 205 run the action; other keys bubble up. */
    public final void keyPressed(int key) {
        switch (key) {
        case 225:
        case 205:
            this.action.run();
            break;
        default:
            super.keyPressed(key);
        }
    }

    /** A tap runs the action. */
    public final void onPointerPressed(int x, int y) {
        this.action.run();
    }
}
