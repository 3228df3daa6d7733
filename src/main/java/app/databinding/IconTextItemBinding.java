/*
 * Abstract holder for an icon, a divider view and a title text, stored by the protected
 * constructor; it has no inflate methods of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class IconTextItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Typed as a plain View, so only generic View calls apply to it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialTextView titleText;

  protected IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, View dividerView, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }
}
