/*
 * Holds a toolbar layout's seven views: a MaterialToolbar, a title text and five
 * AppCompatImageViews. The constructor also fills five more fields with those same image views
 * under other names, so each icon can be reached by two names. No bindable variables or inflate
 * helpers are declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The live championships header's names for its views: the live-TV filter (button_tv_filter,
   * tinted by the fragment), the favourites marker (the accent icon), the expand toggle, the
   * favourites button and the search button.
   */
  @NonNull
  public final AppCompatImageView liveStreamIcon, emptyContainer, expandIcon, authButton, calendarButton;

  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, MaterialTextView titleText,
      AppCompatImageView menuIcon, AppCompatImageView closeIcon, AppCompatImageView backIcon,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.menuIcon = menuIcon;
    this.closeIcon = closeIcon;
    this.backIcon = backIcon;
    this.toolbar = toolbar;
    // These are aliases, not new views: liveStreamIcon is leftIcon, emptyContainer is closeIcon,
    // expandIcon is menuIcon, authButton is rightIcon and calendarButton is backIcon, so a change
    // made through one name shows through the other.
    this.liveStreamIcon = leftIcon;
    this.emptyContainer = closeIcon;
    this.expandIcon = menuIcon;
    this.authButton = rightIcon;
    this.calendarButton = backIcon;
  }
}
