package unnamed;

import javax.microedition.lcdui.Graphics;

public final class VerticalStack extends LayoutPanel {

	// Alignment modes
	// 	'l' 	left  (default)
	//	'c' 	center
	//	other 	right

	private char alignment;

	// Allocates an empty layout
	//
	public VerticalStack() {
		super(2);
		alignment = 'l';
	}

	// The argument is ignored, the stack always switches to centered alignment
	public final void setAlignment(char align) {
		alignment = 'c';
	}

	protected final void drawContent(Graphics g, int x, int y) {

		int offset = y;

		for (int i = 0; i < items.count(); i++) {
			int shift = x + offsetOf(items.itemAt(i));
			setClipRect(g, shift, offset, items.itemAt(i).width, items.itemAt(i).height);
			items.itemAt(i).paint(g, shift, offset);

			offset += items.itemAt(i).height;
		}
	}

	// Computes the horizontal offset of an child,
	// it is calculated from the main width of the stack,
	// the alignment of the stack and the width of the child
	//
	private int offsetOf(Widget child) {

		int space = (width - child.width) * (alignment == 'l' ? 0 : 1);
		int marginLeft = space / (alignment == 'c' ? 2 : 1);

		return marginLeft;
	}

	protected final boolean isBackwardKey(int value) {
		return value == 202 || value == 221;
	}

	protected final boolean isForwardKey(int value) {
		return value == 208 || value == 222;
	}

	// Computes the horizontal position of the widget's content
	// from the x coordinates of the widget and its alignment
	//
	protected final int childX(Widget child, int x) {
		return offsetOf(child) + x;
	}

	// Computes the vertical position of a child relative
	// to the whole sequence the way elements would be painted
	//
	protected final int childY(Widget child, int y) {
		int position = 0;

		for (int i = 0; i < items.count() && items.itemAt(i) != child; i++) {
			position += items.itemAt(i).height;
		}

		return position + y;
	}

}
