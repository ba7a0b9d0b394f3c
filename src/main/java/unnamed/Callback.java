package unnamed;

/** An action run by a widget or a screen. */
public interface Callback {
    void run();
}
