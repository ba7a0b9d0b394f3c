package unnamed;

import java.util.Vector;

/** Ordered list of peer widgets that the layout and focus logic operate over. */
public final class ComponentList {
    /** Backing storage; entries are Widget instances. Capacity grows in steps of 5. */
    private Vector items = new Vector(5, 5);
    
    /** Number of registered components. */
    public final int count() {
        return items.size();
    }
    /** Returns the component at the given index, cast to Widget. */
    public final Widget itemAt(int idx) {
        return (Widget) items.elementAt(idx);
    }
    /** Removes the component at the given index from the list. */
    public final void removeAt(int idx) {
        items.removeElementAt(idx);
    }
    /** Appends the given component to the end of the list. */
    public final void add(Widget item) {
        items.addElement(item);
    }
    /** Sets each registered component's screen root to the given pane. */
    public final void setRoot(RootPane screen) {
        for (int i = 0; i < items.size(); i += 1) {
            itemAt(i).setScreen(screen);
        }
    }
    /** Forwards the tick event to every registered component. */
    public final void tick() {
        for (int i = 0; i < items.size(); i += 1) {
            itemAt(i).onTick();
        }
    }
    /** Calls layoutContent() on every registered component. */
    public final void layoutAll() {
        for (int i = 0; i < items.size(); i += 1) {
            itemAt(i).layoutContent();
        }
    }
    /** Sets the given width and height on every registered component. */
    public final void setSize(int width, int height) {
        for (int i = 0; i < items.size(); i += 1) {
            itemAt(i).setSize(width, height);
        }
    }
    /** Calls adjustSize(width, height) on every registered component. */
    public final void adjustSize(int width, int height) {
        for (int i = 0; i < items.size(); i += 1) {
            itemAt(i).adjustSize(width, height);
        }
    }
    /** Calls limitSize(width, height) on every registered component. */
    public final void limitSize(int width, int height) {
        for (int i = 0; i < items.size(); i += 1) {
            itemAt(i).limitSize(width, height);
        }
    }
    /** True when any registered component can scroll further down. */
    public final boolean anyCanScrollDown() {
        for (int i = 0; i < items.size(); i += 1) {
            if (itemAt(i).canScrollDown()) return true;
        }
        return false;
    }
    /** True when any registered component can scroll further right. */
    public final boolean anyCanScrollRight() {
        for (int i = 0; i < items.size(); i += 1) {
            if (itemAt(i).canScrollRight()) return true;
        }
        return false;
    }
    /** True when any registered component can scroll further up. */
    public final boolean anyCanScrollUp() {
        for (int i = 0; i < items.size(); i += 1) {
            if (itemAt(i).canScrollUp()) return true;
        }
        return false;
    }
    /** True when any registered component can scroll further left. */
    public final boolean anyCanScrollLeft() {
        for (int i = 0; i < items.size(); i += 1) {
            if (itemAt(i).canScrollLeft()) return true;
        }
        return false;
    }
}
