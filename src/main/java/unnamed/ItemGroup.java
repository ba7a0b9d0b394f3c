package unnamed;

import javax.microedition.lcdui.Graphics;

// Abstract super-class for widgets with several children,
// of which one is active at a time.
//
public abstract class ItemGroup extends RelativeWidget {

	protected ComponentList items;

	// Allocates a container with a policy. Its size depends on the children
	// and is computed once they are laid out
	public ItemGroup(FocusPolicy policy) {

		super(policy);
		this.items = new ComponentList();
	}

	public final void addItem(Widget item) {
		items.add(item);

		item.setParent(this);
	}

	public final void setScreen(RootPane root) {

		super.setScreen(root);
		items.setRoot(root);
	}

	public final void layoutContent() {
		items.layoutAll();
		recomputeSize();
	}

	public final void setSize(int width, int height) {
		items.setSize(width, height);
		recomputeSize();
	}

	public final void adjustSize(int width, int height) {
		items.adjustSize(width, height);
		recomputeSize();
	}

	public final void limitSize(int width, int height) {
		items.limitSize(width, height);
		recomputeSize();
	}

	// Recomputes the size of the group from the largest child width and height
	private void recomputeSize() {
		width = 0;
		height = 0;

		for (int i = 0; i < items.count(); i++) {
			if (width < items.itemAt(i).width)
				width = items.itemAt(i).width;

			if (height < items.itemAt(i).height)
				height = items.itemAt(i).height;
		}
	}

	// ------------ Methods for querying the status of the items --------

	// The group can scroll only when every child can
	public final boolean canScrollDown() {
		boolean can = true;

		for (int i = 0; can && i < items.count(); i++) {
			can = items.itemAt(i).canScrollDown();
		}

		return can;
	}

	public final boolean canScrollRight() {
		boolean can = true;

		for (int i = 0; can && i < items.count(); i++) {
			can = items.itemAt(i).canScrollRight();
		}

		return can;
	}

	public final boolean canScrollUp() {
		boolean can = true;

		for (int i = 0; can && i < items.count(); i++) {
			can = items.itemAt(i).canScrollUp();
		}

		return can;
	}

	public final boolean canScrollLeft() {
		boolean can = true;

		for (int i = 0; can && i < items.count(); i++) {
			can = items.itemAt(i).canScrollLeft();
		}

		return can;
	}

	// ------------------------- Methods for accessing the contents and the items -------------

	// Returns the child that is currently active and painted
	public abstract Widget getActive();

	// Delegates the lookup at the given coordinates to the active child
	public final Widget findChildAt(int x, int y) {
		return getActive().findChildAt(x, y);
	}


	// The active element is centered horizontally and vertically
	// within the size of this group.
	protected final void paintContent(Graphics g, int x, int y) {
		Widget active = getActive();

		final int horMargin = width - active.width;
		int leftMargin = x + horMargin / 2;

		final int verMargin = height - active.height;
		int topMargin = y + verMargin / 2;

		active.paint(g, leftMargin, topMargin);
	}
	
}
