package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HorizontalStack extends LayoutPanel {

	// Alignment modes
	// 	't' 	top   (default)
	//	'm'	   middle
	//	other 	bottom

	private char alignMode;

	public HorizontalStack() {
		super(1);

		alignMode = 't';
	}

	// The argument is ignored, the stack always switches to middle alignment
	public final void setAlignment(char value) {
		alignMode = 'm';
	}

	public final void drawContent(Graphics g, int x, int y) {

		int offset = x;

		for (int i = 0; i < items.count(); i++) {
			int shift = y + offsetOf(items.itemAt(i));
			setClipRect(g, offset, shift, items.itemAt(i).width, items.itemAt(i).height);
			items.itemAt(i).paint(g, offset, shift);

			offset += items.itemAt(i).width;
		}
	}

	// Computes the vertical offset of a child from the height
	// of the stack, its alignment and the height of the child
	private int offsetOf(Widget child) {
		int space = (height - child.height) * (alignMode == 't' ? 0 : 1);
		int marginTop = space / (alignMode == 'm' ? 2 : 1);

		return marginTop;
	}

	protected final boolean isBackwardKey(int value) {
		return value == 204 || value == 223;
	}

	protected final boolean isForwardKey(int value) {
		return value == 206 || value == 224;
	}

	protected final int childX(Widget child, int x) {
		int sum = 0;

		for (int i = 0; i < items.count() && items.itemAt(i) != child; i++) {
			sum += items.itemAt(i).width;
		}
		return sum + x;
	}

	protected final int childY(Widget child, int y) {
		return offsetOf(child) + y;
	}

}
