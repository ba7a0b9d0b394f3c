/*
 * Base for widgets that convert a child's position into their own coordinates. Each offset is the
 * child's coordinate minus this widget's, plus a base, and arrange forwards the shifted region to
 * the parent, if there is one.
 */
package unnamed;

public abstract class RelativeWidget extends Widget {

   public RelativeWidget(FocusPolicy focusPolicy) {

      super(focusPolicy);
      
   }

   protected final int horizontalOffset(Widget item, int base) {

      return (item.getX() - getX()) + base;
      
   }

   protected final int verticalOffset(Widget item, int base) {

      return (item.getY() - getY()) + base;
      
   }

   // Passes the region on to the parent, moved into this widget's coordinates
   public void arrange(Widget child, int x, int y, int width, int height) {

      if (hasParent()) {

         getParent().arrange(this, horizontalOffset(child, x), verticalOffset(child, y), width, height);
         
      }
      
   }

}
