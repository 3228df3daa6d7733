/*
 * Abstract binding exposing two FrameLayout containers, leftFrame and rightFrame, which its
 * constructor stores once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TwoFrameBinding extends ViewDataBinding {
   public final FrameLayout leftFrame;
   public final FrameLayout rightFrame;

   protected TwoFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout leftFrame, FrameLayout rightFrame) {
      super(bindingComponent, root, localFieldCount);
      this.leftFrame = leftFrame;
      this.rightFrame = rightFrame;
   }
}
