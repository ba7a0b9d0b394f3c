package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Wrapper that adds a vertical scroll bar when the content is taller than
 * the available height.
 */
public final class ScrollBar extends WidgetWrapper {
    private int activeColor;
    private int inactiveColor;
    /** Whether content height exceeds available height. */
    private boolean scrollable;
    private int thickness = 1, thumbThickness = 1;
    private int thumbPercent = 6;
    private int thumbSize;
    private int padding = 1;
    /** Percentage of the height scrolled per key press. */
    private int scrollStepPercent = 10;
    /** Current scroll offset of the content. */
    private ScrollPosition scrollPosition;

    /** The colors are used while focused and while unfocused. */
    public ScrollBar(
            int activeColor, int inactiveColor, Widget content) {
        super(content, new ContentFocusPolicy(content));
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;

        this.setScrollable(false);
        scrollPosition = new ScrollPosition(this);
    }

    /** Reports the stored upward flag only. */
    public final boolean canScrollUp() {
        return scrollUpEnabled();
    }

    public final void setSize(int width, int height) {
        this.content.adjustSize(width, height);
        if (this.content.height < height && this.content.canScrollDown()) {
            this.content.limitSize(width, height);
        }

        updateThumb(width, height);

        if (scrollable) {
            this.content.adjustSize(innerWidth(width), innerHeight(height));
        }

        this.width = width;
        this.height = height;
    }

    public final void adjustSize(int width, int height) {
        this.content.adjustSize(width, height);

        updateThumb(width, height);

        if (scrollable) {
            this.content.adjustSize(innerWidth(width), innerHeight(height));
        }
    }

    public final void limitSize(int width, int height) {
        this.content.limitSize(width, height);

        updateThumb(width, height);

        if (scrollable) {
            this.content.limitSize(innerWidth(width), innerHeight(height));
        }
    }

    /** Switches scrolling on when the content is taller than the given height. */
    private void updateThumb(int width, int height) {
        if (this.content.height > height) {
            this.width = width;
            this.height = height;
            this.setScrollable(true);
            this.scrollPosition.reset();
            this.thumbSize = width * this.thumbPercent / 100;
        } else {
            this.setScrollable(false);
            /* Cache values from content: */
            this.width = this.content.width;
            this.height = this.content.height;
        }
    }

    /** Height left for the content inside the padding. */
    private int innerHeight(int outerHeight) {
        return outerHeight - 2 * padding;
    }

    /** Width left for the content beside the border and the bar. */
    private int innerWidth(int outerWidth) {
        return outerWidth - thickness - thumbSize;
    }

    /** Scrollable range: content height minus the inner height. */
    final int scrollRange() {
        return this.content.height - innerHeight(this.height);
    }

    /** Custom drawing of the vertical and horizontal bars and the thumb. */
    protected final void paintContent(final Graphics g, int x, int y) {
        if (!this.scrollable) {
            paintAligned(g, x, y);
            return;
        }

        int min_x = x;
        int min_y = y;
        int max_x = min_x + this.width - 1;
        int max_y = min_y + this.height - 1;

        g.setColor(this.getScreen().isFocused(this) ?
                activeColor : inactiveColor);
        for (int offset = 0; offset < this.padding; offset += 1) {
            g.drawLine(min_x, min_y + offset, max_x, min_y + offset);
            g.drawLine(min_x, max_y - offset, min_x + this.width,
                       max_y - offset);
        }
        for (int offset = 0; offset < this.thickness; offset += 1) {
            g.drawLine(
                    min_x + offset, min_y, min_x + offset, max_y);
        }
        

        /* Area where icons and drawing the thumb is allowed: */
        int area_left = max_x - thumbSize + 1;
        int area_right = area_left + thumbSize - 1;
        int area_top = min_y;
        int area_bottom = max_y - thumbSize + 1;

        int thumb_height = thumbSize * 3 / 2;
        /* Track length left for the thumb to travel: */
        int thumb_off = this.height - thumbSize * 2 - thumb_height
                - 2 * thumbThickness;
        int thumb_top = min_y + thumbSize + thumbThickness +
                thumb_off * scrollPosition.position() / (this.content.height - this.height);
        int thumb_bottom = thumb_top + thumb_height - 1;
        if (thumb_bottom + (thumbThickness << 1) > area_bottom) {
            thumb_top = area_bottom - (thumbThickness << 1) - thumb_height + 1;
            thumb_bottom = thumb_top + thumb_height - 1;
        }

        for (int offset = 0; offset < this.thumbThickness; offset += 1) {
            int cur_x = area_left + offset;

            /* Left border of area: */
            g.drawLine(cur_x, area_top, cur_x, max_y);
            /* Right border of area: */
            g.drawLine(max_x - offset, area_top, max_x - offset, max_y);
            /* Top border of arrows: */
            g.drawLine(area_left, area_top + thumbSize - 1 + offset,
                       area_right, area_top + thumbSize - 1 + offset);
            /* Bottom border of arrows: */
            g.drawLine(area_left, area_bottom + offset,
                       area_right, area_bottom + offset);

            /* Top arrow: */
            g.drawLine(area_left + thumbSize / 4,
                    area_top + thumbSize * 3 / 4 + offset,
                    area_left + thumbSize / 2,
                    area_top + thumbSize / 4 + offset);
            g.drawLine(area_left + thumbSize * 3 / 4,
                    area_top + thumbSize * 3 / 4 + offset,
                    area_left + thumbSize / 2,
                    area_top + thumbSize / 4 + offset);
            /* Bottom arrow: */
            g.drawLine(area_left + thumbSize / 4, 
                    area_bottom + thumbSize / 4 + offset,
                    area_left + thumbSize / 2,
                    area_bottom + thumbSize * 3 / 4 + offset);
            g.drawLine(area_left + thumbSize * 3 / 4,
                    area_bottom + thumbSize / 4 + offset,
                    area_left + thumbSize / 2,
                    area_bottom + thumbSize * 3 / 4 + offset);

            /* Right border of thumb: */
            g.drawLine(
                    area_right - 2 * thumbThickness - offset, thumb_top,
                    area_right - 2 * thumbThickness - offset, thumb_bottom);
            /* Left border of thumb: */
            g.drawLine(
                    area_left + 2 * thumbThickness - offset, thumb_top,
                    area_left + 2 * thumbThickness - offset, thumb_bottom);
            /* Top border of thumb: */
            g.drawLine(
                    area_left + 2 * thumbThickness, thumb_top + offset,
                    area_right - 2 * thumbThickness - offset, thumb_top
                    + offset);
            /* Bottom border of thumb: */
            g.drawLine(
                    area_left + 2 * thumbThickness, thumb_bottom - offset,
                    area_right - 2 * thumbThickness - offset,
                    thumb_bottom - offset);
        }

        /* Finally paint the scrolling content. Only clipping is added: */
        int content_x = x + this.thickness;
        int content_y = y + this.padding;
        int extra_width = innerWidth(this.width) - this.content.width;
        if(extra_width > 0) {
            /* Align within leftover space. */
            content_x += extra_width * (this.hAlign == 'l' ? 0 : 1) /
                         (this.hAlign == 'c' ? 2 : 1);
        }
        setClipRect(g, content_x, content_y,
            innerWidth(this.width),
            innerHeight(this.height));
        this.content.paint(g, content_x, content_y -
                this.scrollPosition.position());
    }

    public final void keyPressed(int key) {
        boolean valid = true;
        int sign = -1; /* -1 == up, 1 == down */
        int step = this.height * this.scrollStepPercent / 100;

        switch (key) {
        case 202:
        case 221:
            sign = -1;
            break;
        case 208:
        case 222:
            sign = 1;
            break;
        default:
            valid = false;
            break;
        }

        if (valid && this.scrollPosition.scrollBy(step * sign)) {
            this.getScreen().notifyHost();
        } else {
            super.keyPressed(key);
        }
    }

    public final void onDrag(int dx, int dy) {
        if (this.scrollPosition.scrollBy(-dy)) {
            this.getScreen().notifyHost();
        }
    }

    /** Scrolls the content to reveal the requested child region, if possible. */
    public final void arrange(Widget child, int byX, int byY, int withWidth, int withHeight) {
        int pos = this.scrollPosition.position();
        int extent = this.scrollable ? innerHeight(this.height) : this.height;

        if (this.scrollPosition.position() > byY) {
            pos = byY;
        } else if (this.scrollPosition.position() + extent < byY + withHeight) {
            if (withHeight < extent) {
                pos = byY + withHeight - extent;
            } else {
                pos = byY;
            }
        }

        if (this.scrollPosition.moveTo(pos)) {
            this.getScreen().notifyHost();
        }

        if (hasParent()) {
            getParent().arrange(this, byX, byY - this.scrollPosition.position(), withWidth, withHeight);
        }
    }

    /** Updates the scrolling flag and makes the bar focusable while it scrolls. */
    private void setScrollable(boolean flag) {
        this.scrollable = flag;
        ((WidgetFocusPolicy) this.getFocusPolicy()).setFocusable(flag);
    }
}
