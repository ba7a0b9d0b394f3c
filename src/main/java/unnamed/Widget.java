package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base class for widgets: size negotiation, clipping, focus and input
 * routing.
 */
public abstract class Widget {
    /** Width of widget after layout. */
    protected int width;
    /** Height of widget after layout. */
    protected int height;
    /** Horizontal position at the last paint. */
    private int x;
    /** Vertical position at the last paint. */
    private int y;
    /** If the widget can scroll down. */
    private boolean scrollDownAllowed = false;
    /** If the widget can scroll right. */
    private boolean scrollRightAllowed = false;
    /** If the widget can scroll up. */
    private boolean scrollUpAllowed = false;
    /** If the widget can scroll left. */
    private boolean scrollLeftAllowed = false;
    /** Whether the widget registers itself with its screen. */
    private boolean visible;
    /** Wrapped content. */
    private Widget child = null;
    /** Width last passed to the child. */
    private int cachedWidth;
    /** Height last passed to the child. */
    private int cachedHeight;
    /** Group or wrapper containing this one. */
    private Widget parent;
    /** Root pane for the screen this widget is added to. */
    private RootPane screen;
    /** Focus handling for this widget. */
    private FocusPolicy focusPolicy;
    /** Current clipRect saved at last paint call. */
    private int clipX;
    /** Current clipRect saved at last paint call. */
    private int clipY;
    /** Current clipRect saved at last paint call. */
    private int clipWidth;
    /** Current clipRect saved at last paint call. */
    private int clipHeight;

    /** Registers this widget with its focus policy. */
    public Widget(final FocusPolicy policy) {
        this.visible = false;
        this.focusPolicy = policy;
        this.focusPolicy.register(this);
    }

    /** Sets the size available to this widget. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Shrinks the width to the bound; the height follows the bound where the
     * scroll flags allow it.
     */
    public void limitSize(int width, int height) {
        this.width = Math.min(this.width, width);
        if ((height < this.height && canScrollUp()) ||
                (height > this.height && canScrollDown())) {
            this.height = height;
        }
    }
    
    /**
     * The width follows the bound where the scroll flags allow it; the height
     * shrinks to the bound.
     */
    public void adjustSize(int width, int height) {
        if ((width < this.width && canScrollLeft()) ||
                (width > this.width && canScrollRight())) {
            this.width = width;
        }
        this.height = Math.min(this.height, height);
    }

    /** Implemented in the core subclass to set width and height. */
    public abstract void layoutContent();

    /**
     * Paints the child, relaying it out when the size changed, then this
     * widget's own content with the saved clip restored.
     */
    public final void paint(final Graphics g, int x, int y) {
        saveClip(g);
        this.x = x;
        this.y = y;

        if (child != null) {
            if (cachedWidth != width || cachedHeight != height) {
                child.layoutContent();
                child.setSize(width, height);
                cachedWidth = width;
                cachedHeight = height;
            }
            child.paint(g, x, y);
        }

        applyClip(g);
        paintContent(g, x, y);
        applyClip(g);
    }

    /** Draws this widget's own content at the given position. */
    protected abstract void paintContent(
        final Graphics g, int contentX, int contentY);

    /**
     * Narrows the clip saved at paint time to the given rectangle and sets it
     * on the Graphics.
     */
    protected final void setClipRect(
            final Graphics g, int x, int y, int width, int height) {
        int newClipX;
        int newClipY;

        newClipX = Math.min(Math.max(clipX, x), clipX + clipWidth - 1);
        newClipY = Math.min(Math.max(clipY, y), clipY + clipHeight - 1);
        width = Math.min(width, clipWidth - (newClipX - clipX));
        height = Math.min(height, clipHeight - (newClipY - clipY));

        g.setClip(newClipX, newClipY, width, height);
    }

    /** Save clipping information to fields before painting content. */
    private void saveClip(final Graphics g) {
        clipX = g.getClipX();
        clipY = g.getClipY();
        clipWidth = g.getClipWidth();
        clipHeight = g.getClipHeight();
    }

    /** Restores the clip saved at paint time. */
    private void applyClip(final Graphics g) {
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    /** Sets whether the widget may grow rightward and downward. */
    public final void setScrollFlags(boolean right, boolean down) {
        this.scrollRightAllowed = right;
        this.scrollDownAllowed = down;
    }

    /** Disallows leftward and allows upward shrinking; the arguments are ignored. */
    public final void updateScrollFlags(boolean left, boolean up) {
        this.scrollLeftAllowed = false;
        this.scrollUpAllowed = true;
    }

    /** True when the widget can still grow downward within the layout. */
    public boolean canScrollDown() {
        return scrollDownAllowed;
    }
    /** True when the widget can still grow rightward within the layout. */
    public boolean canScrollRight() {
        return scrollRightAllowed;
    }
    /** True when the widget can still shrink upward within the layout. */
    public boolean canScrollUp() {
        return scrollUpAllowed;
    }
    /** True when the widget can still shrink leftward within the layout. */
    public boolean canScrollLeft() {
        return scrollLeftAllowed;
    }

    /** Returns the stored upward flag, bypassing overrides of canScrollUp(). */
    protected final boolean scrollUpEnabled() {
        return this.scrollUpAllowed;
    }

    /** Sets the wrapped child, updates its parent and screen references,
     * and invalidates the cached layout size. */
    public final void setChild(Widget content) {
        this.child = content;
        this.child.setScreen(this.screen);
        this.child.parent = this;
        this.cachedWidth = -1;
        this.cachedHeight = -1;
    }

    /** Propagates the screen reference to the child too. */
    public void setScreen(RootPane screen) {
        this.screen = screen;
        if (child != null) {
            child.setScreen(this.screen);
        }
        if (this.screen != null && this.visible) {
            this.screen.addChild(this);
        }
    }

    /** Getter for the screen root. */
    public final RootPane getScreen() {
        return this.screen;
    }

    /** Sets the immediate parent. Used when linking into a tree by hand. */
    public final void setParent(Widget parent) {
        this.parent = parent;
    }
    
    /** Whether there is a parent widget to bubble up input events to. */
    protected final boolean hasParent() {
        return parent != null;
    }

    /** Returns the immediate parent or null when this is the root widget. */
    protected final Widget getParent() {
        return this.parent;
    }

    /** Bubbles up the widget tree until a parent handles the key event. */
    public void keyPressed(int key) {
        if (parent != null) {
            parent.keyPressed(key);
        }
    }
    /** Makes the widget register with its screen; the argument is ignored. */
    protected final void show(boolean visible) {
        this.visible = true;
    }

    /** Called each tick to pump queues and advance widget state. */
    public void onTick() {
    }

    /** Finds the widget at the given coordinates; by default this one. */
    public Widget findChildAt(int x, int y) {
        return this;
    }

    /** Makes a pointer click grab focus, climbing to ancestors when needed. */
    public final void requestFocus(int x, int y) {
        Widget suspect = this;

        do {
            if (suspect.focusPolicy.canFocus()) {
                suspect.focusPolicy.requestFocus();
                suspect.screen.notifyHost();
                break;
            }
            suspect = suspect.parent;
        } while(suspect != null);
    }

    /** Routes a drag to the parent by default. */
    public void onDrag(int dx, int dy) {
        if (parent != null) {
            parent.onDrag(dx, dy);
        }
    }

    /** Routes a pointer press to the nearest ancestor that handles it. */
    public void onPointerPressed(int x, int y) {
        if (parent != null) {
            parent.onPointerPressed(x, y);
        }
    }

    /** Getter for the focus policy associated with this widget. */
    public final FocusPolicy getFocusPolicy() {
        return this.focusPolicy;
    }

    /** Asks this widget to bring the given region of a child into view. */
    public abstract void arrange(Widget child, int x, int y, int width, int height);

    /** Horizontal position at the last paint. */
    public final int getX() { return x; }
    /** Vertical position at the last paint. */
    public final int getY() { return y; }
    /** True when the point lies within the area painted last. */
    public final boolean contains(int px, int py) {
        return (px >= x && px < x + width && py >= y && py < y + height);
    }
}
