/*
 * Holds the views of fragment_match_details_period_child and a Match variable. The views are a
 * FrameLayout container, a LinearLayout of periods, a divider and a RecyclerView of events. The
 * three-argument inflate passes a null binding component to the four-argument one, which inflates
 * via ViewDataBinding.inflateInternal and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.model.websocket.data.response.Match;

public abstract class MatchDetailsPeriodChildFragmentBinding extends ViewDataBinding {

  // fields

  public final FrameLayout frameContainer;

  public final LinearLayout layoutPeriods;

  /**
   * Typed as a plain View, so only generic View operations such as visibility apply without a
   * cast.
   */
  public final View dividerView;

  public final RecyclerView listEvents;

  // constructors

  protected MatchDetailsPeriodChildFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, FrameLayout _frameContainer,
      LinearLayout _layoutPeriods, View _dividerView,
      RecyclerView _listEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = _frameContainer;
    this.layoutPeriods = _layoutPeriods;
    this.dividerView = _dividerView;
    this.listEvents = _listEvents;
  }

  // static factories & inflate methods

  public static MatchDetailsPeriodChildFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static MatchDetailsPeriodChildFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (MatchDetailsPeriodChildFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_match_details_period_child, root, attachToRoot, bindingComponent);
  }

  /**
   * Protected so the concrete subclass can keep the Match passed to setMatch; it is null until
   * set. setMatch is abstract, so that subclass decides which views change.
   */
  protected Match match;

  public abstract void setMatch(Match match);
}
