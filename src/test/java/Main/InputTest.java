/*
 * Drives the MIDlet's canvas with pointer and key events on a headless phone, then checks the
 * screens and debug overlay it paints.
 */
package Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import unnamed.RootPane;

class InputTest {
    private Phone phone;

    @AfterEach
    void stop() {
        phone.stop();
    }

    @Test
    void pressFocusesReleasePressesAndDragScrolls() {
        phone = Phone.start();
        // a drag on the splash, where nothing takes the focus, scrolls nothing and is no error
        phone.waitForScreenAfter(null);
        phone.canvas().pointerPressed(10, 10);
        phone.canvas().pointerDragged(10, 40);
        Phone.sleep(100);
        // Phone.sleep gives the canvas thread 100 ms to handle both events before the current
        // displayable is checked.
        assertFalse(Display.getDisplay(phone.app).getCurrent() instanceof Alert);

        RootPane flags = phone.passSplash();
        int[] german = Phone.drawn(flags).imageAt.get(1);

        // A press alone moves the focus to the German flag, so the image colours change at once;
        // only the release acts on it and leads on.
        phone.canvas().pointerPressed(german[0] + 5, german[1] + 5);
        assertEquals(Arrays.asList(0x1C2A5A, 0xF0C020), Phone.drawn(flags).imageColors());
        phone.canvas().pointerReleased(german[0] + 5, german[1] + 5);
        phone.waitForScreenAfter(flags);

        Phone.Drawn page = Phone.drawn(phone.fire());
        int[] line = page.textAt.get(1);
        phone.canvas().pointerPressed(line[0] + 2, line[1] + 2);
        // The drag goes from line[1] + 2 to line[1] - 28, which is 30 pixels up, so the second
        // string drawn should move up by 30.
        phone.canvas().pointerDragged(line[0] + 2, line[1] - 28);
        assertEquals(line[1] - 30, phone.drawn().textAt.get(1)[1]);
    }

    @Test
    void typing1397TurnsOnTheDebugOverlay() {
        phone = Phone.startInEnglish();
        Phone.Drawn before = new Phone.Drawn();
        phone.canvas().paint(before);
        assertTrue(before.texts.isEmpty());

        phone.type("1397");
        Phone.Drawn after = new Phone.Drawn();
        phone.canvas().paint(after);
        // Typing '7' sends key code 55, Canvas.KEY_NUM7, which KeyMapper maps to 200 + 7 = 207;
        // the overlay shows this last key.
        assertTrue(after.texts.contains("Key: 55 -> 207"), after.texts.toString());
    }
}
