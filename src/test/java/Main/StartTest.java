/*
 * Starts the MIDlet through Phone and checks what a user sees. The first start shows two splash
 * frames and then the flags screen on black. A saved language makes the next start go from the
 * splash to the menu. Pausing stops the canvas thread, and starting again resumes on the same
 * screen. A failure while painting shows an error alert. Each test assigns the phone field, and
 * the AfterEach hook stops whichever phone it holds last, so a test that restarts must reassign
 * it.
 */
package Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import unnamed.RootPane;

class StartTest {
    private Phone phone;

    @AfterEach
    void stop() {
        phone.stop();
    }

    @Test
    void startsThroughTheAdStandInShowsTheSplashFramesThenTheFlags() {
        phone = Phone.start();
        // The flag is a static that showAtStart sets and the shown code never clears, so it
        // records that a start in this JVM went through showAtStart.
        assertTrue(VservManager.startMainApp);

        // Each wait is chained on the screen before it, so the three screens are checked in the
        // order they appear.
        RootPane first = phone.waitForScreenAfter(null);
        assertEquals(Arrays.asList(0x8A1010), Phone.drawn(first).imageColors());
        RootPane second = phone.waitForScreenAfter(first);
        assertEquals(Arrays.asList(0x10108A), Phone.drawn(second).imageColors());

        RootPane flags = phone.waitForScreenAfter(second);
        // English focused (bright), German dimmed, on black
        assertEquals(Arrays.asList(0x3C5AC8, 0x6A5210), Phone.drawn(flags).imageColors());
        // Paints the flags screen into an offscreen image of the canvas's size, so the background
        // color can be read where no flag is drawn.
        Image screen = Image.createImage(phone.canvas().getWidth(), phone.canvas().getHeight());
        flags.paint(screen.getGraphics());
        assertEquals(0x000000, Phone.colorOf(screen));
    }

    @Test
    void nextStartGoesFromTheSplashStraightToTheMenuInTheSavedLanguage() {
        phone = Phone.startInGerman();
        // The German run is stopped before restart, so the second start works from the state that
        // run left.
        phone.stop();

        phone = phone.restart();
        Phone.Drawn menu = Phone.drawn(phone.passSplash());
        // The drawn texts are the failure message, so a mismatch shows what the menu held.
        assertTrue(menu.texts.contains("KIDNAPPING"), menu.texts.toString());
    }

    @Test
    void pauseStopsTheCanvasThreadAndStartResumesOnTheSameScreen() {
        phone = Phone.startInEnglish();
        RootPane menu = phone.screen();

        phone.app.pauseApp();
        // Phone.field reads the canvas's field named thread, which is not otherwise reachable from
        // the test.
        assertFalse(((Thread) Phone.field(phone.canvas(), "thread")).isAlive());

        phone.app.startApp();
        // assertSame requires the very same RootPane object, not a rebuilt menu.
        assertSame(menu, phone.screen());
        assertTrue(((Thread) Phone.field(phone.canvas(), "thread")).isAlive());
        // A key press after resuming shows that input reaches the screen again.
        phone.press(Canvas.DOWN);
        assertEquals(Arrays.asList("KIDNEYPING"), phone.drawn().red);
    }

    @Test
    void anExceptionWhilePaintingShowsTheErrorAlert() {
        phone = Phone.startInEnglish();

        // Only drawImage is overridden, and it throws, so the failure comes from inside the
        // canvas's own paint.
        phone.canvas().paint(new Graphics() {
            public void drawImage(Image image, int x, int y, int anchor) {
                throw new IllegalStateException("no screen");
            }
        });

        Display display = Display.getDisplay(phone.app);
        // Polls up to 100 times at 20 ms, about two seconds, because the alert is not current at
        // once.
        for (int i = 0; i < 100 && !(display.getCurrent() instanceof Alert); i++) {
            Phone.sleep(20);
        }
        Alert alert = (Alert) display.getCurrent();
        assertEquals("Error", alert.getTitle());
        assertEquals("no screen", alert.getString());
    }
}
