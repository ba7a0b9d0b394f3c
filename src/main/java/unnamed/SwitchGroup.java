package unnamed;

// Shows the second child while the focus policy reports
// a selection, otherwise the first one.
public final class SwitchGroup extends ItemGroup {
	private Widget first;
	private Widget second;

	public SwitchGroup(Widget first, Widget second) {
		super(new WidgetFocusPolicy(false));

		super.addItem(first);
		super.addItem(second);

		this.first = first;
		this.second = second;
	}

	public final Widget getActive() {
		if (getFocusPolicy().hasFocus()) {
			return second;
		} else {
			return first;
		}
	}
}
