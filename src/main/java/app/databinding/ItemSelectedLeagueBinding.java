package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.selvetia.melbetgh.R;

/**
 * Views of R.layout.item_selected_league: the card of a selected league and its delete icon.
 */
public abstract class ItemSelectedLeagueBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final AppCompatImageView ivDelete;

  protected ItemSelectedLeagueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardRoot, AppCompatImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.ivDelete = ivDelete;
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
    return ViewDataBinding.<ItemSelectedLeagueBinding>inflateInternal(inflater, R.layout.item_selected_league, root, attachToRoot, component);
  }
}
