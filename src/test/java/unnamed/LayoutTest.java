/*
 * Builds small widget trees directly and lays them out in a RootPane on the shared phone's canvas.
 * The tests cover how vertical stacks share space, how a scroll position is clamped, and how key
 * presses move focus. The show helper attaches the pane to the canvas and then sets its bounds.
 * The tests read sizes and focus right after show returns, so they depend on the layout being done
 * by then.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.jupiter.api.Test;

import Main.Phone;

/** Layout, scrolling and focus rules, on screens of the tests' own. */
class LayoutTest extends OnPhone {
    private static RootPane show(Widget root, int width, int height) {
        RootPane screen = new RootPane(root);
        screen.setHost(phone.canvas());
        screen.setBounds(0, 0, width, height);
        return screen;
    }

    private static TextLabel lines(int count) {
        // For a count of 3 this builds "1\n2\n3"; a count below 2 leaves just "1".
        StringBuffer text = new StringBuffer("1");
        for (int i = 2; i <= count; i++) {
            text.append('\n').append(i);
        }
        return new TextLabel(text.toString(), new FontSet(Font.getDefaultFont(), 0));
    }

    private static Button button() {
        // A 10 by 10 view whose two flags are false, the same as the fixed items in the stack
        // tests.
        return new Button(null, new ClampedView(10, 10, false, false));
    }

    @Test
    void aStackGivesFreeSpaceToTheItemsThatGrowInProportionToTheirSize() {
        VerticalStack stack = new VerticalStack();
        ClampedView small = new ClampedView(10, 10, false, true);
        ClampedView fixed = new ClampedView(10, 20, false, false);
        ClampedView large = new ClampedView(10, 30, false, true);
        stack.addItem(small);
        stack.addItem(fixed);
        stack.addItem(large);

        show(stack, 50, 100);

        // Worked numbers: the preferred heights 10 + 20 + 30 = 60 leave 40 of the 100. The two
        // growing views get that 40 in the ratio 10 : 30, so 10 and 30. That makes small 20 and
        // large 60, while fixed keeps 20.
        assertEquals(20, small.height);
        assertEquals(20, fixed.height);
        assertEquals(60, large.height);
    }

    @Test
    void aStackTakesMissingSpaceFromTheItemsThatShrink() {
        VerticalStack stack = new VerticalStack();
        ClampedView fixed = new ClampedView(10, 20, false, false);
        ScrollBar text = new ScrollBar(0, 0, lines(20));
        text.updateScrollFlags(false, true);
        stack.addItem(fixed);
        stack.addItem(text);

        show(stack, 50, 100);

        // The fixed view keeps its 20, and the scroll bar holding twenty lines ends with the
        // remaining 100 - 20 = 80.
        assertEquals(20, fixed.height);
        assertEquals(80, text.height);
    }

    @Test
    void theScrollPositionStaysBetweenTopAndTheBarsRange() {
        TextLabel content = lines(20);
        ScrollBar bar = new ScrollBar(0, 0, content);
        show(bar, 100, 50);
        // the content's height less the height inside the bar's top and bottom lines
        int range = content.height - 48;
        // With a 50-high bar, 48 is the 50 less its two edge lines, so the range is the content's
        // height less 48.
        assertEquals(range, bar.scrollRange());

        ScrollPosition position = new ScrollPosition(bar);
        // A target past the end is clamped to the range. The call returns true because the
        // position changed, from 0 to range.
        assertTrue(position.moveTo(range + 100));
        assertEquals(range, position.position());
        // At the range, one more step leaves the position unchanged, so the call returns false.
        assertFalse(position.scrollBy(1));
        assertTrue(position.scrollBy(-1000));
        assertEquals(0, position.position());
        // At 0, -1 is clamped back to 0; nothing moves, so the call returns false.
        assertFalse(position.moveTo(-1));
    }

    @Test
    void keysMoveTheFocusOverWhatCannotTakeItAndStopAtTheEnds() {
        VerticalStack stack = new VerticalStack();
        Button first = button();
        Button last = button();
        stack.addItem(first);
        stack.addItem(new ClampedView(10, 10, false, false));
        stack.addItem(new Inactive(button()));
        stack.addItem(last);
        RootPane screen = show(stack, 50, 100);
        // Focus starts on the first item that can take it.
        assertSame(first, screen.getFocused());

        // Key 222 skips the plain view and the button wrapped in Inactive, landing on last. Key
        // 208 at last leaves focus there, and key 202 goes back over both to first.
        screen.keyPressed(222);
        assertSame(last, screen.getFocused());
        screen.keyPressed(208);
        assertSame(last, screen.getFocused());
        screen.keyPressed(202);
        assertSame(first, screen.getFocused());
    }

    @Test
    void keysIntoARowFocusItsButtonNearestTheFocus() {
        HorizontalStack top = new HorizontalStack();
        Button above = button();
        top.addItem(new ClampedView(100, 10, false, false));
        top.addItem(above);
        HorizontalStack row = new HorizontalStack();
        Button right = button();
        row.addItem(button());
        row.addItem(new ClampedView(90, 10, false, false));
        row.addItem(right);
        VerticalStack stack = new VerticalStack();
        stack.addItem(top);
        stack.addItem(row);
        RootPane screen = show(stack, 110, 20);
        // The pane is painted once into a Phone.Drawn recorder before the key press.
        screen.paint(new Phone.Drawn());

        screen.keyPressed(222);
        // Worked positions: above sits after a 100-wide view, at x 100, and focus starts there. In
        // the row, the left button is at x 0 and right follows 0 + 10 + 90 = 100. So right, at the
        // same x as above, is nearer than the left button.
        assertSame(right, screen.getFocused());
    }
}
