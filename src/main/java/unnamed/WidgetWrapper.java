package unnamed;

import javax.microedition.lcdui.Graphics;

/** Base class for widgets that relay layout and location to their content. */
public abstract class WidgetWrapper extends RelativeWidget {
    /** Horizontal alignment of wrapped content within this widget's bounds. */
    protected char hAlign;
    /** Vertical alignment of wrapped content within this widget's bounds. */
    protected char vAlign;
    /** Wrapped content. */
    protected Widget content;

    /** Wraps content with a focus policy built from the content's policy. */
    public WidgetWrapper(Widget content) {
        this(content, new DefaultFocusPolicy(content.getFocusPolicy()));
    }

    /** Wraps content, becomes its parent and centres it. */
    public WidgetWrapper(Widget content, FocusPolicy policy) {
        super(policy);
        this.content = content;
        this.content.setParent(this);
        setAlignment('c', 'm');
    }

    /** Setter for content alignment. */
    public final void setAlignment(char hAlign, char vAlign) {
        this.hAlign = hAlign;
        this.vAlign = vAlign;
    }

    /** Screen root propagates to the content too. */
    public final void setScreen(RootPane screen) {
        super.setScreen(screen);
        this.content.setScreen(screen);
    }

    public final boolean canScrollDown() {
        return this.content.canScrollDown();
    }
    public final boolean canScrollRight() {
        return this.content.canScrollRight();
    }
    public boolean canScrollUp() {
        return this.content.canScrollUp();
    }
    public final boolean canScrollLeft() {
        return this.content.canScrollLeft();
    }

    /** Lays out the content and takes its size. */
    public final void layoutContent() {
        this.content.layoutContent();
        syncBounds();
    }

    public void setSize(int width, int height) {
        this.content.setSize(mapX(width), mapY(height));
        this.width = width;
        this.height = height;
    }

    public void adjustSize(int width, int height) {
        this.content.adjustSize(mapX(width), mapY(height));
        syncBounds();
    }

    public void limitSize(int width, int height) {
        this.content.limitSize(mapX(width), mapY(height));
        syncBounds();
    }
    
    /** Takes the widget size from contentWidth() and contentHeight(). */
    private void syncBounds() {
        this.width = contentWidth();
        this.height = contentHeight();
    }

    protected int mapX(int x) {
        return x;
    }
    protected int mapY(int y) {
        return y;
    }
    protected int contentWidth() {
        return this.content.width;
    }
    protected int contentHeight() {
        return this.content.height;
    }

    /** Default calls paintAligned, overriden by ScrollBar. */
    protected void paintContent(final Graphics g, int contentX, int contentY) {
        paintAligned(g, contentX, contentY);
    }

    public void paintAligned(final Graphics g, int x, int y) {
        int content_x = x +
            (this.width - this.content.width) *
                (this.hAlign == 'l' ? 0 : 1) /
                (this.hAlign == 'c' ? 2 : 1);
        int content_y = y +
            (this.height - this.content.height) *
                (this.vAlign == 't' ? 0 : 1) /
                (this.vAlign == 'm' ? 2 : 1);
        setClipRect(g, content_x, content_y,
                    this.content.width, this.content.height);
        this.content.paint(g, content_x, content_y);
    }

    /** Delegates the hit test to the content. */
    public final Widget findChildAt(int x, int y) {
        return this.content.findChildAt(x, y);
    }
}
