package unnamed;

/**
 * Clock tick listener that executes a {@link Callback} after a timeout.
 * Additionally pause() and resume() are called on a {@link Pausable} instance.
 */
public final class TimeoutWrapper extends WidgetWrapper {
    /** Runs when the countdown ends. */
    private Callback action;
    /** Paused when the countdown starts, resumed and reset when it ends. */
    private Pausable listener;
    /** Delay in milliseconds. */
    private long delayMs;
    /** Time when the countdown started, measured by
     *  System.currentTimeMillis. */
    private long shownAt;
    /** Whether the countdown has been initiated. */
    private boolean active;

    /** The delay is always 500 milliseconds; the given one is ignored. */
    public TimeoutWrapper(Callback action, long delayMs, Widget content,
            Pausable listener) {
        super(content, new ContentFocusPolicy(content));
        this.show(true);
        this.action = action;
        this.delayMs = 500;
        this.listener = listener;
        this.active = false;
    }

    /** Performs the timed Callback and reports the callback to the pausable
     * subscriber. */
    public final void onTick() {
        if (this.active &&
                System.currentTimeMillis() - this.shownAt > this.delayMs) {
            this.active = false;
            this.action.run();
            this.listener.resume();
            this.listener.reset();
        }
    }
    /** Keys 225 and 205 start the countdown; other keys bubble up. */
    public final void keyPressed(int key) {
        switch (key) {
        case 225:
        case 205:
            startCountdown();
            break;
        default:
            super.keyPressed(key);
        }
    }

    /** Starts the countdown unless it is already running. */
    private void startCountdown() {
        if (this.active == false) {
            this.active = true;
            this.listener.pause();
            this.shownAt = System.currentTimeMillis();
            this.getScreen().notifyHost();
        }
    }

    /** A pointer press starts the countdown. */
    public final void onPointerPressed(int x, int y) {
        startCountdown();
    }
}
