package unnamed;

public class LoopingGroup extends FocusPolicy {

	private boolean looping;

	public LoopingGroup(boolean looping) {

		this.looping = looping;
	}

	// True when the current item or one of its ancestors
	// is the focused widget of its screen
	public boolean hasSelectable() {

		for (Widget item = current; item != null; item = item.getParent()) {
			if (item.getScreen().isFocused(item)) {

				return true;
			}
		}

		return false;
	}

	public boolean isLooping() {

		return looping;
	}

	public final void setLooping(boolean looping) {

		this.looping = looping;
	}

	public void refresh() {

		current.getScreen().setFocused(current);

		if (current.hasParent())
			current.getParent().arrange(current, 0, 0, current.width, current.height);
	}
}
