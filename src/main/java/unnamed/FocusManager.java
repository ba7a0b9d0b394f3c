package unnamed;

public final class FocusManager extends FocusPolicy {
    private ComponentList components;

    public final void setComponents(ComponentList sameAsList) {
        this.components = sameAsList;
    }
    public final boolean canMoveBackward() {
        for (int i = 0; i < components.count(); i += 1) {
            if (components.itemAt(i).getFocusPolicy().canMoveBackward()) {
                return true;
            }
        }

        return false;
    }
    public final boolean canMoveForward() {
        for (int i = 0; i < components.count(); i += 1) {
            if (components.itemAt(i).getFocusPolicy().canMoveForward()) {
                return true;
            }
        }

        return false;
    }
    public final void focusNearest() {
        RootPane screen = this.widget.getScreen();
        int bestDistance = 0;
        int matching = -1;

        for (int i = 0; i < components.count(); i += 1) {
            if (components.itemAt(i).getFocusPolicy().canMoveForward()) {
                int distance = screen.distanceSquared(components.itemAt(i));
                if ((matching == -1) ||
                        (bestDistance > distance && screen.isPainted())) {
                    bestDistance = distance;
                    matching = i;
                }
            }
        }

        if (matching != -1) {
            components.itemAt(matching).getFocusPolicy().focusNearest();
        }
    }
}
