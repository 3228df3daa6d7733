/*
 * Binds a score row layout to a Match and to a subtitle string used for text highlighting. Setters
 * and Match property changes set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits under the lock and refreshes only the views whose mask overlaps
 * them. Each observed Match property has its own bit, so a change to one score or red-card count
 * re-reads one getter rather than the whole match. Theme colors from ThemeWrapper are read only
 * after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

import com.selvetia.app.base.view.widgets.HighlightTextView;
import com.selvetia.app.model.websocket.data.response.Match;

public class MatchScoreBinding extends MatchHeaderBinding {

  /**
   * There are no includes and no views located by id, so mapBindings finds all eight views through
   * their binding tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public MatchScoreBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots, indexed 0 to 7 as cast in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MatchScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: the match, in slot 0.
    super(bindingComponent, root, 1, (HighlightTextView) bindings[6]
        , (TextView) bindings[5]
        , (HighlightTextView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayoutCompat) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        );
    this.cashoutView.setTag(null);
    this.homeTeamView.setTag(null);
    this.awayTeamView.setTag(null);
    this.liveView.setTag(null);
    this.infoLayout.setTag(null);
    this.factorView.setTag(null);
    this.factorUpdateView.setTag(null);
    this.marketView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Every view-update mask in executeBindings includes 0x800, so this single bit refreshes
      // every view and reloads the theme colors.
      mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Routes a variable by id to its setter and returns false for unknown ids. A value of the wrong
   * type fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
        if (145 == variableId) {
            setMatch((Match) variable);
        }
        else if (200 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
      return variableSet;
  }

  public void setMatch(Match Match) {
    // Observes the new match in slot 0, so its property changes reach onChangeMatch.
    updateRegistration(0, Match);
    this.match = Match;
    synchronized(this) {
      // 0x1 is in every match-derived mask, so a new match refreshes all match-dependent views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(145);
    super.requestRebind();
  }
  public void setSubtitle(String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      // Only the highlight mask 0x802 tests 0x2, so a subtitle change re-reads no Match getter.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(200);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMatch((Match) object, fieldId);
    }
    return false;
  }
  /**
   * Gives each Match property id its own bit. For example, id 254 sets 0x400, which only 0xc01
   * matches, so just factorUpdateView's visibility is recomputed. Id 0 is a whole-object change
   * and sets 0x1. Unknown ids return false and trigger no rebind.
   */
  private boolean onChangeMatch(Match Match, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 253) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 252) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 97) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 102) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 136) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 17) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 12) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 255) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 254) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so changes arriving during this pass start a fresh one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Match match = this.match;
    String subtitle = this.subtitle;
    String matchAwayCompetitorName;
    boolean matchIsLiveNow;
    String matchAwayTeamScore;
    String matchHomeTeamScore;
    String matchHomeCompetitorName;
    boolean matchTeam2HasRedCards;
    String marketSeparator;
    boolean matchTeam1HasRedCards;
    String matchTeam2RedCardsTextLive;
    String matchTeam1RedCardsTextLive;

    // 0xffd covers every bit except the subtitle bit 0x2, so a subtitle-only pass skips all Match
    // getters and leaves the values null or false.
    if ((dirtyFlags & 0xffdL) != 0) {
      matchHomeTeamScore = (dirtyFlags & 0x821L) != 0 && match != null ? match.getHomeTeamScore() : null;
      matchAwayCompetitorName = (dirtyFlags & 0x901L) != 0 && match != null ? match.getAwayCompetitorName() : null;
      matchAwayTeamScore = (dirtyFlags & 0x881L) != 0 && match != null ? match.getAwayTeamScore() : null;
      // A red-card flag is true only for a count above 0, and a null match counts as 0. For
      // example, 2 cards gives true and 0 gives false.
      matchTeam2HasRedCards = (dirtyFlags & 0xc01L) != 0 && (match != null ? match.getTeam2RedCards() : 0) > 0;
      matchTeam2RedCardsTextLive = (dirtyFlags & 0xa01L) != 0 && match != null ? match.getTeam2RedCardsTextLive() : null;
      matchTeam1RedCardsTextLive = (dirtyFlags & 0x805L) != 0 && match != null ? match.getTeam1RedCardsTextLive() : null;
      long liveDirty = dirtyFlags & 0x841L;
      if (liveDirty != 0) {
        if (match != null) {
          matchIsLiveNow = match.isLiveNow();
        } else {
          matchIsLiveNow = false;
        }
        if (liveDirty != 0) {
          dirtyFlags |= matchIsLiveNow ? 0x2000L : 0x1000L;
        }
        // The live state picks marketView's text: ":" while live, "-" otherwise. A null match
        // counts as not live.
        marketSeparator = matchIsLiveNow ? ":" : "-";
      } else {
        marketSeparator = null;
        matchIsLiveNow = false;
      }
      matchTeam1HasRedCards = (dirtyFlags & 0x809L) != 0 && (match != null ? match.getTeam1RedCards() : 0) > 0;
      matchHomeCompetitorName = (dirtyFlags & 0x811L) != 0 && match != null ? match.getHomeCompetitorName() : null;
    } else {
      matchAwayTeamScore = null;
      marketSeparator = null;
      matchAwayCompetitorName = null;
      matchHomeCompetitorName = null;
      matchHomeTeamScore = null;
      matchTeam1RedCardsTextLive = null;
      matchTeam2RedCardsTextLive = null;
      matchTeam2HasRedCards = false;
      matchTeam1HasRedCards = false;
      matchIsLiveNow = false;
    }
    // Theme colors are read only on a full invalidation. If the theme is null, color 0 is applied
    // instead.
    long themeDirty = dirtyFlags & 0x800L;
    ColorTheme sportColors;
    int sportColorsError;
    int sportColorsWhiteTone10;
    int sportColorsButtonBase;
    if (themeDirty != 0 && (sportColors = ThemeWrapper.getSportColors()) != null) {
      sportColorsButtonBase = sportColors.getButtonBase();
      sportColorsError = sportColors.getError();
      sportColorsWhiteTone10 = sportColors.getWhiteTone10();
    } else {
      sportColorsWhiteTone10 = 0;
      sportColorsButtonBase = 0;
      sportColorsError = 0;
    }
    long subtitleDirty = dirtyFlags & 0x802L;

    if ((dirtyFlags & 0x901L) != 0) {
      // cashoutView shows the away competitor name; under 0x802 the subtitle is highlighted in it
      // and in awayTeamView.
      TextViewBindingAdapter.setText(this.cashoutView, matchAwayCompetitorName);
    }
    if (subtitleDirty != 0) {
      ViewBindings.setHighlightSearchedText(this.cashoutView, subtitle);
      ViewBindings.setHighlightSearchedText(this.awayTeamView, subtitle);
    }
    if (themeDirty != 0) {
      ViewBindings.setTextColorRes(this.cashoutView, sportColorsWhiteTone10, false);
      ViewBindings.setTextColorRes(this.homeTeamView, sportColorsButtonBase, false);
      ViewBindings.setTextColorRes(this.awayTeamView, sportColorsWhiteTone10, false);
      ViewBindings.setTextColorRes(this.liveView, sportColorsButtonBase, false);
      ViewBindings.setBackgroundColorValue(this.factorView, sportColorsError);
      ViewBindings.setTextColorRes(this.factorView, sportColorsButtonBase, false);
      ViewBindings.setBackgroundColorValue(this.factorUpdateView, sportColorsError);
      ViewBindings.setTextColorRes(this.factorUpdateView, sportColorsButtonBase, false);
      ViewBindings.setTextColorRes(this.marketView, sportColorsWhiteTone10, false);
    }
    if ((dirtyFlags & 0x881L) != 0) {
      // homeTeamView shows the away score, and its visibility flag follows the live state under
      // 0x841.
      TextViewBindingAdapter.setText(this.homeTeamView, matchAwayTeamScore);
    }
    if ((dirtyFlags & 0x841L) != 0) {
      ViewBindings.setVisibleFlag(this.homeTeamView, matchIsLiveNow);
      ViewBindings.setVisibleFlag(this.liveView, matchIsLiveNow);
      TextViewBindingAdapter.setText(this.marketView, marketSeparator);
    }
    if ((dirtyFlags & 0x811L) != 0) {
      // awayTeamView receives the home competitor name through the team-name highlight adapter.
      ViewBindings.setHighlightTeamNameText(this.awayTeamView, matchHomeCompetitorName);
    }
    if ((dirtyFlags & 0x821L) != 0) {
      // liveView shows the home score and shares the live visibility flag.
      TextViewBindingAdapter.setText(this.liveView, matchHomeTeamScore);
    }
    if ((dirtyFlags & 0x805L) != 0) {
      // factorView shows team 1's red-card text, while factorUpdateView shows team 2's. Each gets
      // its own visibility flag from its card count.
      TextViewBindingAdapter.setText(this.factorView, matchTeam1RedCardsTextLive);
    }
    if ((dirtyFlags & 0x809L) != 0) {
      ViewBindings.setVisibleFlag(this.factorView, matchTeam1HasRedCards);
    }
    if ((dirtyFlags & 0xa01L) != 0) {
      TextViewBindingAdapter.setText(this.factorUpdateView, matchTeam2RedCardsTextLive);
    }
    if ((dirtyFlags & 0xc01L) != 0) {
      ViewBindings.setVisibleFlag(this.factorUpdateView, matchTeam2HasRedCards);
    }
  }
}
