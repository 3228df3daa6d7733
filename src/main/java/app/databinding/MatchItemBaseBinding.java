/*
 * Holds the view references and the match and stake variables for a match row. The class is
 * abstract, so a subclass finds the views and passes them to this constructor, which stores each
 * one as given. The local field count goes to ViewDataBinding and sets how many observables the
 * subclass may register.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.StakeText;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;

public abstract class MatchItemBaseBinding extends ViewDataBinding {

  /**
   * Bound variables read by subclass setters and binding code; they are null until set.
   */
  protected Match match;
  protected Stake stake;
  public final TextView matchTime;
  public final HighlightTextBinding2 side1RedCards;
  public final HighlightTextBinding2 side2RedCards;
  public final TextView scoreView;
  public final LinearLayout scoreLayout;
  public final StakeText stakeView;
  public final TextView homeNameView;
  public final TextView awayNameView;

  protected MatchItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView matchTime, HighlightTextBinding2 side1RedCards, HighlightTextBinding2 side2RedCards
      , TextView scoreView, LinearLayout scoreLayout, StakeText stakeView, TextView homeNameView
      , TextView awayNameView
       ) {
    // Must run before the fields are assigned, as Java requires; the count sizes the parent's
    // registration slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.matchTime = matchTime;
    this.side1RedCards = side1RedCards;
    this.side2RedCards = side2RedCards;
    this.scoreView = scoreView;
    this.scoreLayout = scoreLayout;
    this.stakeView = stakeView;
    this.homeNameView = homeNameView;
    this.awayNameView = awayNameView;
  }
}
