/*
 * Binding with one TextView and a String variable, subtitle, whose abstract setter is left to a
 * subclass; the protected field starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding6 extends ViewDataBinding {

  protected String subtitle;

  public final TextView subtitleView;

  protected SingleTextBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
  }

  public abstract void setSubtitle(String text);
}
