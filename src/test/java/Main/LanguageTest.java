/*
 * Checks that picking a flag stores the language in record store "data" and shows the menu and
 * stories in it, and that the menu's language button leads back to the flags.
 */
package Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import unnamed.RootPane;

class LanguageTest {
    private Phone phone;

    @AfterEach
    void stop() {
        phone.stop();
    }

    @Test
    void pickingAFlagSavesTheLanguageAndShowsTheMenuInIt() throws Exception {
        phone = Phone.start();
        RootPane flags = phone.passSplash();
        phone.press(Canvas.RIGHT);
        // German bright now, English dimmed
        assertEquals(Arrays.asList(0x1C2A5A, 0xF0C020), Phone.drawn(flags).imageColors());
        // Left, then right, moves the focus off German and back again, so the fire below still
        // picks German.
        phone.press(Canvas.LEFT);
        phone.press(Canvas.RIGHT);

        Phone.Drawn menu = Phone.drawn(phone.fire());

        assertEquals(Arrays.asList("MONSTER", "KIDNAPPING", "DIE BRAUT", "ALTE FRAU", "TAUCHTOD"),
                menu.texts.subList(0, 5));
        // centred one above the other
        Font bold = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
        // Treating each anchor x as the string's left edge, x plus half the bold width gives the
        // centre; the two centres may differ by 1 pixel from the halving.
        assertEquals(menu.textAt.get(0)[0] + bold.stringWidth("MONSTER") / 2,
                menu.textAt.get(1)[0] + bold.stringWidth("KIDNAPPING") / 2, 1);
        // Phone.start empties the record stores, so record 1 can only come from this pick; it is
        // read back as one UTF string.
        RecordStore store = RecordStore.openRecordStore("data", false);
        byte[] saved = store.getRecord(1);
        store.closeRecordStore();
        assertEquals("de", new DataInputStream(new ByteArrayInputStream(saved)).readUTF());
    }

    @Test
    void theMenusLanguageButtonLeadsBackToTheFlags() {
        phone = Phone.startInGerman();
        phone.press(Canvas.DOWN, 5);
        phone.press(Canvas.RIGHT);

        Phone.Drawn flags = Phone.drawn(phone.fire());
        assertEquals(2, flags.images.size());
        assertTrue(flags.texts.isEmpty());

        // A fire with no key pressed picks the flag that holds the focus, and the English title
        // shows the menu came back in English.
        Phone.Drawn menu = Phone.drawn(phone.fire());
        assertTrue(menu.texts.contains("KIDNEYPING"), menu.texts.toString());
    }

    @Test
    void theGermanStoriesOpenUnderTheirOwnTitles() {
        phone = Phone.startInGerman();
        phone.press(Canvas.DOWN, 2);

        Phone.Drawn bride = Phone.drawn(phone.fire());
        // The page's lines are joined with spaces, so the check holds however the text is wrapped.
        String page = String.join(" ", bride.texts);
        assertTrue(page.startsWith("Die Braut und die Suche Während des Hochzeitsempfangs"), page);
        assertEquals("Alte Frau", Phone.drawn(phone.fire()).texts.get(0));
        assertEquals("Tauchtod", Phone.drawn(phone.fire()).texts.get(0));
    }
}
