/*
 * Entry point of the MIDlet. While VservManager.startMainApp is false, startApp runs
 * VservManager.showAtStart only once, guarded by isStartInstanceRunning. Once startMainApp is
 * true, startApp creates the GameCanvas on first use, shows the menu screen and displays the
 * canvas. Pausing or destroying stops the canvas thread, and CloseApplication stops it before
 * calling showAtEnd.
 */
package Main;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.MenuScreen;

public class Application extends MIDlet {

    /**
     * Set in the constructor; other classes reach the display and the canvas through it.
     */
    public static Application Current;
    public GameCanvas _Ui;
    static Hashtable configHashTable;
    static boolean isStartInstanceRunning;

    public Application() {
        constructorMainApp();
    }

    public synchronized void startMainApp() {
        startUi();
    }

    public synchronized void pauseMainApp() {
        pauseUi();
    }

    public synchronized void destroyMainApp(boolean unconditional) {
        pauseUi();
    }

    private synchronized void startUi() {
        // Created only once, so later startApp calls reuse the same canvas and its screen.
        if (_Ui == null) {
            _Ui = new GameCanvas();
            MenuScreen.show();
        }
        _Ui.show();
    }

    private synchronized void pauseUi() {
        if (_Ui != null) {
            _Ui.stop();
        }
    }

    public synchronized void CloseApplication() {
        try {
            destroyApp(true);
            configHashTable = new Hashtable();
            configHashTable.put("appId", "1029");
            new VservManager(this, configHashTable).showAtEnd();
        } catch (MIDletStateChangeException e) {
            e.getMessage();
        }
    }

    public synchronized void pauseApp() {
        if (!VservManager.startMainApp) {
            return;
        }
        pauseMainApp();
    }

    public synchronized void destroyApp(boolean unconditional) {
        destroyMainApp(unconditional);
    }

    public void constructorMainApp() {
        Current = this;
        _Ui = null;
    }

    protected void startApp() {
        if (VservManager.startMainApp) {
            startMainApp();
            return;
        }
        // Blocks a second showAtStart if the platform calls startApp again before startMainApp
        // becomes true.
        if (isStartInstanceRunning) {
            return;
        }
        isStartInstanceRunning = true;
        configHashTable = new Hashtable();
        configHashTable.put("appId", "1029");
        new VservManager(this, configHashTable).showAtStart();
    }
}
