package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * Turns the canvas's key codes into the codes the widgets read: 200 plus the
 * digit for the number keys, 221 to 225 for the game actions up, down, left,
 * right and fire. Other keys keep their code.
 */
public final class KeyMapper {
    private Main.GameCanvas canvas;
    /** Last key code received, for the debug overlay. */
    private int lastKey;
    /** What the last key code became. */
    private int lastCode;

    public KeyMapper(Main.GameCanvas canvas) {
        this.canvas = canvas;
    }

    public final int map(int keyCode) {
        int code = keyCode;

        if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            code = 200 + keyCode - Canvas.KEY_NUM0;
        } else {
            switch (canvas.getGameAction(keyCode)) {
            case Canvas.UP:
                code = 221;
                break;
            case Canvas.DOWN:
                code = 222;
                break;
            case Canvas.LEFT:
                code = 223;
                break;
            case Canvas.RIGHT:
                code = 224;
                break;
            case Canvas.FIRE:
                code = 225;
                break;
            default:
                break;
            }
        }
        this.lastKey = keyCode;
        this.lastCode = code;
        return code;
    }

    /** The last key and what it became. */
    public final String getDebugText() {
        return "Key: " + lastKey + " -> " + lastCode;
    }
}
