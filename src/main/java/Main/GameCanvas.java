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
        GameCanvas gamecanvas = this;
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
        state = 3;
    }

    public final void show() {
        Display.getDisplay(Application.Current).setCurrent(this);
        if (!running) {
            running = true;
            (thread = new Thread(this)).start();
        }
        requestRepaint();
    }

    public final void stop() {
        if (running) {
            running = false;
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
                    long l;
                    if ((l = 40L - (System.currentTimeMillis() - lastFrameTime)) < 40L)
                        l = 40L;
                    if (l > 0L)
                        try
                        {
                            System.gc();
                            lastGcTime = System.currentTimeMillis();
                            Thread.sleep(l);
                        }
                        catch (InterruptedException interruptedexception) { }
                }
                lastFrameTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            showError(e);
        }
    }

    protected final void keyPressed(int i) {
        try {
            // Typing 1397 on the number keys turns on the debug overlay
            if (i >= 48 && i <= 57) {
                digitBuffer = digitBuffer % 1000 * 10 + (i - 48);
                if (digitBuffer == 1397)
                    showDebug = true;
            }
            if (state == 4)
                screen.keyPressed(keyMapper.map(i));
        } catch (Exception exception) {
            showError(exception);
        }
    }

    public final synchronized void requestRepaint() {
        redrawPending = true;
        repaint();
    }

    public final synchronized void paint(Graphics g) {
        try {
            if (state != 4)
                return;
            if (width != getWidth() || height != getHeight()) {
                updateSize();
                redrawPending = true;
            }
            GameCanvas gamecanvas = this;
            if (gamecanvas.backBuffer == null || gamecanvas.width != gamecanvas.backBuffer.getWidth() || gamecanvas.height != gamecanvas.backBuffer.getHeight()) {
                gamecanvas.backBuffer = null;
                gamecanvas.backBuffer = Image.createImage(gamecanvas.width, gamecanvas.height);
            }
            Image image = gamecanvas.backBuffer;
            if (redrawPending) {
                screen.paint(image.getGraphics());
                redrawPending = false;
            }
            g.drawImage(image, 0, 0, 20);
            Graphics graphics = g;
            gamecanvas = this;
            if (showDebug) {
                gamecanvas.frames++;
                graphics.setClip(0, 0, gamecanvas.width, gamecanvas.height);
                StringBuffer stringbuffer;
                (stringbuffer = new StringBuffer()).append("").append(gamecanvas.width);
                stringbuffer.append(" x ");
                stringbuffer.append(gamecanvas.height);
                stringbuffer.append("\n");
                stringbuffer.append(gamecanvas.frames);
                stringbuffer.append("\n");
                stringbuffer.append(gamecanvas.keyMapper.getDebugText());
                stringbuffer.append("\n");
                stringbuffer.append("Mem: ");
                stringbuffer.append(Runtime.getRuntime().freeMemory());
                stringbuffer.append("\n");
                stringbuffer.append("Last GC: ");
                stringbuffer.append(System.currentTimeMillis() - gamecanvas.lastGcTime);
                stringbuffer.append(" ms");
                TextModel textmodel = new TextModel(stringbuffer.toString());
                FontSet fontset = new FontSet(Font.getDefaultFont(), 0xff0000);
                textmodel.wrap(fontset, gamecanvas.width);
                textmodel.drawLines(graphics, fontset, 0, textmodel.lineCount() - 1, 10, 10, 20);
            }
        } catch (Exception e) {
            showError(e);
        }
    }

    protected final void pointerPressed(int i, int j) {
        try {
            if (screen != null)
                screen.pressAt(i, j);
        } catch (Exception exception) {
            showError(exception);
        }
    }

    protected final void pointerDragged(int i, int j) {
        try {
            if (screen != null)
                screen.dragAt(i, j);
        } catch (Exception exception) {
            showError(exception);
        }
    }

    protected final void pointerReleased(int i, int j) {
        try {
            if (screen != null)
                screen.tapAt(i, j);
        } catch (Exception exception) {
            showError(exception);
        }
    }

    private static void showError(Exception exception) {
        Alert alert = new Alert("Error", exception.getMessage(), null, AlertType.INFO);
        Display.getDisplay(Application.Current).setCurrent(alert);
    }

    private Thread thread;
    private volatile boolean running;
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
