package unnamed;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import Main.Phone;

/** Base of the rules' tests: a started phone gives them fonts, and a canvas to repaint. */
abstract class OnPhone {
    static Phone phone;

    @BeforeAll
    static void start() {
        phone = Phone.start();
    }

    @AfterAll
    static void stop() {
        phone.stop();
    }
}
