/*
 * Walks the menu and story pages by keys, reading the focus from the string drawn in red. Each
 * story page shows a title, a picture and scrolling text above a row of buttons. Fire on these
 * buttons goes to the next story, back through the pages read, or to the menu. The info button
 * opens an about page, and Exit ends the MIDlet.
 */
package Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import javax.microedition.lcdui.Canvas;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.microemu.MIDletBridge;

class MenuTest {
    private Phone phone;

    @AfterEach
    void stop() {
        phone.stop();
    }

    @Test
    void aStoryPageShowsItsTitlePictureAndTextAndItsButtonsLeadOn() {
        phone = Phone.startInEnglish();
        assertEquals(Arrays.asList("MONSTER"), phone.drawn().red);

        Phone.Drawn page = Phone.drawn(phone.fire());
        assertEquals("Hairy Monster", page.texts.get(0));
        assertTrue(page.imageColors().contains(0x4A3B2A));
        assertTrue(page.texts.get(1).startsWith("One cold night"), page.texts.get(1));
        assertEquals(Arrays.asList(">>"), page.red);
        // down scrolls the story while >> keeps the focus
        phone.press(Canvas.DOWN);
        Phone.Drawn scrolled = phone.drawn();
        assertEquals(Arrays.asList(">>"), scrolled.red);
        assertTrue(scrolled.textAt.get(1)[1] < page.textAt.get(1)[1]);
        assertEquals(page.textAt.get(0)[1], scrolled.textAt.get(0)[1]);
        phone.press(Canvas.UP);
        assertEquals(page.textAt.get(1)[1], phone.drawn().textAt.get(1)[1]);
        // << is inactive right after the menu: left stops at Menu
        phone.press(Canvas.LEFT, 2);
        assertEquals(Arrays.asList("Menu"), phone.drawn().red);
        phone.press(Canvas.RIGHT);

        String[] next = {"Kidneyping", "Bride and Seek", "Old Woman", "Scuba Death", "Hairy Monster"};
        // Each fire on >> opens the next story in menu order; after Scuba Death it wraps round to
        // Hairy Monster.
        for (int i = 0; i < next.length; i++) {
            assertEquals(next[i], Phone.drawn(phone.fire()).texts.get(0));
        }

        phone.press(Canvas.LEFT);
        // One left step from >> reaches Menu, whose screen lists the titles in capitals.
        assertTrue(Phone.drawn(phone.fire()).texts.contains("SCUBA DEATH"));
    }

    @Test
    void backGoesThroughThePagesRead() {
        phone = Phone.startInEnglish();
        phone.fire();
        phone.fire();
        phone.fire();

        // Three pages in, << is active, so two left steps from >> now end on it.
        phone.press(Canvas.LEFT, 2);
        assertEquals(Arrays.asList("<<"), phone.drawn().red);
        assertEquals("Kidneyping", Phone.drawn(phone.fire()).texts.get(0));
        phone.press(Canvas.LEFT, 2);
        assertEquals("Hairy Monster", Phone.drawn(phone.fire()).texts.get(0));
        phone.press(Canvas.LEFT, 2);
        // Back on the first page read after the menu, << is inactive again and left stops at Menu.
        assertEquals(Arrays.asList("Menu"), phone.drawn().red);
    }

    @Test
    void theInfoPageShowsTheAboutTextAndItsBackButtonReturns() {
        phone = Phone.startInEnglish();
        phone.press(Canvas.DOWN, 5);
        phone.press(Canvas.LEFT);
        // the info button's active face
        assertTrue(phone.drawn().imageColors().contains(0x7CC064));

        Phone.Drawn info = Phone.drawn(phone.fire());
        assertEquals("Info", info.texts.get(0));
        assertEquals("About:", info.texts.get(1));

        // Presses down until Back alone is drawn red; the bound of 50 presses keeps the loop
        // finite if that never happens.
        for (int i = 0; i < 50 && !phone.drawn().red.equals(Collections.singletonList("Back")); i++) {
            phone.press(Canvas.DOWN);
        }
        assertTrue(Phone.drawn(phone.fire()).texts.contains("MONSTER"));
    }

    @Test
    void exitEndsTheMidletThroughTheAdStandIn() throws InterruptedException {
        phone = Phone.startInEnglish();
        phone.press(Canvas.DOWN, 5);
        Phone.Drawn menu = phone.drawn();
        assertEquals(Arrays.asList("Exit"), menu.red);
        // scrolled into view
        assertTrue(menu.textAt.get(menu.texts.indexOf("Exit"))[1] < phone.canvas().getHeight());

        phone.press(Canvas.FIRE);
        // Waits up to 100 × 20 ms, about 2 s, for the emulator's current MIDlet to stop being this
        // one.
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == phone.app; i++) {
            Phone.sleep(20);
        }
        assertTrue(MIDletBridge.getCurrentMIDlet() != phone.app);
        // The canvas's private thread field is read by reflection; the thread must end within 1000
        // ms once the MIDlet is gone.
        Thread canvasThread = (Thread) Phone.field(phone.canvas(), "thread");
        canvasThread.join(1000);
        assertFalse(canvasThread.isAlive());
    }
}
