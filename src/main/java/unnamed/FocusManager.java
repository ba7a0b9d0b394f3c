/*
 * Acts as one focus policy for a group of components by delegating to each component's own focus
 * policy. hasFocus and canFocus report true as soon as any member does, and requestFocus hands the
 * request to a single focusable member, so setComponents must be called first.
 */
package unnamed;

public final class FocusManager extends FocusPolicy {
    private ComponentList components;

    public final void setComponents(ComponentList components) {
        this.components = components;
    }
    public final boolean hasFocus() {
        for (int i = 0; i < components.count(); i += 1) {
            if (components.itemAt(i).getFocusPolicy().hasFocus()) {
                return true;
            }
        }

        return false;
    }
    public final boolean canFocus() {
        for (int i = 0; i < components.count(); i += 1) {
            if (components.itemAt(i).getFocusPolicy().canFocus()) {
                return true;
            }
        }

        return false;
    }
    public final void requestFocus() {
        RootPane screen = this.widget.getScreen();
        int bestDistance = 0;
        int matching = -1;

        for (int i = 0; i < components.count(); i += 1) {
            if (components.itemAt(i).getFocusPolicy().canFocus()) {
                int distance = screen.distanceSquared(components.itemAt(i));
                // The first focusable member is always taken. A later one replaces it only when it
                // is strictly closer and the screen has been painted, so before painting the first
                // focusable member wins. For example, on a painted screen distances 9 then 4 pick
                // the second member.
                if ((matching == -1) ||
                        (bestDistance > distance && screen.isPainted())) {
                    bestDistance = distance;
                    matching = i;
                }
            }
        }

        if (matching != -1) {
            components.itemAt(matching).getFocusPolicy().requestFocus();
        }
    }
}
