/*
 * Describes the top match of the day card: header icons and action buttons, a market list, a team
 * logo and score, odds, boost and live cards, date, time and timer texts, and two included
 * empty-state layouts. Three nullable bindable variables, match, tournament and sport, hold the
 * data, and a subclass implements their setters. Callers inflate the card through the chained
 * static methods, which use layout_top_match_of_the_day, then pass data through the setters.
 * getMatch and getTournament return whatever is stored in the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.witgets.newest.MarketRecyclerView;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class TopMatchOfTheDayBinding extends ViewDataBinding {

  // views
  @NonNull
  public final MarketRecyclerView marketList;
  @NonNull
  public final AppCompatImageButton favoriteButton;
  @NonNull
  public final AppCompatImageButton shareButton;
  @NonNull
  public final AppCompatImageButton infoButton;
  @NonNull
  public final ConstraintLayout cardContent;
  @NonNull
  public final LinearLayout infoRow;
  @NonNull
  public final AppCompatImageView flagIcon;
  @NonNull
  public final AppCompatImageView sportIcon;
  @NonNull
  public final AppCompatImageView tournamentIcon;
  @NonNull
  public final AppCompatImageView leftIcon;
  @NonNull
  public final AppCompatImageView liveIcon;
  @NonNull
  public final AppCompatImageView startIcon;
  @NonNull
  public final AppCompatImageView rightIcon;
  @NonNull
  public final AppCompatImageView logoIcon;
  @NonNull
  public final AppCompatImageView statusIcon;
  @NonNull
  public final AppCompatImageView arrowIcon;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView oddsValueText;
  @NonNull
  public final TextView timerText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final ShapeableImageView teamLogo;
  @NonNull
  public final TextView boostText;
  @NonNull
  public final TextView bookText;
  @NonNull
  public final TextView countText;
  /**
   * This is a nested binding for an included layout rather than a view; its own views and rebinds
   * belong to that binding.
   */
  @NonNull
  public final MarketDefaultEmptyBinding includeHeader;
  /**
   * Also a nested binding for an included layout, not a single view.
   */
  @NonNull
  public final MarketTypeEmptyCardBinding includeFooter;
  @NonNull
  public final TextView oddsText;
  @NonNull
  public final TextView scoreText;
  @NonNull
  public final TextView sportNameText;
  @NonNull
  public final TextView tournamentNameText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final MaterialCardView oddsCard;
  @NonNull
  public final MaterialCardView boostCard;
  @NonNull
  public final MaterialCardView liveCard;
  /**
   * Holds null until a match is set, and getMatch returns it as is.
   */
  @Nullable
  @Bindable
  protected Match match;
  
  @Nullable
  @Bindable
  protected Tournament tournament;
  
  @Nullable
  @Bindable
  protected Sport sport;

  /**
   * Takes 34 views and included bindings in layout order, which differs from the field order. Each
   * argument is stored in the field of the same name. Adding a view therefore means changing this
   * signature and the subclass call together.
   */
  protected TopMatchOfTheDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      AppCompatImageButton favoriteButton, AppCompatImageButton shareButton,
      AppCompatImageButton infoButton, MarketRecyclerView marketList,
      MarketDefaultEmptyBinding includeHeader, MarketTypeEmptyCardBinding includeFooter,
      TextView titleText, AppCompatImageView startIcon, AppCompatImageView logoIcon,
      AppCompatImageView tournamentIcon, LinearLayout infoRow, AppCompatImageView arrowIcon,
      TextView dateText, TextView timeText, ConstraintLayout cardContent, ShapeableImageView teamLogo,
      TextView scoreText, AppCompatImageView liveIcon, AppCompatImageView statusIcon,
      TextView oddsText, MaterialCardView oddsCard, TextView oddsValueText, MaterialCardView boostCard,
      TextView boostText, TextView bookText, TextView timerText, TextView countText, AppCompatImageView flagIcon,
      AppCompatImageView sportIcon, TextView sportNameText, TextView tournamentNameText, MaterialCardView liveCard) {
    // The order of assignment has no effect; each final field is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
	this.sportNameText = sportNameText;
	this.tournamentNameText = tournamentNameText;
	this.leftIcon = leftIcon;
	this.rightIcon = rightIcon;
	this.favoriteButton = favoriteButton;
	this.shareButton = shareButton;
	this.infoButton = infoButton;
	this.marketList = marketList;
	this.includeHeader = includeHeader;
	this.includeFooter = includeFooter;
	this.titleText = titleText;
	this.startIcon = startIcon;
	this.logoIcon = logoIcon;
	this.tournamentIcon = tournamentIcon;
	this.infoRow = infoRow;
	this.arrowIcon = arrowIcon;
	this.dateText = dateText;
	this.timeText = timeText;
	this.cardContent = cardContent;
	this.teamLogo = teamLogo;
	this.scoreText = scoreText;
	this.liveIcon = liveIcon;
	this.statusIcon = statusIcon;
	this.oddsText = oddsText;
	this.oddsCard = oddsCard;
	this.oddsValueText = oddsValueText;
	this.boostCard = boostCard;
	this.boostText = boostText;
	this.bookText = bookText;
	this.timerText = timerText;
	this.countText = countText;
	this.flagIcon = flagIcon;
	this.sportIcon = sportIcon;
	this.liveCard = liveCard;
  }
  
  /**
   * Each setter accepts null; what it updates is decided by the subclass.
   */
  public abstract void setSport(@Nullable Sport sport);
  public abstract void setMatch(@Nullable Match match);
  public abstract void setTournament(@Nullable Tournament tournament);

  /**
   * Returns the stored field directly, or null before a match has been set.
   */
  @Nullable
  public Match getMatch() {
    return match;
  }
  @Nullable
  public Tournament getTournament() {
    return tournament;
  }
  /**
   * Forwards with a null component to the four-argument overload.
   */
  @NonNull
  public static TopMatchOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TopMatchOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_top_match_of_the_day through inflateInternal; the layout must map to this
    // binding type.
    return inflateInternal(inflater, R.layout.layout_top_match_of_the_day, root, attachToRoot, component);
  }

}
