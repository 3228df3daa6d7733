/*
 * References to a MaterialToolbar, three AppCompatImageViews, a LinearLayout and two
 * AppCompatTextViews, with no variables and no inflate helper, so a subclass constructor supplies
 * every view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarContentBinding extends ViewDataBinding {

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView thirdIcon;

  public final LinearLayout container;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final MaterialToolbar toolbar;

  protected ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
      LinearLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText,
      MaterialToolbar toolbar) {
    // ViewDataBinding must be constructed before the final fields are assigned, and each field is
    // set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }
}
