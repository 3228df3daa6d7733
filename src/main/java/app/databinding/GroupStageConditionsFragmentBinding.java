/*
 * Gives typed access to the five views of R.layout.fragment_group_stage_conditions: a
 * RecyclerView, a card, a loading view and two texts. Callers use the three-argument inflate,
 * which passes the default component to the four-argument form. That form asks
 * ViewDataBinding.inflateInternal for the layout and casts the result, so the layout must produce
 * this binding class or the cast fails. The constructor only stores the references that a concrete
 * subclass passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public abstract class GroupStageConditionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialCardView conditionsCard;

  @NonNull
  public final LoadingContainerView loadingView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  protected GroupStageConditionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, MaterialCardView conditionsCard,
      LoadingContainerView loadingView, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.conditionsCard = conditionsCard;
    this.loadingView = loadingView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static GroupStageConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null when no default component has been set; the
    // four-argument inflate accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupStageConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to inflation: with true the new view is added to root, and
    // with false root only supplies layout parameters.
    return (GroupStageConditionsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_stage_conditions, root, attachToRoot, component);
  }
}
