package unnamed;

public class LoopingGroup extends FocusPolicy {

	private boolean looping;

	public LoopingGroup(boolean looping) {

		this.looping = looping;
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

		return looping;
	}

	public final void setLooping(boolean looping) {

		this.looping = looping;
	}

	public void requestFocus() {

		widget.getScreen().setFocused(widget);

		if (widget.hasParent())
			widget.getParent().arrange(widget, 0, 0, widget.width, widget.height);
	}
}
