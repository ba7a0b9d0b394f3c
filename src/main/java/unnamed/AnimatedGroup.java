/*
 * Cycles through a fixed set of frame widgets added as the group's items, each shown for the
 * milliseconds at the same index of the durations array; onTick moves to the next frame, wrapping
 * to the first, and notifies the host screen.
 */
package unnamed;

public final class AnimatedGroup extends ItemGroup implements Pausable {
	private int index;
	private long lastTime;
	private long[] durations;
	private int pauseDepth;

	public AnimatedGroup(Widget[] frames, long[] durations) {
		super(new WidgetFocusPolicy(false));
		show(true);

		for (int i = 0; i < frames.length; i++) {
			super.addItem(frames[i]);
		}

		this.durations = durations;

		index = 0;
		lastTime = 0;
		pauseDepth = 0;
	}

	public final void pause() {
		pauseDepth++;
	}

	public final void resume() {
		pauseDepth--;
	}

	public final void reset() {
		index = 0;
	}

	public final Widget getActive() {
		return items.itemAt(index);
	}

	// Advances to the next frame once the duration
	// of the current frame has elapsed.
	public final void onTick() {

		if (pauseDepth > 0) {
			if (lastTime == 0) {
				lastTime = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - lastTime > durations[index]) {
				// With 3 frames, index 2 becomes (2 + 1) % 3 = 0.
				index = (index + 1) % items.count();
				lastTime = System.currentTimeMillis();

				getScreen().notifyHost();
			}
		}
	}
}
