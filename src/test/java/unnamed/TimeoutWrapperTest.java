/*
 * Puts an AnimatedGroup of two frames, each shown for 100 ms, inside a TimeoutWrapper with a 500
 * ms delay and a callback that counts its runs. The test drives it through a RootPane with key
 * presses, ticks and real sleeps. It checks that the frames blink while the action waits, and that
 * the action runs once after the delay, with the first frame shown again.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import Main.Phone;

class TimeoutWrapperTest extends OnPhone {
    @Test
    void aPressRunsTheActionOnceHalfASecondLaterWhileTheFramesBlink() {
        // A one-element array, so the anonymous callback can increment a count the test reads.
        final int[] runs = {0};
        ClampedView up = new ClampedView(10, 10, false, false);
        AnimatedGroup frames = new AnimatedGroup(
            new Widget[] {up, new ClampedView(10, 10, false, false)}, new long[] {100, 100});
        TimeoutWrapper button = new TimeoutWrapper(new Callback() {
            public void run() {
                runs[0]++;
            }
        }, 500, frames, frames);
        RootPane screen = new RootPane(button);
        screen.setHost(phone.canvas());
        screen.setBounds(0, 0, 50, 50);

        screen.keyPressed(225);
        screen.tick();
        Phone.sleep(150);
        screen.tick();
        // A second key press during the wait does not run the callback early.
        screen.keyPressed(205);
        assertEquals(0, runs[0]);
        assertSame(frames.items.itemAt(1), frames.getActive());

        // Another 450 ms makes about 600 ms since the first press, past the 500 ms delay. The two
        // ticks then run the action and return the group to its first frame.
        Phone.sleep(450);
        screen.tick();
        screen.tick();
        assertEquals(1, runs[0]);
        assertSame(up, frames.getActive());
    }
}
