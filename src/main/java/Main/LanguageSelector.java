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
        frames.advance();
        Image image;
        if ((image = frames.getImage()) != null)
        {
            Image image1 = image;
            VerticalStack verticalstack;
            (verticalstack = new VerticalStack()).setAlignment('c');
            verticalstack.setChild(new Animation(0, 1, 1));
            verticalstack.addItem(new ClampedView(1, 1, false, true));
            verticalstack.addItem(new ImageTiler(image1));
            verticalstack.addItem(new ClampedView(1, 1, false, true));
            RootPane rootpane;
            (rootpane = new RootPane(verticalstack)).setIdleAction(new ActionCommand(1), 1500L);
            Application.Current._Ui.setScreen(rootpane);
        }
        else {
            frames = null;
            LanguageSelector selector = this;
            try
            {
                selector.processItems(readSavedString());
                selector.onFinished();
                return;
            } 
            catch (Exception e)
            {
                selector.buildMenu();
            }
        }
    }

    private static byte[] toUtf8(String s) throws IOException
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        try
        {
            DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
            try
            {
                dataoutputstream.writeUTF(s);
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
        RecordStore recordstore = RecordStore.openRecordStore("data", false);
        String s;
        try
        {
            byte abyte0[] = recordstore.getRecord(1);
            ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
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

    public static RootPane showPanel(Widget f)
    {
        RootPane rootpane = new RootPane(f);
        Application.Current._Ui.setScreen(rootpane);
        return rootpane;
    }

    public final void rebuild()
    {
        buildMenu();
    }

    private void buildMenu()
    {
        LanguageSelector languageselector = this;
        Object aobj[];
        String as[] = new String[(aobj = loadItems(true, "")).length];
        for (int i = 0; i < aobj.length; i++)
            as[i] = (String)aobj[i];
        String as1[] = as;
        VerticalStack verticalstack = new VerticalStack();
        ScrollBar scrollbar = new ScrollBar(0x999999, 0x444444, verticalstack);
        HorizontalStack horizontalstack = null;
        verticalstack.setAlignment('c');
        scrollbar.updateScrollFlags(false, true);
        scrollbar.setChild(new Animation(0, 1, 1));
        verticalstack.addItem(new ClampedView(1, 1, false, true));
        for (int j = 0; j < as1.length; j++)
        {
            // Two flags per row
            if (j % 2 == 0)
            {
                horizontalstack = new HorizontalStack();
                horizontalstack.setAlignment('m');
                verticalstack.addItem(horizontalstack);
                verticalstack.addItem(new ClampedView(1, 1, false, true));
                horizontalstack.addItem(new ClampedView(1, 1, true, false));
            }
            ActionCommand actioncommand = new ActionCommand(301, as1[j]);
            horizontalstack.addItem(new Button(actioncommand, new SwitchGroup(new ImageTiler(ImageLoader.loadImage((new StringBuffer()).append("/img/flag_").append(as1[j]).append("_dimmed.png").toString())), new ImageTiler(ImageLoader.loadImage((new StringBuffer()).append("/img/flag_").append(as1[j]).append("_bright.png").toString())))));
            horizontalstack.addItem(new ClampedView(1, 1, true, false));
        }

        showPanel(scrollbar);
    }

    public final void saveData(String s)
    {
        processItems(s);
        String s1 = s;
        LanguageSelector languageselector = this;
        try
        {
            if (RecordStore.listRecordStores() != null)
                RecordStore.deleteRecordStore("data");
            RecordStore recordstore = RecordStore.openRecordStore("data", true);
            try
            {
                byte abyte0[] = toUtf8(s1);
                recordstore.addRecord(abyte0, 0, abyte0.length);
            }
            finally
            {
                recordstore.closeRecordStore();
            }
        } catch (Exception _ex) { }
        languageselector.onFinished();
    }

    private void processItems(String s)
    {
        Object aobj[] = loadItems(false, s);
        for (int i = 0; i < aobj.length; i++)
            if (aobj[i] != null)
                handleItem(aobj[i]);

    }

    protected abstract void onFinished();

    protected abstract Object[] loadItems(boolean flag, String s);

    protected abstract void handleItem(Object obj);

    private AnimationFrames frames;

}
