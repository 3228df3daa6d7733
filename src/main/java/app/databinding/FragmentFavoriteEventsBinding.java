/*
 * Abstract data binding for the favorite events screen: an icon, a title, an empty-state group and
 * a veil frame around the events list. Instances come from the inflate overloads. These inflate
 * fragment_favorite_events through ViewDataBinding.inflateInternal and cast the result. The
 * three-argument form passes a null component to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;

/**
 * Data binding for favorite events. favoriteEventsEmptyState is a ConstraintLayout Group, so its visibility
 * applies to every view it references.
 */
public abstract class FragmentFavoriteEventsBinding extends ViewDataBinding {
  public final Group favoriteEventsEmptyState;

  public final VeilRecyclerFrameView eventsVeil;

  public final ImageView iconView;

  public final TextView titleText;

  /**
   * Arguments arrive in layout order, not field order.
   */
  protected FragmentFavoriteEventsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, Group emptyGroup,
      VeilRecyclerFrameView eventsVeil, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    // The emptyGroup parameter is stored under the name favoriteEventsEmptyState.
    this.favoriteEventsEmptyState = emptyGroup;
    this.eventsVeil = eventsVeil;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentFavoriteEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // getDefaultComponent's result is discarded; null is forwarded as the component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentFavoriteEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null here; the cast throws ClassCastException if the layout maps to a different
    // binding type.
    return (FragmentFavoriteEventsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_events, root, attachToRoot, component);
  }
}
