/*
 * Runs one application action per numeric code when called as a Callback: 499 closes the app, 300
 * rebuilds the language menu, 301 saves the stored argument as the language, and 1 advances the
 * splash screen.
 */
package Main;

import unnamed.Callback;

public final class ActionCommand implements Callback {

    private int code = -1;
    private String argument = "";

    public ActionCommand(int code) {
        this.code = code;
    }

    public ActionCommand(int code, String argument) {
        // Stores 301 whatever code is passed, so this form always runs saveData with the argument.
        this.code = 301;
        this.argument = argument;
    }

    public final void run() {
        switch (code) {
            case 499:
                Application.Current.CloseApplication();
                break;

            case 300:
                LanguageSelector.instance.rebuild();
                break;

            case 301:
                LanguageSelector.instance.saveData(argument);
                break;

            case 1:
                LanguageSelector.instance.refresh();
                break;
        }
    }
}
