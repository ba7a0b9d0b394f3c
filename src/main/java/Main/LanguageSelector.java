/*
 * Plays a splash slideshow and then applies a language. start shows frames a01, a02 and so on, and
 * each frame's screen has an idle action with code 1 that calls refresh again after 1500 ms. When
 * the frames run out, the language saved in record store "data" is applied. If it can't be read, a
 * flag menu appears instead, and its buttons save and apply the chosen language. To apply a
 * language, each item from loadItems goes to handleItem, then onFinished is called.
 */
package Main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import unnamed.Animation;
import unnamed.Button;
import unnamed.ClampedView;
import unnamed.HorizontalStack;
import unnamed.ImageTiler;
import unnamed.RootPane;
import unnamed.ScrollBar;
import unnamed.SwitchGroup;
import unnamed.VerticalStack;
import unnamed.Widget;

public abstract class LanguageSelector
{
    public static LanguageSelector instance = null;

    public final void start()
    {
        frames = new AnimationFrames("a", false);
        refresh();
    }

    // Shows the next splash frame; once frames run out, restores the saved choice or shows the menu.
    public final void refresh()
    {
        // advance drops the frame on screen so getImage loads the next one; null means no frames
        // are left.
        frames.advance();
        Image image = frames.getImage();
        if (image != null)
        {
            VerticalStack verticalstack = new VerticalStack();
            verticalstack.setAlignment('c');
            verticalstack.setChild(new Animation(0, 1, 1));
            verticalstack.addItem(new ClampedView(1, 1, false, true));
            verticalstack.addItem(new ImageTiler(image));
            verticalstack.addItem(new ClampedView(1, 1, false, true));
            RootPane rootpane = new RootPane(verticalstack);
            rootpane.setIdleAction(new ActionCommand(1), 1500L);
            Application.Current._Ui.setScreen(rootpane);
        }
        else {
            // refresh must not run again without start, since frames is now null.
            frames = null;
            try
            {
                // A missing store or record throws, so the first launch and any read failure fall
                // back to the menu.
                processItems(readSavedString());
                onFinished();
            } 
            catch (Exception e)
            {
                buildMenu();
            }
        }
    }

    private static byte[] toUtf8(String text) throws IOException
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        try
        {
            DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
            try
            {
                // writeUTF puts a two-byte length before the text, the format readUTF expects in
                // readSavedString.
                dataoutputstream.writeUTF(text);
            }
            finally
            {
                dataoutputstream.close();
            }
        }
        finally
        {
            bytearrayoutputstream.close();
        }
        return bytearrayoutputstream.toByteArray();
    }

    private static String readSavedString() throws IOException, RecordStoreException
    {
        // With false the store is not created, so a missing store throws instead of coming back
        // empty.
        RecordStore recordstore = RecordStore.openRecordStore("data", false);
        String s;
        try
        {
            // Record 1 is the first record added to a new store, and saveData only adds its record
            // to a store it has just created.
            byte record[] = recordstore.getRecord(1);
            ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(record);
            try
            {
                DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
                try
                {
                    s = datainputstream.readUTF();
                }
                finally
                {
                    datainputstream.close();
                }
            }
            finally
            {
                bytearrayinputstream.close();
            }
        }
        finally
        {
            recordstore.closeRecordStore();
        }
        return s;
    }

    public static RootPane showPanel(Widget content)
    {
        RootPane rootpane = new RootPane(content);
        Application.Current._Ui.setScreen(rootpane);
        return rootpane;
    }

    public final void rebuild()
    {
        buildMenu();
    }

    private void buildMenu()
    {
        // true asks for the language list; each entry must be a String that names a flag image.
        Object items[] = loadItems(true, "");
        String languages[] = new String[items.length];
        for (int i = 0; i < items.length; i++)
            languages[i] = (String)items[i];
        VerticalStack verticalstack = new VerticalStack();
        ScrollBar scrollbar = new ScrollBar(0x999999, 0x444444, verticalstack);
        HorizontalStack horizontalstack = null;
        verticalstack.setAlignment('c');
        scrollbar.updateScrollFlags(false, true);
        scrollbar.setChild(new Animation(0, 1, 1));
        verticalstack.addItem(new ClampedView(1, 1, false, true));
        for (int j = 0; j < languages.length; j++)
        {
            // Two flags per row
            if (j % 2 == 0)
            {
                // Even indices start a new row followed by a spacer; 5 languages give rows of 2, 2
                // and 1.
                horizontalstack = new HorizontalStack();
                horizontalstack.setAlignment('m');
                verticalstack.addItem(horizontalstack);
                verticalstack.addItem(new ClampedView(1, 1, false, true));
                horizontalstack.addItem(new ClampedView(1, 1, true, false));
            }
            // Pressing it runs code 301, which saves and applies this language.
            ActionCommand actioncommand = new ActionCommand(301, languages[j]);
            // Dimmed and bright flag images for the two states; a missing file becomes
            // ImageLoader's 10 x 10 placeholder.
            horizontalstack.addItem(new Button(actioncommand, new SwitchGroup(new ImageTiler(ImageLoader.loadImage("/img/flag_" + languages[j] + "_dimmed.png")), new ImageTiler(ImageLoader.loadImage("/img/flag_" + languages[j] + "_bright.png")))));
            horizontalstack.addItem(new ClampedView(1, 1, true, false));
        }

        showPanel(scrollbar);
    }

    public final void saveData(String language)
    {
        // The language is applied before it is stored, so it is still applied if storing fails.
        processItems(language);
        try
        {
            // listRecordStores returns null when the suite has no stores; otherwise the old store
            // is removed so the new record gets ID 1.
            if (RecordStore.listRecordStores() != null)
                RecordStore.deleteRecordStore("data");
            RecordStore recordstore = RecordStore.openRecordStore("data", true);
            try
            {
                byte record[] = toUtf8(language);
                recordstore.addRecord(record, 0, record.length);
            }
            finally
            {
                recordstore.closeRecordStore();
            }
        } catch (Exception _ex) { }
        onFinished();
    }

    private void processItems(String language)
    {
        Object items[] = loadItems(false, language);
        for (int i = 0; i < items.length; i++)
            if (items[i] != null)
                handleItem(items[i]);

    }

    /**
     * Called after a language's items are handled, both on the saved-language path and from
     * saveData.
     */
    protected abstract void onFinished();

    /**
     * Called with true for the menu's language codes, and with false plus a language for the items
     * to pass to handleItem.
     */
    protected abstract Object[] loadItems(boolean flag, String s);

    protected abstract void handleItem(Object obj);

    private AnimationFrames frames;

}
