/*
 * Declares typed view fields for the selected league item, along with the inflate entry points
 * that create it. A subclass fills the fields through the protected constructor. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.item_selected_league, and the
 * three-argument overload passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.selvetia.melbetgh.R;

/**
 * Views of R.layout.item_selected_league: the card of a selected league, its flag, name and delete icon.
 */
public abstract class ItemSelectedLeagueBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatTextView nameText;

  protected ItemSelectedLeagueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardRoot, AppCompatImageView ivDelete, AppCompatImageView ivFlag,
      AppCompatTextView nameText) {
    // _localFieldCount is the number of observable slots the subclass tracks.
    // ItemSelectedLeagueBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.ivDelete = ivDelete;
    this.ivFlag = ivFlag;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemSelectedLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemSelectedLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the inflated view is added to root.
    // component may be null here.
    return ViewDataBinding.<ItemSelectedLeagueBinding>inflateInternal(inflater, R.layout.item_selected_league, root, attachToRoot, component);
  }
}
