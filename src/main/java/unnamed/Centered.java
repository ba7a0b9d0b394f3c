package unnamed;

/**
 * Aligns its content within the whole width it is given ('c': centred).
 */
public final class Centered extends WidgetWrapper {

    public Centered(char hAlign, Widget content) {
        super(content);
        this.hAlign = hAlign;
    }

    public final void adjustSize(int width, int height) {
        super.adjustSize(width, height);
        this.width = width;
    }

    public final void limitSize(int width, int height) {
        super.limitSize(width, height);
        this.width = width;
    }
}
