/*
 * Binds one live-match row: it keeps a Match and a search string, records which of their parts
 * changed as bits in one long, and on each rebind pushes only the affected scores, names, icons,
 * red-card badges and theme colours into the views held by the superclass. setMatch and
 * setSearchText store a value, raise a bit and request a rebind, and onMatchFieldChange turns each
 * property change reported by the registered Match into its own bit. executeBindings takes and
 * clears the bits under the lock, then evaluates only the expressions whose masks meet them. Bit
 * 0x20000 marks a full refresh and is the only bit under which theme colours are read and applied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.app.base.view.widgets.HighlightTextView;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.utils.SportIcons;
import com.selvetia.melbetgh.R;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class LiveMatchItemBinding extends MatchItemBinding5 {

  /**
   * The row has no included layouts, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Views that have ids but no binding expressions, each mapped to the slot of the bindings array
   * it fills; slots 14 to 19 are all handed to the superclass constructor.
   */
  private static final SparseIntArray viewsWithIds;
  static
  {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.homeTeamNameLayout, 14);
    viewsWithIds.put(R.id.side1RedCardsLayout, 15);
    viewsWithIds.put(R.id.awayTeamNameLayout, 16);
    viewsWithIds.put(R.id.side2RedCardsLayout, 17);
    viewsWithIds.put(R.id.scoreBarrier, 18);
    viewsWithIds.put(R.id.halfBarrier, 19);
  }
  /**
   * Pending-change bits. They start as all ones so the object counts as dirty until the
   * constructor's invalidateAll narrows them; every later read and write happens inside
   * synchronized(this).
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;

  public LiveMatchItemBinding(DataBindingComponent bindingComponent, View root) {
    // Finds 20 views under root and hands the filled array to the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
  }
  private LiveMatchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields: slot 0, the Match registered in setMatch. The
    // order of the casts fixes which view becomes which superclass field.
    super(bindingComponent, root, 1
      , (AppCompatImageView) bindings[6]
      , (HighlightTextView) bindings[4]
      , (ConstraintLayout) bindings[16]
      , (TextView) bindings[9]
      , (Barrier) bindings[19]
      , (View) bindings[8]
      , (AppCompatImageView) bindings[3]
      , (HighlightTextView) bindings[1]
      , (ConstraintLayout) bindings[14]
      , (TextView) bindings[7]
      , (Barrier) bindings[18]
      , (TextView) bindings[12]
      , (TextView) bindings[10]
      , (TextView) bindings[2]
      , (LinearLayoutCompat) bindings[15]
      , (TextView) bindings[13]
      , (TextView) bindings[11]
      , (TextView) bindings[5]
      , (LinearLayoutCompat) bindings[17]
      );
    // Clearing the tags removes the markers mapBindings used to find these views, leaving the tags
    // free.
    this.matchIcon.setTag(null);
    this.matchHomeName.setTag(null);
    this.matchScoreLabel.setTag(null);
    this.matchDivider.setTag(null);
    this.matchSecondIcon.setTag(null);
    this.matchAwayName.setTag(null);
    this.matchTime.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.matchOdd1.setTag(null);
    this.matchOdd2.setTag(null);
    this.matchOdd3.setTag(null);
    this.matchOdd4.setTag(null);
    this.matchOdd5.setTag(null);
    this.matchOdd6.setTag(null);
    // Attaches this binding to the root view, then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the bits. The full-refresh bit is part of every mask that guards
      // a view update, so the next pass rewrites every view and reads the theme.
      mDirtyFlags = 0x20000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including one raised only by a field change, means a rebind is still owed.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Only id 200 (search text) and id 145 (match) are accepted; any other id returns false and
    // stores nothing. A value of the wrong type for an accepted id fails the cast.
    boolean variableSet = true;
    if (200 == variableId) {
      setSearchText((String) variable);
    }
    else if (145 == variableId) {
      setMatch((Match) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMatch(Match match) {
    // Moves the change listener in slot 0 to the new match, so its later property changes reach
    // onFieldChange.
    updateRegistration(0, match);
    this.match = match;
    synchronized(this) {
      // Bit 0x1 is in every mask that depends on the match, so a new match re-evaluates all match
      // expressions.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(145);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field, so every other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onMatchFieldChange((Match) object, fieldId);
    }
    return false;
  }
  // Maps a changed property id of the match to its dirty flag.
  private boolean onMatchFieldChange(Match match, int fieldId) {
    // Id 0 is the data binding id for "all properties" and maps to the same bit as a new match.
    // Each other known id gets a bit of its own, so only the views that depend on that property
    // are touched. Unknown ids return false and mark nothing.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 97: {
        synchronized(this) {
                    mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 253: {
        synchronized(this) {
                    mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case 252: {
        synchronized(this) {
                    mDirtyFlags |= 0x10L;
        }
        return true;
      }
      case 180: {
        synchronized(this) {
                    mDirtyFlags |= 0x20L;
        }
        return true;
      }
      case 12: {
        synchronized(this) {
                    mDirtyFlags |= 0x40L;
        }
        return true;
      }
      case 255: {
        synchronized(this) {
                    mDirtyFlags |= 0x80L;
        }
        return true;
      }
      case 254: {
        synchronized(this) {
                    mDirtyFlags |= 0x100L;
        }
        return true;
      }
      case 181: {
        synchronized(this) {
                    mDirtyFlags |= 0x200L;
        }
        return true;
      }
      case 102: {
        synchronized(this) {
                    mDirtyFlags |= 0x400L;
        }
        return true;
      }
      case 136: {
        synchronized(this) {
                    mDirtyFlags |= 0x800L;
        }
        return true;
      }
      case 17: {
        synchronized(this) {
                    mDirtyFlags |= 0x1000L;
        }
        return true;
      }
      case 98: {
        synchronized(this) {
                    mDirtyFlags |= 0x2000L;
        }
        return true;
      }
      case 13: {
        synchronized(this) {
                    mDirtyFlags |= 0x4000L;
        }
        return true;
      }
      case 100: {
        synchronized(this) {
                    mDirtyFlags |= 0x8000L;
        }
        return true;
      }
      case 15: {
        synchronized(this) {
                    mDirtyFlags |= 0x10000L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * The string is stored in matchTitle, and bit 0x2 is tested by the highlight step alone. A new
   * search string therefore re-highlights both names without re-reading the match.
   */
  public void setSearchText(String searchText) {
    this.matchTitle = searchText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(200);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock means a change that arrives while views are being
    // updated sets fresh bits and causes another pass, so it is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String searchText = this.matchTitle;
    Match match = this.match;
    ColorTheme sportColors;
    int sportColorsSuccess;
    int sportColorsRedCardText;
    int sportColorsRedCardBackground;
    int sportColorsTextPrimary;
    // Colours are fetched only on a full refresh. Otherwise they stay 0 but are never applied,
    // because the colour block below runs under the same bit. If the theme returns null on a full
    // refresh, the zeros are applied.
    if ((dirtyFlags & 0x20000L) != 0L && (sportColors = ThemeWrapper.getSportColors()) != null) {
      sportColorsSuccess = sportColors.getSuccess();
      sportColorsRedCardText = sportColors.getWhite();
      sportColorsRedCardBackground = sportColors.getError();
      sportColorsTextPrimary = sportColors.getTextColor();
    } else {
      sportColorsTextPrimary = 0;
      sportColorsSuccess = 0;
      sportColorsRedCardText = 0;
      sportColorsRedCardBackground = 0;
    }
    boolean matchCanShowGame;
    boolean hasMatch;
    boolean matchTeam2HasRedCards;
    boolean matchPlayer2TurnVisible;
    boolean matchPlayer1TurnVisible;
    boolean matchTeam1HasRedCards;
    boolean matchIsLiveNow;
    String matchAwayCompetitorName;
    String matchHomeCompetitorName;
    int matchSportIcon;
    String matchAwayTeamScore;
    String matchTeam2RedCardsTextLive;
    String matchTeam1RedCardsTextLive;
    String matchHomeTeamScore;

    // Mask 0x3fffd covers every low bit except 0x2. A change to the search text alone therefore
    // skips all match reads, and these values take the defaults in the else branch.
    if ((dirtyFlags & 0x3fffdL) != 0L) {
          if ((dirtyFlags & 0x20001L) != 0L) {
                int matchSportId;
                // With no match, the game flag is false and sport id 0 is passed to SportIcons.
                if (match != null) {
                      matchCanShowGame = match.canShowGame();
                      matchSportId = match.getSportId();
                }
                else {
                      matchCanShowGame = false;
                      matchSportId = 0;
                }
                matchSportIcon = SportIcons.getSportIcon(matchSportId);
          }
          else {
                matchCanShowGame = false;
                matchSportIcon = 0;
          }
          // Each value is read only when its own property bit, the new-match bit 0x1 or the
          // full-refresh bit is set, and only when a match is present; otherwise it falls back to
          // null or false.
          matchAwayTeamScore = (dirtyFlags & 0x21001L) != 0L && match != null ? match.getAwayTeamScore() : null;
          hasMatch = true;
          // The red-card count becomes a flag that is true for one card or more; a missing match
          // counts as 0 cards.
          matchTeam2HasRedCards = (dirtyFlags & 0x20101L) != 0L && (match != null ? match.getTeam2RedCards() : 0) > 0;
          matchTeam2RedCardsTextLive = (dirtyFlags & 0x20081L) != 0L && match != null ? match.getTeam2RedCardsTextLive() : null;
          matchTeam1RedCardsTextLive = (dirtyFlags & 0x20009L) != 0L && match != null ? match.getTeam1RedCardsTextLive() : null;
          matchPlayer2TurnVisible = (dirtyFlags & 0x20201L) != 0L && match != null ? match.getPlayer2TurnVisible() : false;
          matchPlayer1TurnVisible = (dirtyFlags & 0x20021L) != 0L && match != null ? match.getPlayer1TurnVisible() : false;
          matchTeam1HasRedCards = (dirtyFlags & 0x20011L) != 0L && (match != null ? match.getTeam1RedCards() : 0) > 0;
          // hasMatch stays true only when a score-related bit is set and the match is non-null;
          // when no such bit is set it becomes false.
          if ((dirtyFlags & 0x3e801L) != 0L) {
                if (match == null) {
                      hasMatch = false;
                }
                // record which branch each score expression takes
                if((dirtyFlags & 0x28001L) != 0) {
                      if(hasMatch) {
                            dirtyFlags |= 0x80000L;
                      }
                      else {
                            dirtyFlags |= 0x40000L;
                      }
                }
                if((dirtyFlags & 0x24001L) != 0) {
                      if(hasMatch) {
                            dirtyFlags |= 0x200000L;
                      }
                      else {
                            dirtyFlags |= 0x100000L;
                      }
                }
                if((dirtyFlags & 0x20801L) != 0) {
                      if(hasMatch) {
                            dirtyFlags |= 0x2000000L;
                      }
                      else {
                            dirtyFlags |= 0x1000000L;
                      }
                }
                if((dirtyFlags & 0x22001L) != 0) {
                      if(hasMatch) {
                            dirtyFlags |= 0x8000000L;
                      }
                      else {
                            dirtyFlags |= 0x4000000L;
                      }
                }
                if((dirtyFlags & 0x30001L) != 0) {
                      if(hasMatch) {
                            dirtyFlags |= 0x20000000L;
                      }
                      else {
                            dirtyFlags |= 0x10000000L;
                      }
                }
          }
          else {
                // No score bit is set, so the score texts below resolve to null and their views
                // are not written.
                hasMatch = false;
          }
          matchHomeTeamScore = (dirtyFlags & 0x20401L) != 0L && match != null ? match.getHomeTeamScore() : null;
          if ((dirtyFlags & 0x20041L) != 0L && match != null) {
                matchAwayCompetitorName = match.getAwayCompetitorName();
          }
          else {
                matchAwayCompetitorName = null;
          }
          // The live flag shares mask 0x20801 with the half-score switch, so both are refreshed
          // together.
          if ((dirtyFlags & 0x20801L) != 0L && match != null) {
                matchIsLiveNow = match.isLiveNow();
          }
          else {
                matchIsLiveNow = false;
          }
          if ((dirtyFlags & 0x20005L) != 0L && match != null) {
                matchHomeCompetitorName = match.getHomeCompetitorName();
          }
          else {
                matchHomeCompetitorName = null;
          }
    }
    else {
          // Reached only on a search-text change, when no view that depends on the match is
          // written.
          matchAwayTeamScore = null;
          matchTeam2RedCardsTextLive = null;
          matchTeam1RedCardsTextLive = null;
          matchHomeTeamScore = null;
          matchAwayCompetitorName = null;
          matchHomeCompetitorName = null;
          matchSportIcon = 0;
          matchCanShowGame = false;
          matchTeam2HasRedCards = false;
          hasMatch = false;
          matchPlayer2TurnVisible = false;
          matchPlayer1TurnVisible = false;
          matchTeam1HasRedCards = false;
          matchIsLiveNow = false;
    }
    // Second-stage reads: each getter runs only when its present-branch bit was added above, and
    // that bit is set only for a non-null match.
    String matchAwayHalfScore = (dirtyFlags & 0x200000L) != 0L && match != null ? match.getAwayHalfScore() : null;
    boolean matchShowHalfScore;
    if ((dirtyFlags & 0x2000000L) != 0L && match != null) {
          matchShowHalfScore = match.showHalfScore();
    }
    else {
          matchShowHalfScore = false;
    }
    String matchHomeTeamGameScore = (dirtyFlags & 0x80000L) != 0L && match != null ? match.getHomeTeamGameScore() : null;
    String matchAwayTeamGameScore = (dirtyFlags & 0x20000000L) != 0L && match != null ? match.getAwayTeamGameScore() : null;
    String matchHomeHalfScore = (dirtyFlags & 0x8000000L) != 0L && match != null ? match.getHomeHalfScore() : null;
    // Null unless the group is dirty and a match exists, so matchOdd1 is cleared when the match
    // goes away.
    String homeGameScoreText = (dirtyFlags & 0x28001L) != 0L ? !hasMatch ? null : matchHomeTeamGameScore : null;
    String awayHalfScoreText = (dirtyFlags & 0x24001L) != 0L ? !hasMatch ? null : matchAwayHalfScore : null;
    // Half scores count as shown only when this group is dirty and a match exists. The branch
    // taken is noted as bit 0x800000 or 0x400000.
    long halfScoreFlags = dirtyFlags & 0x20801L;
    if (halfScoreFlags != 0L) {
          if (!hasMatch) {
                matchShowHalfScore = false;
          }
          if (halfScoreFlags != 0L) {
                dirtyFlags |= matchShowHalfScore ? 0x800000L : 0x400000L;
          }
    }
    else {
          matchShowHalfScore = false;
    }
    long homeHalfScoreFlags = dirtyFlags & 0x22001L;
    // Null when the group is clean or there is no match, so a missing match leaves matchOdd2 with
    // null text.
    if (homeHalfScoreFlags == 0L || !hasMatch) {
          matchHomeHalfScore = null;
    }
    long awayGameScoreFlags = dirtyFlags & 0x30001L;
    // Same rule as the home game score: null without a match or a dirty group.
    String awayGameScoreText = awayGameScoreFlags != 0L && hasMatch ? matchAwayTeamGameScore : null;
    long liveNowFlags = dirtyFlags & 0x20801L;
    // the divider is shown only for a live match with half scores
    boolean showHalfScoreDivider = liveNowFlags != 0L && matchShowHalfScore ? matchIsLiveNow : false;

    // From here each block writes views only when a bit its values depend on is set, so views
    // whose inputs did not change keep their state.
    if ((dirtyFlags & 0x20201L) != 0) {
      ViewBindings.setVisibleFlag(this.matchIcon, matchPlayer2TurnVisible);
    }
    // Both icons receive the same resource, looked up from the sport id, which is 0 when there is
    // no match.
    if ((dirtyFlags & 0x20001L) != 0) {
      ViewBindings.setImageResourceId(this.matchIcon, matchSportIcon);
      ViewBindings.setImageResourceId(this.matchSecondIcon, matchSportIcon);
      ViewBindings.setVisibleFlag(this.matchOdd1, matchCanShowGame);
      ViewBindings.setVisibleFlag(this.matchOdd2, matchShowHalfScore);
      ViewBindings.setVisibleFlag(this.matchOdd4, matchCanShowGame);
      ViewBindings.setVisibleFlag(this.matchOdd5, matchShowHalfScore);
    }
    // Red-card views take the error colour as background tint and white text, icons take the
    // success tint, and the remaining texts and the divider take the primary text colour.
    if ((dirtyFlags & 0x20000L) != 0) {
      ViewBindings.setImageTint(this.matchIcon, sportColorsSuccess);
      ViewBindings.setTextColorRes(this.matchHomeName, sportColorsTextPrimary, false);
      ViewBindings.setTextColorRes(this.matchScoreLabel, sportColorsTextPrimary, false);
      ViewBindings.setBackgroundColorValue(this.matchDivider, sportColorsTextPrimary);
      ViewBindings.setImageTint(this.matchSecondIcon, sportColorsSuccess);
      ViewBindings.setTextColorRes(this.matchAwayName, sportColorsTextPrimary, false);
      ViewBindings.setTextColorRes(this.matchTime, sportColorsTextPrimary, false);
      ViewBindings.setTextColorValue(this.matchOdd1, sportColorsTextPrimary);
      ViewBindings.setTextColorValue(this.matchOdd2, sportColorsTextPrimary);
      ViewBindings.setBackgroundTintColor(this.matchOdd3, sportColorsRedCardBackground);
      ViewBindings.setTextColorRes(this.matchOdd3, sportColorsRedCardText, false);
      ViewBindings.setTextColorValue(this.matchOdd4, sportColorsTextPrimary);
      ViewBindings.setTextColorValue(this.matchOdd5, sportColorsTextPrimary);
      ViewBindings.setBackgroundTintColor(this.matchOdd6, sportColorsRedCardBackground);
      ViewBindings.setTextColorRes(this.matchOdd6, sportColorsRedCardText, false);
    }
    // The mask holds the search bit and the full-refresh bit but no match bit, so a new match
    // alone does not re-apply highlighting.
    if ((dirtyFlags & 0x20002L) != 0) {
      ViewBindings.setHighlightSearchedText(this.matchHomeName, searchText);
      ViewBindings.setHighlightSearchedText(this.matchAwayName, searchText);
    }
    if ((dirtyFlags & 0x20041L) != 0) {
      ViewBindings.setHighlightTeamNameText(this.matchHomeName, matchAwayCompetitorName);
    }
    if ((dirtyFlags & 0x21001L) != 0) {
      TextViewBindingAdapter.setText(this.matchScoreLabel, matchAwayTeamScore);
    }
    // The live flag drives the visibility of both the score and time views. The divider also needs
    // half scores to be shown.
    if (liveNowFlags != 0) {
      ViewBindings.setVisibleFlag(this.matchScoreLabel, matchIsLiveNow);
      ViewBindings.setVisibleFlag(this.matchDivider, showHalfScoreDivider);
      ViewBindings.setVisibleFlag(this.matchTime, matchIsLiveNow);
    }
    if ((dirtyFlags & 0x20021L) != 0) {
      ViewBindings.setVisibleFlag(this.matchSecondIcon, matchPlayer1TurnVisible);
    }
    if ((dirtyFlags & 0x20005L) != 0) {
      ViewBindings.setHighlightTeamNameText(this.matchAwayName, matchHomeCompetitorName);
    }
    if ((dirtyFlags & 0x20401L) != 0) {
      TextViewBindingAdapter.setText(this.matchTime, matchHomeTeamScore);
    }
    if ((dirtyFlags & 0x28001L) != 0) {
      TextViewBindingAdapter.setText(this.matchOdd1, homeGameScoreText);
    }
    // Uses the group mask saved before the view updates began.
    if (homeHalfScoreFlags != 0) {
      TextViewBindingAdapter.setText(this.matchOdd2, matchHomeHalfScore);
    }
    if ((dirtyFlags & 0x20009L) != 0) {
      TextViewBindingAdapter.setText(this.matchOdd3, matchTeam1RedCardsTextLive);
    }
    if ((dirtyFlags & 0x20011L) != 0) {
      // The first team's badge is visible only with at least one red card.
      ViewBindings.setVisibleFlag(this.matchOdd3, matchTeam1HasRedCards);
    }
    // Null text when there is no match, as computed above.
    if (awayGameScoreFlags != 0) {
      TextViewBindingAdapter.setText(this.matchOdd4, awayGameScoreText);
    }
    if ((dirtyFlags & 0x24001L) != 0) {
      TextViewBindingAdapter.setText(this.matchOdd5, awayHalfScoreText);
    }
    if ((dirtyFlags & 0x20081L) != 0) {
      TextViewBindingAdapter.setText(this.matchOdd6, matchTeam2RedCardsTextLive);
    }
    if ((dirtyFlags & 0x20101L) != 0) {
      // The second team's badge follows the same rule: visible only when the count is above zero.
      ViewBindings.setVisibleFlag(this.matchOdd6, matchTeam2HasRedCards);
    }
  }

}
