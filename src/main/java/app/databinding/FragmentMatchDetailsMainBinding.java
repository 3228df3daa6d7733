/*
 * Binding for fragment_match_details_main with three data variables and two views. The variables
 * are a Tournament, a LiveDetailsData and a Match; the views are an included LiveDetailsBinding
 * header and a LinearLayout. Every variable has an abstract setter, so a concrete subclass decides
 * how each value is kept and bound, and the protected fields give it a place to keep them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.LiveDetailsData;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.melbetgh.R;

public abstract class FragmentMatchDetailsMainBinding extends ViewDataBinding {

  /**
   * Nothing in this class writes these three fields, so they stay null unless a subclass sets
   * them.
   */
  protected Tournament tournament;

  protected LiveDetailsData liveDetails;

  protected Match match;

  /**
   * An included layout's binding, not a View; its views are reached through its own fields.
   */
  public final LiveDetailsBinding header;

  public final LinearLayout container;

  protected FragmentMatchDetailsMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LiveDetailsBinding header, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.container = container;
  }

  /**
   * Passes DataBindingUtil's default component to the overload below.
   */
  public static FragmentMatchDetailsMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMatchDetailsMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_match_details_main, root, attachToRoot, component);
  }

  /**
   * The setters are abstract, so calls through this type dispatch to the concrete layout binding.
   */
  public abstract void setLiveDetails(LiveDetailsData liveDetails);

  public abstract void setMatch(Match match);

  public abstract void setTournament(Tournament tournament);
}
