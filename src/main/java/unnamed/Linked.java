package unnamed;

/**
 * Row of buttons linked to a scrolling text: up and down, which the row
 * doesn't use, go to the text, so that it scrolls while a button keeps the
 * focus.
 */
public final class Linked extends WidgetWrapper {
    private Widget text;

    public Linked(Widget row, Widget text) {
        super(row);
        this.text = text;
    }

    public final void keyPressed(int key) {
        switch (key) {
        case 202:
        case 208:
        case 221:
        case 222:
            this.text.keyPressed(key);
            break;
        default:
            super.keyPressed(key);
        }
    }
}
