/*
 * Wraps strings with TextModel against the default font and reads every line back through
 * lineCount and lineAt. Each test compares the whole list of lines.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Font;

import org.junit.jupiter.api.Test;

class TextModelTest extends OnPhone {
    private static List<String> wrap(String s, int width, FontSet font) {
        TextModel text = new TextModel(s);
        // Lines are read only after wrap has run with this font and width.
        text.wrap(font, width);
        List<String> lines = new ArrayList<String>();
        for (int i = 0; i < text.lineCount(); i++) {
            lines.add(text.lineAt(i));
        }
        return lines;
    }

    @Test
    void breaksAtEachNewlineAndKeepsEmptyLines() {
        FontSet font = new FontSet(Font.getDefaultFont(), 0);
        // Both blank lines are kept. The two trailing newlines give one empty line, not two,
        // because a final newline starts no further line.
        assertEquals(Arrays.asList("One", "", "Two", ""), wrap("One\n\nTwo\n\n", 1000, font));
    }

    @Test
    void breaksBetweenWordsSoThatEachLineFitsAndLeavesAWiderWordAlone() {
        FontSet font = new FontSet(Font.getDefaultFont(), 0);
        // The width is exactly that of "aaa bbb", so that pair fits and " ccc" would not. The long
        // word is wider than the line, so it stands alone unbroken, and "d" follows on its own
        // line.
        int width = font.stringWidth("aaa bbb");
        assertEquals(Arrays.asList("aaa bbb", "ccc", "averyveryverylongword", "d"),
                wrap("aaa bbb ccc averyveryverylongword d", width, font));
    }
}
