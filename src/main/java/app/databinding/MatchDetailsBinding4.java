/*
 * Holds 27 view references of a match details layout: team logos and names, score and time texts,
 * several icons, two cards, a Group, dividers, an action row and an events RecyclerView. This
 * class declares no bindable variables and no inflate or bind helpers. A concrete subclass passes
 * the views in through the protected constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MatchDetailsBinding4 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView homeLogo;

  @NonNull
  public final AppCompatImageView awayLogo;

  /**
   * homeName is a MaterialTextView, while awayName is a plain TextView, so code shared by both
   * names must work with the TextView type.
   */
  @NonNull
  public final MaterialTextView homeName;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView leagueIcon;

  @NonNull
  public final MaterialCardView oddsCard;

  /**
   * This ConstraintLayout field is named root but is separate from getRoot(), which returns the
   * binding's outer view; the two need not be the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final MaterialCardView statsCard;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final AppCompatImageView menuIcon;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so visibility set on
   * one of those views directly can be overridden by the group.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final LinearLayout actionsRow;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final ImageView sportIcon;

  /**
   * Many arguments share the AppCompatImageView or TextView type and are matched only by position,
   * so reordering them would still compile but swap views.
   */
  protected MatchDetailsBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView homeLogo, AppCompatImageView awayLogo, MaterialTextView homeName,
      TextView awayName, TextView score, ImageView leagueIcon, MaterialCardView oddsCard,
      ConstraintLayout root, AppCompatImageView favoriteIcon, AppCompatImageView shareIcon,
      TextView timeText, AppCompatImageView infoIcon, MaterialCardView statsCard, TextView statusText,
      AppCompatImageView backIcon, AppCompatImageView closeIcon, TextView periodText,
      TextView minuteText, AppCompatImageView menuIcon, Group contentGroup, View topDivider,
      View bottomDivider, AppCompatImageView refreshIcon, LinearLayout actionsRow,
      TextView footerText, RecyclerView eventsList, ImageView sportIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLogo = homeLogo;
    this.awayLogo = awayLogo;
    this.homeName = homeName;
    this.awayName = awayName;
    this.score = score;
    this.leagueIcon = leagueIcon;
    this.oddsCard = oddsCard;
    this.root = root;
    this.favoriteIcon = favoriteIcon;
    this.shareIcon = shareIcon;
    this.timeText = timeText;
    this.infoIcon = infoIcon;
    this.statsCard = statsCard;
    this.statusText = statusText;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.periodText = periodText;
    this.minuteText = minuteText;
    this.menuIcon = menuIcon;
    this.contentGroup = contentGroup;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.refreshIcon = refreshIcon;
    this.actionsRow = actionsRow;
    this.footerText = footerText;
    this.eventsList = eventsList;
    this.sportIcon = sportIcon;
  }
}
