/*
 * Abstract data binding for a layout that mixes two ComposeView hosts, a top frame, a bottom frame
 * and an included layout with its own nested binding. It has no inflate methods, so instances come
 * only through a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class FrameComposeBinding extends ViewDataBinding {
  public final FrameLayout bottomFrame;

  public final FrameLayout frame;

  public final ComposeView firstCompose;

  public final ComposeView secondCompose;

  /**
   * Nested binding of an included layout; its views are reached through it.
   */
  public final JalveDorFabBinding includedLayout;

  protected FrameComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ComposeView firstCompose, ComposeView secondCompose,
      JalveDorFabBinding includedLayout, FrameLayout bottomFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.firstCompose = firstCompose;
    this.secondCompose = secondCompose;
    this.includedLayout = includedLayout;
    this.bottomFrame = bottomFrame;
  }
}
