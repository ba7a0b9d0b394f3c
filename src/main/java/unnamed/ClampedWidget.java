/*
 * Wraps another widget and caps it: the content extent it reports and every setSize, adjustSize
 * and limitSize request are cut to at most maxWidth by maxHeight before they reach the base class,
 * while mapX and mapY pass coordinates through unchanged.
 */
package unnamed;

public final class ClampedWidget extends WidgetWrapper {

   private int maxWidth;
   private int maxHeight;

   public ClampedWidget(int width, int height, char hAlign, char vAlign, Widget item) {

      super(item);
      
      this.maxWidth = width;
      this.maxHeight = 9999;

      this.hAlign = 'c';
      this.vAlign = 'm';
      
   }

   protected final int mapX(int x) {

      return x;
      
   }

   protected final int mapY(int y) {

      return y;
      
   }

   protected final int contentWidth() {

      return Math.min(content.width, maxWidth);
      
   }

   protected final int contentHeight() {

      return Math.min(content.height, maxHeight);
      
   }

   public final void setSize(int sx, int sy) {

      // Example: with maxWidth 240, setSize(320, 500) reaches the base as setSize(240, 500).
      super.setSize(Math.min(sx, maxWidth), Math.min(sy, maxHeight));
      
   }

   public final void adjustSize(int sx, int sy) {

      super.adjustSize(Math.min(sx, maxWidth), Math.min(sy, maxHeight));
      
   }

   public final void limitSize(int sx, int sy) {

      super.limitSize(Math.min(sx, maxWidth), Math.min(sy, maxHeight));
      
   }

}
