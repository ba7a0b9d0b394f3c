package unnamed;

public abstract class RelativeWidget extends Widget {

   public RelativeWidget(FocusPolicy focusPolicy) {

      super(focusPolicy);
      
   }

   protected final int horizontalOffset(Widget2 item, int base) {

      return (item.getX() - getX()) + base;
      
   }

   protected final int verticalOffset(Widget2 item, int base) {

      return (item.getY() - getY()) + base;
      
   }

}
