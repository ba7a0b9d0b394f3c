/*
 * Full-screen canvas with a worker thread that drives a RootPane. It draws into a back buffer and
 * forwards key and pointer input to the pane. state starts at 2 (no pane) and becomes 3 when
 * setScreen installs a pane; the thread then lays the pane out and switches to 4. In state 4 the
 * thread ticks the pane on every pass, and paint and keyPressed act on it. requestRepaint marks
 * the buffer stale so the next paint redraws the pane instead of only copying the buffer; errors
 * in the loop, in painting or in input handling are shown in an Alert.
 */
package Main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.FontSet;
import unnamed.KeyMapper;
import unnamed.RootPane;
import unnamed.TextModel;

public final class GameCanvas extends Canvas implements Runnable {

    public GameCanvas() {
        lastFrameTime = 0L;
        lastGcTime = 0L;
        previousState = 0;
        thread = null;
        running = false;
        state = 2;
        redrawPending = false;
        keyMapper = new KeyMapper(this);
        screen = null;
        backBuffer = null;
        updateSize();
    }

    private void updateSize() {
        width = getWidth();
        height = getHeight();
        if (screen != null)
            screen.setBounds(0, 0, width, height);
    }

    public final synchronized void setScreen(RootPane rootpane) {
        screen = rootpane;
        screen.setHost(this);
        // The worker sees 3 on its next pass and lays the pane out before any tick or paint uses
        // it.
        state = 3;
    }

    public final void show() {
        Display.getDisplay(Application.Current).setCurrent(this);
        // Starts at most one worker thread; calling show again only repaints.
        if (!running) {
            running = true;
            (thread = new Thread(this)).start();
        }
        requestRepaint();
    }

    public final void stop() {
        if (running) {
            running = false;
            // Skipping the join when stop runs on the worker itself keeps the thread from waiting
            // forever on its own end.
            if (thread != Thread.currentThread())
                try {
                    thread.join();
                } catch (InterruptedException interruptedexception) {
                    return;
                }
        }
    }

    public final void run() {
        try {
            while (running) {
                // Recorded so that a pass which changes state skips the sleep; after the switch
                // from 3 to 4 the loop ticks at once.
                previousState = state;
                switch (state) {
                    case 3:
                        screen.setBounds(0, 0, width, height);
                        state = 4;
                        requestRepaint();
                        break;
                    case 4:
                        screen.tick();
                        break;
                    default:
                        break;
                }
                if (running && previousState == state) {
                    // Time left in a 40 ms frame, which the clamp below raises to at least 40: a
                    // 15 ms frame gives 25, raised to 40, so every unchanged pass sleeps 40 ms or
                    // more.
                    long delay = 40L - (System.currentTimeMillis() - lastFrameTime);
                    if (delay < 40L)
                        delay = 40L;
                    if (delay > 0L)
                        try
                        {
                            // Each pass ends with a collection, and its time feeds the "Last GC"
                            // line of the debug overlay.
                            System.gc();
                            lastGcTime = System.currentTimeMillis();
                            Thread.sleep(delay);
                        }
                        catch (InterruptedException interruptedexception) { }
                }
                lastFrameTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            showError(e);
        }
    }

    protected final void keyPressed(int keyCode) {
        try {
            // Typing 1397 on the number keys turns on the debug overlay
            if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
                // Keeps the last four digits: with 1139 in the buffer, pressing 7 gives 139 * 10 +
                // 7 = 1397.
                digitBuffer = digitBuffer % 1000 * 10 + (keyCode - KEY_NUM0);
                if (digitBuffer == 1397)
                    showDebug = true;
            }
            // Keys reach the pane only after it has been laid out.
            if (state == 4)
                screen.keyPressed(keyMapper.map(keyCode));
        } catch (Exception exception) {
            showError(exception);
        }
    }

    /**
     * Synchronized with paint, so a request made during a paint is not lost when paint clears the
     * flag.
     */
    public final synchronized void requestRepaint() {
        redrawPending = true;
        repaint();
    }

    public final synchronized void paint(Graphics g) {
        try {
            if (state != 4)
                return;
            // A size change lays the pane out again and forces a full redraw.
            if (width != getWidth() || height != getHeight()) {
                updateSize();
                redrawPending = true;
            }
            if (backBuffer == null || width != backBuffer.getWidth() || height != backBuffer.getHeight()) {
                // Dropping the old buffer first lets its memory be reclaimed before the new one is
                // allocated.
                backBuffer = null;
                backBuffer = Image.createImage(width, height);
            }
            if (redrawPending) {
                screen.paint(backBuffer.getGraphics());
                redrawPending = false;
            }
            g.drawImage(backBuffer, 0, 0, Graphics.TOP | Graphics.LEFT);
            if (showDebug) {
                frames++;
                g.setClip(0, 0, width, height);
                StringBuffer stringbuffer = new StringBuffer();
                stringbuffer.append(width);
                stringbuffer.append(" x ");
                stringbuffer.append(height);
                stringbuffer.append("\n");
                stringbuffer.append(frames);
                stringbuffer.append("\n");
                stringbuffer.append(keyMapper.getDebugText());
                stringbuffer.append("\n");
                stringbuffer.append("Mem: ");
                stringbuffer.append(Runtime.getRuntime().freeMemory());
                stringbuffer.append("\n");
                stringbuffer.append("Last GC: ");
                stringbuffer.append(System.currentTimeMillis() - lastGcTime);
                stringbuffer.append(" ms");
                TextModel textmodel = new TextModel(stringbuffer.toString());
                FontSet fontset = new FontSet(Font.getDefaultFont(), 0xff0000);
                textmodel.wrap(fontset, width);
                // Red text in the default font, wrapped to the screen width and drawn at 10,10
                // over the finished frame.
                textmodel.drawLines(g, fontset, 0, textmodel.lineCount() - 1, 10, 10, Graphics.TOP | Graphics.LEFT);
            }
        } catch (Exception e) {
            showError(e);
        }
    }

    protected final void pointerPressed(int x, int y) {
        try {
            // Pointer events need only a pane, not state 4, so they can reach it before its first
            // layout.
            if (screen != null)
                screen.pressAt(x, y);
        } catch (Exception exception) {
            showError(exception);
        }
    }

    protected final void pointerDragged(int x, int y) {
        try {
            if (screen != null)
                screen.dragAt(x, y);
        } catch (Exception exception) {
            showError(exception);
        }
    }

    protected final void pointerReleased(int x, int y) {
        try {
            if (screen != null)
                screen.tapAt(x, y);
        } catch (Exception exception) {
            showError(exception);
        }
    }

    private static void showError(Exception exception) {
        // Replaces the canvas as the current screen; the message is null for exceptions that carry
        // none.
        Alert alert = new Alert("Error", exception.getMessage(), null, AlertType.INFO);
        Display.getDisplay(Application.Current).setCurrent(alert);
    }

    private Thread thread;
    private volatile boolean running;
    /**
     * Written by the worker and by setScreen, and read from the platform's paint and input
     * callbacks, hence volatile.
     */
    private volatile int state;
    private volatile boolean redrawPending;
    private KeyMapper keyMapper;
    private int digitBuffer = 0;
    private boolean showDebug = false;
    private long lastFrameTime;
    private long lastGcTime;
    private int previousState;
    private int width;
    private int height;
    private Image backBuffer;
    private RootPane screen;
    private int frames = 0;
}
