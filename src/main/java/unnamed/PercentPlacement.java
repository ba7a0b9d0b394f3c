package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PercentPlacement extends WidgetWrapper {

	// Wraps a widget and surrounds it with margins given as
	// percentages of the content's own width and height.

	private int xOffset;
	private int xSpan;

	private int yOffset;
	private int ySpan;

	// Allocates a wrapper on the content widget, using the same percentage
	// for the leading and the trailing margin in each direction.
	//
	public PercentPlacement(int xPercent, int yPercent, Widget content) {

		this(xPercent, xPercent,
				yPercent, yPercent, content);
	}

	// Allocates a wrapper for the content widget.
	// The offset is the margin before the content and the span the margin
	// after it, both in percent of the content size; the wrapper is enlarged
	// by their sum.
	//
	public PercentPlacement(int xOffset, int xSpan, int yOffset, int ySpan, Widget content) {

		super(content);
		this.xOffset = xOffset;
		this.xSpan = xSpan;
		this.yOffset = yOffset;
		this.ySpan = ySpan;
	}

	protected final int mapX(int value) {
		return findBound(value, xOffset + xSpan);
	}

	protected final int mapY(int value) {
		return findBound(value, yOffset + ySpan);
	}


	// Picks the smallest boundary, such that the boundary scaled
	// by the given percentage is at least the provided value
	//
	private int findBound(int value, int span) {

		int bound = value * 100 / (span + 100);

		while (scaleBy(bound, span) < value) {
			bound++;
		}

		return bound;
	}

	// Enlarges a horizontal or vertical size by the given percentage
	//
	private static int scaleBy(int bound, int amount) {
		return bound + (bound * amount) / 100;
	}

	// Calculates the content width by scaling by
	// a percentage proportional to the span
	protected final int contentWidth() {
		return scaleBy(content.width, xOffset + xSpan);
	}

	// Calculates the content height by scaling by
	// a percentage proportional to the span
	protected final int contentHeight() {
		return scaleBy(content.height, yOffset + ySpan);

	}

	public final void paintAligned(Graphics g, int x, int y) {

		int contentX = x + (content.width * xOffset) / 100;
		int contentY = y + (content.height * yOffset) / 100;

		setClipRect(g, contentX, contentY, content.width, content.height);
		content.paint(g, contentX, contentY);
	}
}
