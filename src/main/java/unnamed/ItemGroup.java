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

	public final void setSize(int i, int layout) {
		items.setSize(i, layout);
		recomputeSize();
	}

	public final void adjustSize(int i, int j) {
		items.adjustSize(i, j);
		recomputeSize();
	}

	public final void limitSize(int i, int j) {
		items.limitSize(i, j);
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
		boolean show = true;

		for (int i = 0; show && i < items.count(); i++) {
			show = items.itemAt(i).canScrollDown();
		}

		return show;
	}

	public final boolean canScrollRight() {
		boolean hidden = true;

		for (int i = 0; hidden && i < items.count(); i++) {
			hidden = items.itemAt(i).canScrollRight();
		}

		return hidden;
	}

	public final boolean canScrollUp() {
		boolean inactive = true;

		for (int i = 0; inactive && i < items.count(); i++) {
			inactive = items.itemAt(i).canScrollUp();
		}

		return inactive;
	}

	public final boolean canScrollLeft() {
		boolean inactive = true;

		for (int i = 0; inactive && i < items.count(); i++) {
			inactive = items.itemAt(i).canScrollLeft();
		}

		return inactive;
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
