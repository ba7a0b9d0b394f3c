/*
 * Stand-in for the Vserv ad SDK's VservManager, which can't be had.
 * It shows no ad: it only starts and ends the MIDlet the way the SDK hands
 * control back to it.
 */
package Main;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class VservManager {

    /** Set once the MIDlet's own start has been handed control. */
    public static boolean startMainApp;

    private MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    /** No ad: marks the app started and starts it. */
    public void showAtStart() {
        startMainApp = true;
        ((Application) midlet).startMainApp();
    }

    /** No ad: ends the MIDlet. */
    public void showAtEnd() throws MIDletStateChangeException {
        midlet.notifyDestroyed();
    }
}
