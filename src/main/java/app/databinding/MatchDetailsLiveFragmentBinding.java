/*
 * Binds R.layout.fragment_match_details_live: a root ConstraintLayout, a timeline ViewStubProxy, a
 * nested MatchItemBinding4 and a LiveInfoCustomView. It also holds a bindable score string and
 * minute number, each set through an abstract setter. The three-argument inflate adds the default
 * component and delegates to the four-argument form, which uses ViewDataBinding.inflateInternal
 * and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.selvetia.app.application.details.sections.liveinfo.LiveInfoCustomView;
import com.selvetia.melbetgh.R;

public abstract class MatchDetailsLiveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ViewStubProxy wraps a ViewStub, so the timeline view does not exist until the stub is
   * inflated; check isInflated() before using its content.
   */
  @NonNull
  public final ViewStubProxy timeline;

  /**
   * statsContainer is a nested binding, not a view; its outer view comes from getRoot().
   */
  @NonNull
  public final MatchItemBinding4 statsContainer;

  @NonNull
  public final LiveInfoCustomView liveInfoView;

  @Bindable
  protected String mScore;

  /**
   * An int, so it reads 0 before setMinute is called, while mScore reads null.
   */
  @Bindable
  protected int mMinute;

  protected MatchDetailsLiveFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, ViewStubProxy timeline,
      MatchItemBinding4 statsContainer, LiveInfoCustomView liveInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.timeline = timeline;
    this.statsContainer = statsContainer;
    this.liveInfoView = liveInfoView;
  }

  public abstract void setScore(@Nullable String score);

  public abstract void setMinute(int minute);

  @NonNull
  public static MatchDetailsLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchDetailsLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MatchDetailsLiveFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_match_details_live, root, attachToRoot, component);
  }
}
