package unnamed;

/**
 * Told when a countdown starts (pause) and when it ends (resume, reset).
 */
public interface Pausable {
    void pause();

    void resume();

    void reset();
}
