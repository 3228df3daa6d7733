/*
 * Abstract data binding for a titled section: a title TextView, a subtitle TextView and a
 * LinearLayout for content. Title and subtitle are pushed in through abstract setters, which a
 * concrete subclass implements using the protected title and subtitle fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitledLinearBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  /**
   * Holds the last value given to setSubtitle; title below does the same for setTitle.
   */
  protected String subtitle;

  protected String title;

  public final TextView subtitleView;

  public final TextView titleView;

  protected TitledLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout contentLayout, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
  }

  /**
   * Both setters accept null and are implemented by the concrete binding.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);
}
