package Main;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

import unnamed.MenuScreen;
import unnamed.RootPane;

/**
 * Test helper: runs the MIDlet in-process on MicroEmulator's headless device,
 * set up as org.microemu.app.Headless does (--rms memory, --appclassloader
 * system), presses its keys and reads what its screen draws.
 */
public final class Phone {
    public final Application app;

    private Phone(Application app) {
        this.app = app;
    }

    /** Starts the MIDlet on a new headless phone, with empty record stores. */
    public static Phone start() {
        forgetStatics();
        Headless.main(new String[] {"--appclassloader", "system", "Main.Application"});
        return new Phone(Application.Current);
    }

    /** Starts on a new phone, passes the splash and picks English: the main menu. */
    public static Phone startInEnglish() {
        Phone phone = start();
        phone.passSplash();
        phone.fire();
        return phone;
    }

    /** Starts on a new phone, passes the splash and picks German: the main menu. */
    public static Phone startInGerman() {
        Phone phone = start();
        phone.passSplash();
        phone.press(Canvas.RIGHT);
        phone.fire();
        return phone;
    }

    /** Ends the MIDlet's canvas thread, so that it leaves the next test alone. */
    public void stop() {
        app.destroyApp(true);
    }

    /** Starts the MIDlet again in the same host, which keeps its record stores. */
    public Phone restart() {
        forgetStatics();
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        return new Phone(Application.Current);
    }

    /** The MIDlet's classes load once here: clear what a new class loader would start without. */
    private static void forgetStatics() {
        VservManager.startMainApp = false;
        Application.isStartInstanceRunning = false;
        Application.Current = null;
        LanguageSelector.instance = null;
        MenuScreen.instance = null;
    }

    public GameCanvas canvas() {
        return app._Ui;
    }

    public RootPane screen() {
        return (RootPane) field(canvas(), "screen");
    }

    /** Waits until a screen other than the given one is laid out and painted. */
    public RootPane waitForScreenAfter(RootPane old) {
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            RootPane now = screen();
            if (now != null && now != old && now.isPainted() && state() == 4) {
                return now;
            }
            sleep(20);
        }
        throw new AssertionError("no new screen");
    }

    /** From the start to the first screen after the splash frames. */
    public RootPane passSplash() {
        RootPane frame = waitForScreenAfter(null);
        while (drawn(frame).images.size() == 1 && drawn(frame).texts.isEmpty()) {
            frame = waitForScreenAfter(frame);
        }
        return frame;
    }

    private int state() {
        return ((Integer) field(canvas(), "state")).intValue();
    }

    /** Presses the key for a game action: Canvas.UP, DOWN, LEFT, RIGHT or FIRE. */
    public void press(int gameAction) {
        canvas().keyPressed(canvas().getKeyCode(gameAction));
    }

    /** Presses the keys for the given digits. */
    public void type(String digits) {
        for (int i = 0; i < digits.length(); i++) {
            canvas().keyPressed(digits.charAt(i));
        }
    }

    /** Presses the key for a game action the given number of times. */
    public void press(int gameAction, int times) {
        for (int i = 0; i < times; i++) {
            press(gameAction);
        }
    }

    /** Presses fire and waits for the screen the button leads to. */
    public RootPane fire() {
        RootPane old = screen();
        press(Canvas.FIRE);
        return waitForScreenAfter(old);
    }

    /** Pressed, then released, at the same point: a tap. */
    public void tap(int x, int y) {
        canvas().pointerPressed(x, y);
        canvas().pointerReleased(x, y);
    }

    /** Paints the screen and returns what it drew. */
    public static Drawn drawn(RootPane screen) {
        Drawn drawn = new Drawn();
        screen.paint(drawn);
        return drawn;
    }

    public Drawn drawn() {
        return drawn(screen());
    }

    /** The colour of an image's top left pixel. */
    public static int colorOf(Image image) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    public static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Graphics that records the strings and images drawn, with where and in which colour. */
    public static final class Drawn extends Graphics {
        public final List<String> texts = new ArrayList<String>();
        /** Strings drawn in red: the focused button's text. */
        public final List<String> red = new ArrayList<String>();
        /** Anchor points of the strings drawn, as {x, y}. */
        public final List<int[]> textAt = new ArrayList<int[]>();
        public final List<Image> images = new ArrayList<Image>();
        /** Top left corners of the images drawn, as {x, y}. */
        public final List<int[]> imageAt = new ArrayList<int[]>();
        private int color;
        private int clipX;
        private int clipY;
        private int clipWidth;
        private int clipHeight;

        public void drawString(String s, int x, int y, int anchor) {
            texts.add(s);
            textAt.add(new int[] {x, y});
            if (color == 0xFF0000) {
                red.add(s);
            }
        }

        public void drawImage(Image image, int x, int y, int anchor) {
            images.add(image);
            imageAt.add(new int[] {x, y});
        }

        /** Colours of the images drawn, in order. */
        public List<Integer> imageColors() {
            List<Integer> colors = new ArrayList<Integer>();
            for (Image image : images) {
                colors.add(Integer.valueOf(colorOf(image)));
            }
            return colors;
        }

        public void setColor(int rgb) {
            color = rgb;
        }

        public void setFont(Font font) {
        }

        public void fillRect(int x, int y, int width, int height) {
        }

        public void drawLine(int x1, int y1, int x2, int y2) {
        }

        public void setClip(int x, int y, int width, int height) {
            clipX = x;
            clipY = y;
            clipWidth = width;
            clipHeight = height;
        }

        public int getClipX() {
            return clipX;
        }

        public int getClipY() {
            return clipY;
        }

        public int getClipWidth() {
            return clipWidth;
        }

        public int getClipHeight() {
            return clipHeight;
        }
    }
}
