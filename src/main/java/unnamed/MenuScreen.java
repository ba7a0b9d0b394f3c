/*
 * Builds the menu and story pages from tables in SceneTable. Each page ID names either a scene, a
 * list of buttons leading to other page IDs, or a transition, a titled block of paragraphs with
 * Previous, Menu and Next buttons. show creates one shared instance; handleItem stores the chosen
 * strings, and onFinished loads the tables and images and then shows START. Every page is a column
 * of widgets made scrollable, capped at the background width, laid over a shared background and
 * passed to showPanel. The static history of page IDs drives goBack and whether Previous is
 * usable.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

// The main menu screen

public final class MenuScreen extends Main.LanguageSelector {

   /**
    * Created once by show and also stored as the language selector instance, so both refer to the
    * same screen.
    */
   public static MenuScreen instance = null;

   /**
    * Set by handleItem. The page builders read their labels from it, so it has to be set before
    * any page is built.
    */
   private StoryStrings strings;
   private static Font boldFont;
   private static Font plainFont;
   private static FontSet normalStyle;
   private static FontSet selectedStyle;
   private static FontSet warningStyle;
   private static FontSet labelStyle;
   private static FontSet hintStyle;
   private Image background = null;
   private Image buttonActive = null;
   private Image buttonInactive = null;
   /**
    * Page IDs visited, oldest first, kept in a static field. Showing START clears it, every
    * showPage call appends, and goBack removes entries.
    */
   private static final Vector history;
   /**
    * Width of the loaded background image; createFixedRow uses it as the widest the page content
    * may get.
    */
   private int backgroundWidth = 0;
   private Widget backgroundWidget = null;

   static {

      boldFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
      plainFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
      
      normalStyle = new FontSet(boldFont, 0x000000);
      selectedStyle = new FontSet(boldFont, 0xE7D5B7);
      warningStyle = new FontSet(boldFont, 0xFF0000);
      labelStyle = new FontSet(plainFont, 0x000000);
      hintStyle = new FontSet(plainFont, 0x000000);
      history = new Vector();
      
   }

   public static void show() {

      if (instance == null) {

         instance = new MenuScreen();
         Main.LanguageSelector.instance = instance;

      }
      
      instance.start();
      
   }

   public final void onFinished() {

      // The scene tables are reloaded with the current strings on every call, but the images only
      // once, guarded by background being null.
      SceneTable.load(strings);

      if (background == null) {

         background = Main.ImageLoader.loadImage("/img/Background.png");
         backgroundWidth = background.getWidth();
         buttonActive = Main.ImageLoader.loadImage("/img/BtActive.png");
         buttonInactive = Main.ImageLoader.loadImage("/img/BtInactive.png");

      }
      
      showPage("START");
      
   }

   protected final Object[] loadItems(boolean continuing, String language) {

      return StoryStrings.forLocale(continuing, language);
      
   }

   protected final void handleItem(Object s) {

      strings = (StoryStrings)s;
      
   }

   private void showPage(String pageID) {

      String[][] data;

      // For a scene, row 0 holds its ID and title, and each later row holds a target page ID and a
      // button label. Otherwise the ID is looked up as a transition: row 0 holds ID, title and
      // next ID, and row 1 holds the paragraphs.
      if ((data = SceneTable.findScene(pageID)).length > 0) {
         
         VerticalStack column = newColumn();
         VerticalStack split = newColumn();
         VerticalStack list = newColumn();
         // Showing START empties the history before recording itself, so START becomes the oldest
         // entry.
         boolean first = data[0][0].equals("START");

         if (first) {

            history.removeAllElements();
            
         }
         
         history.addElement(data[0][0]);
      
         column.addItem(new ClampedView(1, 1, false, true));
         column.addItem(createText(data[0][1], normalStyle));
         column.addItem(new ClampedView(1, 1, false, true));
         column.addItem(wrapInScroll(split));
         column.addItem(new ClampedView(1, 1, false, true));

         split.addItem(list);

         for (int i = 1; i < data.length; i++) {

            // Copied into a final local so the anonymous callback can capture it; each button then
            // opens its own target page.
            final String pid = data[i][0];
            
            Widget location = createButton(new Callback() {

               public void run() {

                  showPage(pid);
                  
               }
               
            }, data[i][1], true);

            list.addItem(location);
            
         }

         // Only the start page gets the row of info, exit and language buttons; other scenes end
         // with a back button.
         if (first) {

            HorizontalStack row = newGroup();

            split.addItem(new PercentPlacement(0, 0, 10, 0, row));
            
            row.addItem(createAnimatedButton(new Callback() { public void run() { showInfo(); } },
                                             Main.ImageLoader.loadImage("/img/BtInfoInactive.png"),
                                             Main.ImageLoader.loadImage("/img/BtInfoActive.png")));
            row.addItem(new PercentPlacement(10, 0, createButton(new Main.ActionCommand(499), strings.exitLabel, false)));
            row.addItem(createAnimatedButton(new Main.ActionCommand(300),
                                             Main.ImageLoader.loadImage("/img/BtLangInactive.png"),
                                             Main.ImageLoader.loadImage("/img/BtLangActive.png")));
            
         } else {

            list.addItem(createInfoButton());
            
         }
         
         createFixedRow(column, getBackgroundWidget());
         
      } else {
      
         data = SceneTable.findTransition(pageID);

         history.addElement(data[0][0]);
            
         VerticalStack column = newColumn();
         VerticalStack textColumn = newColumn();
         HorizontalStack buttonRow = newGroup();

         final String nextID = data[0][2];
            
         column.addItem(new ClampedView(1, 1, false, true));
         column.addItem(createText(data[0][1], normalStyle));
         column.addItem(new ClampedView(1, 1, false, true));
         ScrollBar text = wrapInScroll(new PercentPlacement(5, 2, textColumn));

         column.addItem(text);

         column.addItem(new ClampedView(1, 1, false, true));
         column.addItem(new Linked(buttonRow, text));
         column.addItem(new ClampedView(1, 1, false, true));

         // Display the paragraph in the scrollable area
            
         for (int i = 0; i < data[1].length; i++) {

            textColumn.addItem(createText(data[1][i], hintStyle));
               
         }
         
         // Display the navigation buttons
            
         Widget prevButton = createButton(new Callback() { public void run() { goBack(); } }, strings.prevLabel, false);
            
         // Previous is inactive when the entry before this page is START. Example: history START,
         // A (A just added) has size 2 and element 0 is START, so Previous is disabled; START, A,
         // B leaves it active.
         if (history.size() > 1 && "START".equals(history.elementAt(history.size() - 2))) {

            prevButton = new Inactive(prevButton);
               
         }
         
         buttonRow.addItem(prevButton);
         Widget mainMenuButton = createButton(new Callback() { public void run() { showPage("START"); } }, strings.menuLabel, false);
            
         buttonRow.addItem(mainMenuButton);
         
         Widget nextButton = createButton(new Callback() { public void run() { showPage(nextID); } }, strings.nextLabel, false);

         // An empty next ID makes the Next button inactive.
         if (nextID.length() == 0) {

            nextButton = new Inactive(nextButton);
               
         }

         buttonRow.addItem(nextButton);

         createFixedRow(column, getBackgroundWidget());
            
         // Focus goes to Next when it can take focus, otherwise to the menu button. This runs
         // after createFixedRow has shown the panel.
         if (nextButton.getFocusPolicy().canFocus()) {

            nextButton.getFocusPolicy().requestFocus();
               
         } else {

            mainMenuButton.getFocusPolicy().requestFocus();
               
         }
         
      }
      
   }

   private static Widget createText(String data, FontSet fontSet) {

      // Strings starting with ## are image paths: the rest is loaded and tiled, so
      // "##/img/Map.png" loads /img/Map.png. Anything else becomes a text label.
      if (data.startsWith("##")) {

         return new ImageTiler(Main.ImageLoader.loadImage(data.substring(2)));
         
      } else {

         return new TextLabel(data, fontSet);
         
      }
      
   }

   /**
    * Builds a two-frame animation, 100 per frame. The first frame switches between the label in
    * the selected style on the inactive image and in the warning style on the active image; the
    * second shows the plain selected look. createAnimatedButton uses the same scheme with images.
    */
   private TimeoutWrapper createButton(Callback onEnter, String text, boolean centered) {

      Widget activeState = createOption(text, selectedStyle, buttonInactive, centered);
      Widget pressedState = createOption(text, warningStyle, buttonActive, centered);
      SwitchGroup switcher = new SwitchGroup(activeState, pressedState);

      AnimatedGroup animation = new AnimatedGroup(
         new Widget[] { switcher, createOption(text, selectedStyle, buttonInactive, centered) },
         new long[] { 100, 100 });

      return new TimeoutWrapper(onEnter, 500, animation, animation);
      
   }

   private TimeoutWrapper createInfoButton() {

      return createButton(new Callback() {
      
         public void run() {

            goBack();
            
         }
         
      }, strings.backLabel, true);
      
   }

   private Widget createOption(String text, FontSet fs, Image background, boolean center) {

      Widget option = createText(text, fs);
      if (center) option = new Centered('c', option);
      // Labels under four characters get a minimum width of one "m" per character, so "OK" is at
      // least twice the width of "m".
      if (text.length() < 4) {

         int minWidth = text.length() * fs.stringWidth("m");
         option = new FixedSizeWrapper(minWidth, 1, 'c', 'm', option);
         
      }
      // Padding goes around the label, and then the nine-slice painter for the given button image
      // is attached as its child.
      option = new PercentPlacement(15, 30, option);
      option.setChild(new NineSlicePainter(background));
      
      return option;
      
   }

   private Widget getBackgroundWidget() {

      // Built once and reused by every page. It needs background, so it is valid only after
      // onFinished has loaded the images.
      if (backgroundWidget == null) {

         ImageTiler bg = new ImageTiler(background);
         bg.setChild(new Animation(0, 1, 1));
         backgroundWidget = bg;

      }

      return backgroundWidget;
      
   }

   private static ScrollBar wrapInScroll(Widget parent) {

      ScrollBar scroll = new ScrollBar(0x263F44, 0x263F44, parent);
      scroll.updateScrollFlags(false, true);
      scroll.setAlignment('c', 'm');

      return scroll;
      
   }

   private RootPane createFixedRow(Widget parent, Widget bg) {

      // Every page goes through the same wrapping: scrollable, capped at the background image
      // width, and put in a column whose child is the shared background, before showPanel displays
      // it.
      parent = wrapInScroll(parent);
      parent = new ClampedWidget(backgroundWidth, 9999, 'c', 'm', parent);

      VerticalStack column = newColumn();

      column.addItem(parent);
      column.setChild(bg);

      return showPanel(column);
      
   }

   private static TimeoutWrapper createAnimatedButton(Callback onEnter, Image inactive, Image active) {

      Widget inactiveState = new ImageTiler(inactive);
      Widget activeState = new ImageTiler(active);
      SwitchGroup switcher = new SwitchGroup(inactiveState, activeState);

      AnimatedGroup animation = new AnimatedGroup(
         new Widget[] { switcher, new ImageTiler(inactive) },
         new long[] { 100, 100 });

      return new TimeoutWrapper(onEnter, 500, animation, animation);
      
   }

   private static VerticalStack newColumn() {

      VerticalStack column = new VerticalStack();
      column.setAlignment('c');
      
      return column;
            
   }

   private static HorizontalStack newGroup() {

      HorizontalStack row = new HorizontalStack();
      row.setAlignment('m');

      return row;
            
   }

   /**
    * The info page is not added to history. It opens from the start page, whose history is just
    * START, so its back button returns to START.
    */
   private void showInfo() {

      VerticalStack column = newColumn();

      column.addItem(new ClampedView(1, 1, false, true));
      column.addItem(new TextLabel(strings.infoLabel, normalStyle));
      column.addItem(new ClampedView(1, 1, false, true));

      column.addItem(wrapInScroll(new TextLabel(strings.aboutText, labelStyle)));
      
      column.addItem(new ClampedView(1, 1, false, true));
      column.addItem(createInfoButton());

      createFixedRow(column, getBackgroundWidget());
      
   }

   private void goBack() {

      String target;
      
      // Going back removes the current page and the one before it, because showPage records the
      // target again. Example: START, A, B targets A and leaves START; showing A then gives START,
      // A. With one entry that entry is shown; with none, START is shown.
      if (history.size() >= 2) {

         target = (String)history.elementAt(history.size() - 2);
         history.removeElementAt(history.size() - 1);
         history.removeElementAt(history.size() - 1);

      } else if (history.size() == 1) {

         target = (String)history.elementAt(history.size() - 1);
         history.removeElementAt(history.size() - 1);
         
      } else {

         target = "START";
         
      }

      showPage(target);
      
   }

}
