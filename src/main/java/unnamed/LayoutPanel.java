/*
 * Lays out its children side by side (BOX) or one above another (STACK), and hands its child list
 * to the focus manager. layoutContent lays out each child and then sizes the panel from them.
 * setSize, adjustSize and limitSize all go through distribute, which measures the children's
 * preferred total along the main axis and spreads any surplus or shortfall over the children able
 * to grow or shrink. Forward and backward keys step focus between children, and arrange passes a
 * child's region up to the parent. Subclasses supply the key mapping, child offsets and drawing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class LayoutPanel extends Widget {

   // Layout modes: BOX lines items up horizontally, STACK vertically
   private static final int BOX = 1;
   private static final int STACK = 2;

   /**
    * Insertion order here is the order in which focus travels and the order in which findChildAt
    * tests children.
    */
   protected ComponentList items = new ComponentList();
   private int mode;

   // Focus management

   public LayoutPanel(int mode) {

      super(new FocusManager());
      ((FocusManager)getFocusPolicy()).setComponents(items);
      this.mode = mode;
      
   }

   /**
    * Making this panel the parent is what lets the child's arrange calls reach it.
    */
   public final void addItem(Widget item) {

      items.add(item);
      item.setScreen(getScreen());
      item.setParent(this);
      
   }

   public final void setScreen(RootPane screen) {

      super.setScreen(screen);
      items.setRoot(screen);
      
   }

   // Focus navigation

   public final boolean canScrollDown() {

      // A panel can scroll in a direction if it or any child can. distribute reads the same flags
      // from children to pick the ones that may grow (down or right) or shrink (up or left).
      return super.canScrollDown() ||
             items.anyCanScrollDown();
      
   }

   public final boolean canScrollRight() {

      return super.canScrollRight() ||
             items.anyCanScrollRight();
      
   }

   public final boolean canScrollUp() {

      return super.canScrollUp() ||
             items.anyCanScrollUp();
      
   }

   public final boolean canScrollLeft() {

      return super.canScrollLeft() ||
             items.anyCanScrollLeft();
      
   }

   public final void keyPressed(int keyCode) {

      if (isForwardKey(keyCode) || isBackwardKey(keyCode)) {

         int firstFocusCandidate = -1;
         int i, from, to, dir;
         
         if (isForwardKey(keyCode)) {

            from = 0;
            to = items.count() - 1;
            dir = +1;
            
         } else {
            
            from = items.count() - 1;
            to = 0;
            dir = -1;
            
         }

         // The bound to + dir includes both ends, and on an empty list the loop stops at once
         // (forward: 0 != 0 is false). Example, forward over A (focused), B (not focusable), C: A
         // is found at i 0, B is skipped, and C gets focus and the host is notified.
         for (i = from; i != to + dir; i += dir) {

            if (firstFocusCandidate == -1) {

               if (items.itemAt(i).getFocusPolicy().hasFocus()) {

                  firstFocusCandidate = i;
                  
               }
               
            } else {

               if (items.itemAt(i).getFocusPolicy().canFocus()) {

                  items.itemAt(i).getFocusPolicy().requestFocus();
                  getScreen().notifyHost();
                  
                  return;
                  
               }
               
            }
            
         }
         
      }

      // Reached for other keys, when no child has focus, or when no focusable child lies beyond
      // the focused one in that direction.
      super.keyPressed(keyCode);
      
   }

   protected abstract boolean isForwardKey(int keyCode);
   protected abstract boolean isBackwardKey(int keyCode);
   protected abstract int childX(Widget child, int x);
   protected abstract int childY(Widget child, int y);

   // Passes the region on to the parent, moved to where the child lies in this panel
   public final void arrange(Widget child, int x, int y, int width, int height) {

      if (hasParent()) {

         // Without a parent the request is dropped.
         getParent().arrange(this, childX(child, x), childY(child, y), width, height);
         
      }
      
   }

   // Layout management

   public final void layoutContent() {

      items.layoutAll();
      recomputeSize();
      
   }

   public final void setSize(int sx, int sy) {

      // distribute ends with recomputeSize, so these assignments must follow it. The panel then
      // reports exactly the requested size, even when the children's sizes do not add up to it.
      distribute(sx, sy, true);

      width = sx;
      height = sy;
      
   }

   public final void adjustSize(int sx, int sy) {

      // Growing past the children's preferred total is allowed here only in BOX mode, and in
      // limitSize only in STACK mode. Shrinking applies in every case.
      distribute(sx, sy, mode == BOX);
      
   }

   public final void limitSize(int sx, int sy) {

      distribute(sx, sy, mode == STACK);
      
   }

   private void distribute(int sx, int sy, boolean expand) {

      int preferredSize = 0;
      int managedSize;
      
      // Each child is first offered the whole area, and its resulting height (STACK) or width
      // (BOX) is summed as preferredSize.
      for (int i = 0; i < items.count(); i++) {

         if (mode == STACK) {

            items.itemAt(i).adjustSize(sx, sy);
            preferredSize += items.itemAt(i).height;
            
         } else {

            items.itemAt(i).limitSize(sx, sy);
            preferredSize += items.itemAt(i).width;
            
         }
         
      }

      if (mode == STACK) managedSize = sy;
      else managedSize = sx;

      boolean wantShrink = preferredSize > managedSize;
      boolean wantExpand = preferredSize < managedSize && expand;

      if (wantShrink || wantExpand) {

         // Note that we only want to shrink components that can be made smaller,
         // and only expand components that can be made larger. Otherwise, some
         // space may remain unallocated beyond some component's minimum/maximum.
         
         ComponentList candidates = new ComponentList();
         
         for (int i = 0; i < items.count(); i++) {

            Widget item = items.itemAt(i);
            boolean isCandidate = false;
            
            if ((wantExpand && mode == STACK && item.canScrollDown()) ||
                (wantExpand && mode == BOX   && item.canScrollRight()) ||
                (wantShrink && mode == STACK && item.canScrollUp()) ||
                (wantShrink && mode == BOX   && item.canScrollLeft())) {

               isCandidate = true;
               
            }

            if (isCandidate) {

               candidates.add(items.itemAt(i));
               
            }

         }

         // Now, compute yet another percentage w. r. t. to the sum of sizes of candidate
         // components, and grow/shrink each component in relation to this percentage.
         
         int numPasses = 0;

         int remaining = managedSize - preferredSize;
         
         // Integer rounding, and children that refuse part of a change, can leave a remainder.
         // Passes stop after three, and whatever is still left stays unallocated.
         while (numPasses < 3 && candidates.count() > 0 && remaining != 0) {

            int modifiedSize = 0;
            int totalSize = 0;
            
            for (int i = 0; i < candidates.count(); i++) {

               totalSize += sizeOf(candidates.itemAt(i));
               
            }

            int totalChange = 0;
            
            for (int i = 0; i < candidates.count(); i++) {

               Widget item = candidates.itemAt(i);
               int size = sizeOf(item);

               // The share is in proportion to current size and is truncated toward zero. Example:
               // remaining 30 over candidates of 40 and 20 gives 20 and 10; remaining -30 over 10
               // and 50 gives -5 and -25.
               int change = (remaining * size) / totalSize;

               if (change != 0) {

                  // Example: size 4 with change -6 becomes change -3, leaving size 1.
                  if (size + change <= 0) change = 1 - size; // Always include at least one unit.
                  
                  if (mode == STACK) item.limitSize(sx, size + change);
                  else item.adjustSize(size + change, sy);

                  // The child may take less than it was asked, so the real change is measured. A
                  // child that did not change is dropped, and i-- keeps the next candidate from
                  // being skipped.
                  modifiedSize = sizeOf(item) - size;
                  totalChange += modifiedSize;

                  if (modifiedSize == 0) {

                     candidates.removeAt(i--);
                     
                  }
                  
               }
               
            }

            remaining -= totalChange;

            numPasses++;
            
         }

      }

      recomputeSize();
      
   }

   private int sizeOf(Widget item) {

      if (mode == STACK) return item.height;
      else return item.width;
      
   }

   private void recomputeSize() {

      // The main axis is the sum of the children and the cross axis the largest child. Example,
      // STACK with children 100x20 and 80x30: width 100, height 50.
      height = 0;
      width = 0;

      for (int i = 0; i < items.count(); i++) {

         if (mode == STACK) {

            height += items.itemAt(i).height;
            if (width < items.itemAt(i).width) width = items.itemAt(i).width;
            
         } else {

            width += items.itemAt(i).width;
            if (height < items.itemAt(i).height) height = items.itemAt(i).height;
                        
         }
         
      }
      
   }

   // Rendering

   public final void paintContent(Graphics g, int graphicsX, int graphicsY) {

      drawContent(g, graphicsX, graphicsY);
      
   }

   protected abstract void drawContent(Graphics g, int graphicsX, int graphicsY);

   public final Widget findChildAt(int worldX, int worldY) {

      for (int i = 0; i < items.count(); i++) {

         // The first child containing the point wins and the search goes on inside it. A point in
         // no child resolves to this panel.
         if (items.itemAt(i).contains(worldX, worldY)) {

            return items.itemAt(i).findChildAt(worldX, worldY);
            
         }
         
      }
      
      return this;
      
   }

}
