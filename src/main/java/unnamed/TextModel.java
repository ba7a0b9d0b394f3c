package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A text and its lines, wrapped to a width.
 */
public final class TextModel {
    private String text;
    /** Lines of the last wrap; entries are Strings. */
    private Vector lines = new Vector();

    public TextModel(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    /**
     * Breaks the text at each '\n', and between words so that every line fits
     * the width; a word wider than the width stands alone on its line. Empty
     * lines are kept.
     */
    public final void wrap(FontSet font, int width) {
        int start = 0;

        lines.removeAllElements();
        while (start < text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            wrapParagraph(font, width, text.substring(start, end));
            start = end + 1;
        }
    }

    /** Adds the lines of one paragraph, filling each with as many words as fit. */
    private void wrapParagraph(FontSet font, int width, String paragraph) {
        String line = null;
        int start = 0;

        while (start <= paragraph.length()) {
            int end = paragraph.indexOf(' ', start);
            if (end < 0) {
                end = paragraph.length();
            }
            String word = paragraph.substring(start, end);
            if (line == null) {
                line = word;
            } else if (font.stringWidth(line + " " + word) <= width) {
                line = line + " " + word;
            } else {
                lines.addElement(line);
                line = word;
            }
            start = end + 1;
        }
        lines.addElement(line);
    }

    public final int lineCount() {
        return lines.size();
    }

    public final String lineAt(int i) {
        return (String) lines.elementAt(i);
    }

    /** Draws the lines first to last, one font height apart. */
    public final void drawLines(Graphics g, FontSet font, int first, int last,
            int x, int y, int anchor) {
        for (int i = first; i <= last; i++) {
            font.drawString(g, lineAt(i), x, y, anchor);
            y += font.getHeight();
        }
    }
}
