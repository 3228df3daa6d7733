/*
 * Holds the five views of a card list item: the card, a leading icon, a title, a trailing arrow
 * icon and a subtitle. It declares no bindable variables and no inflate or bind helpers, so a
 * concrete subclass supplies the views through the protected constructor, which only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final MaterialTextView subtitleText;

  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, AppCompatImageView iconView, MaterialTextView titleText,
      AppCompatImageView arrowIcon, MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.iconView = iconView;
    this.titleText = titleText;
    this.arrowIcon = arrowIcon;
    this.subtitleText = subtitleText;
  }
}
