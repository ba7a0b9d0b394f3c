package unnamed;

public class WidgetFocusPolicy extends FocusPolicy {

	private boolean focusable;

	public WidgetFocusPolicy(boolean focusable) {

		this.focusable = focusable;
	}

	// True when the current item or one of its ancestors
	// is the focused widget of its screen
	public boolean hasFocus() {

		for (Widget item = widget; item != null; item = item.getParent()) {
			if (item.getScreen().isFocused(item)) {

				return true;
			}
		}

		return false;
	}

	public boolean canFocus() {

		return focusable;
	}

	public final void setFocusable(boolean focusable) {

		this.focusable = focusable;
	}

	public void requestFocus() {

		widget.getScreen().setFocused(widget);

		if (widget.hasParent())
			widget.getParent().arrange(widget, 0, 0, widget.width, widget.height);
	}
}
