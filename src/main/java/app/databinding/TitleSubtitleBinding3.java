/*
 * Holds a LinearLayout, title and subtitle TextViews, and two String variables that are set
 * through abstract setters; it has no inflate helper, so a subclass constructor supplies the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding3 extends ViewDataBinding {

  /**
   * Both string fields start null and are reachable only by subclasses; this class never writes
   * them.
   */
  protected String title;

  protected String subtitle;

  public final LinearLayout contentLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  protected TitleSubtitleBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);
}
