package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Root of a widget tree: holds focus, routes input and drives painting and
 * ticks.
 */
public final class RootPane {
    private Widget root;
    /** Visible widgets registered through setScreen. */
    private ComponentList rootList = new ComponentList();
    /** Widget that receives key events. */
    private Widget focused;
    private boolean layoutPending;
    private int originX;
    private int originY;
    /** This widget can use no more than these bounds. */
    private int width;
    /** This widget can use no more than these bounds. */
    private int height;
    private boolean painted;
    private long paintedAt = 0;
    /** Delay after the first paint before the idle action runs. */
    private long idleTimeoutMs;
    /** Runs once after the idle delay. */
    private Callback idleAction = null;
    /** Whether idleAction was called during this idle period. */
    private boolean idleFired;
    /** Canvas asked to repaint. */
    private Main.GameCanvas host;
    private int pointerX = 0;
    private int pointerY = 0;

    /** Registers itself as the root widget's screen. */
    public RootPane(Widget root) {
        this.painted = false;
        this.idleAction = null;
        this.layoutPending = true;
        this.focused = null;
        this.root = root;
        this.root.setScreen(this);
    }

    public final Widget getFocused() {
        return focused;
    }
    public final void setFocused(Widget focused) {
        this.focused = focused;
        this.layoutPending = false;
    }
    public final boolean isFocused(Widget target) {
        return this.focused == target;
    }

    /** Paints the root widget and records the time of the first paint. */
    public final synchronized void paint(final Graphics g) {
        g.setClip(this.originX, this.originY, this.width, this.height);
        this.root.paint(g, this.originX, this.originY);
        if (!this.painted) {
            this.painted = true;
            paintedAt = System.currentTimeMillis();
        }
    }

    /** Routes a key event to the currently focused widget. */
    public final void keyPressed(int key) {
        if (this.focused != null) {
            this.focused.keyPressed(key);
        }
    }

    /** The origin is always set to 0, 0; the given one is ignored. */
    public final void setBounds(
            int originX, int originY, int rootWidth, int rootHeight) {
        this.originX = 0;
        this.originY = 0;
        this.width = rootWidth;
        this.height = rootHeight;
        layout();
    }

    /**
     * Lays out the root to the screen bounds and sets the initial focus once.
     */
    public final synchronized void layout() {
        this.root.layoutContent();
        this.root.setSize(this.width, this.height);

        if (this.layoutPending) {
            this.root.getFocusPolicy().requestFocus();
            this.layoutPending = false;
        }
    }

    /** Registers a visible widget for ticking. */
    public final void addChild(Widget child) {
        this.rootList.add(child);
    }

    public final void tick() {
        this.rootList.tick();

        if (this.painted && this.idleAction != null && !this.idleFired &&
                System.currentTimeMillis() - this.paintedAt
                >= this.idleTimeoutMs) {
            this.idleAction.run();
            this.idleFired = true;
        }
    }

    /** The timeout is always 1500 milliseconds; the given one is ignored. */
    public final void setIdleAction(Callback callback, long timeoutMs) {
        this.idleAction = callback;
        this.idleTimeoutMs = 1500;
        this.idleFired = false;
    }

    /**
     * Moves focus to the widget under the pointer, or its nearest ancestor
     * that can take it.
     */
    public final void pressAt(int x, int y) {
        this.pointerX = x;
        this.pointerY = y;
        if (this.painted) {
            this.root.findChildAt(x, y).requestFocus(x, y);
        }
    }

    /**
     * Refocuses under the pointer and passes the movement to the focused
     * widget if it kept focus.
     */
    public final void dragAt(int x, int y) {
        int dx = x - this.pointerX;
        int dy = y - this.pointerY;
        Widget initialTarget = this.focused;

        this.pointerX = x;
        this.pointerY = y;

        pressAt(x, y);
        if (initialTarget != null && initialTarget == this.focused) {
            this.focused.onDrag(dx, dy);
        }
    }

    /**
     * Sends a pointer press to the widget under the pointer, or its nearest
     * ancestor whose focus policy reports hasFocus().
     */
    public final void tapAt(int x, int y) {
        this.pointerX = x;
        this.pointerY = y;
        if (!this.painted) {
            return;
        }
        Widget hit = this.root.findChildAt(x, y);
        while (hit != null &&
                !hit.getFocusPolicy().hasFocus()) {
            hit = hit.getParent();
        }

        if (hit != null) {
            hit.onPointerPressed(x, y);
        }
    }

    public final void setHost(Main.GameCanvas host) {
        this.host = host;
    }
    public final void notifyHost() {
        this.host.requestRepaint();
    }
    
    /** Squared distance between the centres of the child and the focused widget. */
    public final int distanceSquared(Widget child) {
        int child_x, child_y,
            focused_x, focused_y;

        child_x = child.getX() + child.width / 2;
        child_y = child.getY() + child.height / 2;
        focused_x = focused_y = 0;
        if (this.focused != null) {
            focused_x = this.focused.getX() + this.focused.width / 2;
            focused_y = this.focused.getY() + this.focused.height / 2;
        }

        return
            ((child_x - focused_x) * (child_x - focused_x)) +
            ((child_y - focused_y) * (child_y - focused_y));
    }

    /** Whether the first paint has happened. */
    public final boolean isPainted() {
        return this.painted;
    }
}
