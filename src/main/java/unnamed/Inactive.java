package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Shows a widget that never takes the focus: it is painted behind this leaf,
 * so that neither keys nor taps reach it.
 */
public final class Inactive extends ViewBase {
    private Widget content;

    public Inactive(Widget content) {
        super(new WidgetFocusPolicy(false));
        this.content = content;
        setChild(content);
    }

    /** Takes the size of the content. */
    public final void layoutContent() {
        this.content.layoutContent();
        this.width = this.content.width;
        this.height = this.content.height;
    }

    /** Nothing of its own: Widget.paint paints the content. */
    protected final void paintContent(final Graphics g, int contentX, int contentY) {
    }
}
