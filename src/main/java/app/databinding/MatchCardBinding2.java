/*
 * Binds a Match onto a match card, writing team names, scores, half and game scores, red-card
 * counts, sport icon, hockey player counts and theme colors onto the card's views. The constructor
 * maps 23 views from the root, hands them to the parent and calls invalidateAll, so the first pass
 * writes every view. setMatch and onMatchChanged OR bits into dirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock, then writes only the views
 * whose bits are set. Bit 0x20000 means a full rebind, and bits 0x1 to 0x10000 mean a whole-match
 * change or a change to one observed Match property.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.utils.BetStakeViewHelper;
import com.selvetia.app.utils.SportIcons;
import com.selvetia.melbetgh.R;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class MatchCardBinding2 extends MatchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps ids of views that have no binding tag to their slots in the bindings array, filled in
     * the static block at the end of the class.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit set of pending work, read and written only inside synchronized (this), because observer
     * callbacks and the rebind can run at different times.
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public MatchCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 23-slot array: slots 0 to 17 come from tagged
        // views, and slots 18 to 22 come from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23,
                includes, viewsWithIds));
    }

    private MatchCardBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {

        // The 1 is the number of observed local fields, and slot 0 is the Match registered in
        // setMatch.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[11]
                , (AppCompatTextView) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[13]
                , (Barrier) bindings[22]
                , (AppCompatImageView) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (ConstraintLayout) bindings[18]
                , (TextView) bindings[12]
                , (Barrier) bindings[21]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[8]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[20]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
        );

        // -1 sets every bit for now, but invalidateAll below replaces the value with 0x20000.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views, so the views do not keep
        // them.
        this.favoriteIcon.setTag(null);
        this.leagueText.setTag(null);
        this.contentLayout.setTag(null);
        this.homeNameText.setTag(null);
        this.homeLogo.setTag(null);
        this.awayNameText.setTag(null);
        this.homeScoreText.setTag(null);
        // The root layout is not passed to the parent and is kept here only so its tag can be
        // cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.awayScoreText.setTag(null);
        this.timeText.setTag(null);
        this.periodText.setTag(null);
        this.halfText.setTag(null);
        this.addedTimeText.setTag(null);
        this.minuteText.setTag(null);
        this.liveIconOne.setTag(null);
        this.homeBadge.setTag(null);
        this.oddsText.setTag(null);
        this.marketText.setTag(null);
        // Stores this binding on the root view, so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORs, which drops any partial bits. That is enough because every
            // mask tested in executeBindings includes 0x20000, so a full pass writes every view.
            dirtyFlags = 0x20000L;
        }
        // Schedules executeBindings rather than running it at once, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the full-rebind bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only these two variable ids are accepted, and any other id returns false so the caller
        // can tell that the variable does not belong to this layout.
        if (200 == variableId) {
            setMatchTime((String) variable);
        } else if (145 == variableId) {
            setMatch((Match) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMatchTime(@Nullable String matchTime) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so this call
        // alone redraws nothing.
        this.matchTime = matchTime;
    }

    @Override
    public void setMatch(@Nullable Match match) {
        // Moves the property listener from the old match to the new one, so later property changes
        // arrive in onFieldChange as local field 0.
        updateRegistration(0, match);
        this.match = match;
        synchronized (this) {
            // Every mask in executeBindings includes 0x1, so a new match, or a null one, rewrites
            // every match-derived view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean updated;
        // Only local field 0, the Match, is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                updated = onMatchChanged((Match) object, fieldId);
                break;
            default:
                updated = false;
                break;
        }

        return updated;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Copies and clears the flags in one locked step, so a change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        Match match = this.match;
        ColorTheme theme;
        int colorRes1;
        int colorRes2;
        int colorRes3;
        int colorRes4;
        int colorRes5;
        // Theme colors are read only on a full rebind. If there is no theme, all five stay 0 and
        // are still applied in the theme block below.
        if ((dirtyFlagsLocal & 0x20000L) != 0 && (theme = ThemeWrapper.getSportColors()) != null) {
            colorRes2 = theme.getLiveScores();
            colorRes3 = theme.getWhiteTone10();
            colorRes1 = theme.getButtonBase();
            colorRes4 = theme.getTextColor();
            colorRes5 = theme.getError();
        } else {
            colorRes1 = 0;
            colorRes2 = 0;
            colorRes3 = 0;
            colorRes4 = 0;
            colorRes5 = 0;
        }
        // These defaults stand whenever their bit is not set, and the matching view is then not
        // written, so an untouched default never reaches a view.
        boolean canShowGame = false;
        boolean isHockey = false;
        boolean awayHasRedCards = false;
        boolean player2TurnVisible = false;
        boolean player1TurnVisible = false;
        boolean homeHasRedCards = false;
        boolean hasMatch = false;
        boolean awayNameBlank = false;
        boolean awayNameVisible = false;
        boolean isLive = false;
        String iceHockeyTeam1PlayerCount = null;
        String iceHockeyTeam2PlayerCount = null;
        String awayTeamScore = null;
        String team2RedCardsText = null;
        String team1RedCardsText = null;
        String homeTeamScore = null;
        String homeCompetitorName = null;
        String awayCompetitorName = null;
        int sportIcon = 0;
        // Bits 0x1-0x10000 mark match changes, 0x20000 a full rebind; the higher bits
        // record whether a match is present or live for the values computed below.
        if ((dirtyFlagsLocal & 0x3fffdL) != 0) {
            // The sport icon and hockey values are recomputed only on a whole-match change or a
            // full rebind. With no match, sportId stays 0 and is still passed to getSportIcon.
            if ((dirtyFlagsLocal & 0x20001L) != 0) {
                int sportId = 0;
                if (match != null) {
                    canShowGame = match.canShowGame();
                    isHockey = match.hasIceHockeyData();
                    iceHockeyTeam1PlayerCount = match.getIceHockeyTeam1PlayersCount();
                    sportId = match.getSportId();
                    iceHockeyTeam2PlayerCount = match.getIceHockeyTeam2PlayersCount();
                }

                sportIcon = SportIcons.getSportIcon(sportId);
            }
            // Each property bit from onMatchChanged pairs with one getter. For example, field 17
            // sets 0x1000, which is in 0x21001, so only the away score is read again.
            if ((dirtyFlagsLocal & 0x21001L) != 0 && match != null) {
                awayTeamScore = match.getAwayTeamScore();
            }
            if ((dirtyFlagsLocal & 0x20101L) != 0) {
                // A null match counts as zero red cards, so the away red-card view is hidden.
                awayHasRedCards = (match != null ? match.getTeam2RedCards() : 0) > 0;
            }
            if ((dirtyFlagsLocal & 0x20081L) != 0 && match != null) {
                team2RedCardsText = match.getTeam2RedCardsTextLive();
            }
            if ((dirtyFlagsLocal & 0x20009L) != 0 && match != null) {
                team1RedCardsText = match.getTeam1RedCardsTextLive();
            }
            if ((dirtyFlagsLocal & 0x20201L) != 0 && match != null) {
                player2TurnVisible = match.getPlayer2TurnVisible();
            }
            if ((dirtyFlagsLocal & 0x20021L) != 0 && match != null) {
                player1TurnVisible = match.getPlayer1TurnVisible();
            }
            if ((dirtyFlagsLocal & 0x20011L) != 0) {
                homeHasRedCards = (match != null ? match.getTeam1RedCards() : 0) > 0;
            }
            // 0x3e001 covers property bits 0x2000 to 0x10000 plus the match bit. For each one that
            // is set, presence of a match is recorded as one of a pair of high bits.
            if ((dirtyFlagsLocal & 0x3e001L) != 0) {

                hasMatch = match != null;

                if ((dirtyFlagsLocal & 0x28001L) != 0) {
                    // Pairs: 0x8000 gives home game score (0x200000 with a match), 0x4000 gives
                    // away half (0x800000), 0x2000 gives home half (0x8000000), and 0x10000 gives
                    // away game score (0x20000000). For example, a match with 0x8000 set adds
                    // 0x200000, and getHomeTeamGameScore is then read.
                    dirtyFlagsLocal |= hasMatch ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlagsLocal & 0x24001L) != 0) {
                    dirtyFlagsLocal |= hasMatch ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlagsLocal & 0x20001L) != 0) {
                    dirtyFlagsLocal |= hasMatch ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlagsLocal & 0x22001L) != 0) {
                    dirtyFlagsLocal |= hasMatch ? 0x8000000L : 0x4000000L;
                }
                if ((dirtyFlagsLocal & 0x30001L) != 0) {
                    dirtyFlagsLocal |= hasMatch ? 0x20000000L : 0x10000000L;
                }
            }
            if ((dirtyFlagsLocal & 0x20401L) != 0 && match != null) {
                homeTeamScore = match.getHomeTeamScore();
            }
            // A null name counts as not blank, so contentLayout stays visible. A name of only
            // spaces is blank, so the layout is hidden.
            if ((dirtyFlagsLocal & 0x20041L) != 0) {

                if (match != null) {
                    awayCompetitorName = match.getAwayCompetitorName();
                }
                if (awayCompetitorName != null) {
                    awayNameBlank = awayCompetitorName.isBlank();
                }
                awayNameVisible = !awayNameBlank;
            }
            if ((dirtyFlagsLocal & 0x20841L) != 0) {

                if (match != null) {
                    isLive = match.isLiveNow();
                }

                // When the match is live, 0x80000 is added, and the away name is read again below.
                dirtyFlagsLocal |= isLive ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlagsLocal & 0x20005L) != 0 && match != null) {
                homeCompetitorName = match.getHomeCompetitorName();
            }
        }
        String awayHalfScore = (dirtyFlagsLocal & 0x800000L) != 0 && match != null
                ? match.getAwayHalfScore() : null;
        // 0x2000000 is added only when a match exists and the match or full bit is set, so a
        // missing match gives false.
        boolean showHalfScore = (dirtyFlagsLocal & 0x2000000L) != 0 && match != null && match.showHalfScore();
        // Reads the away name again for a live match, because a live-only change (0x800) skips the
        // name block above, which would leave awayNameVisible false.
        if ((dirtyFlagsLocal & 0x80000L) != 0) {

            if (match != null) {
                awayCompetitorName = match.getAwayCompetitorName();
            }
            if (awayCompetitorName != null) {
                awayNameBlank = awayCompetitorName.isBlank();
            }
            awayNameVisible = !awayNameBlank;
        }
        String homeTeamGameScore = (dirtyFlagsLocal & 0x200000L) != 0 && match != null
                ? match.getHomeTeamGameScore() : null;
        String awayTeamGameScore = (dirtyFlagsLocal & 0x20000000L) != 0 && match != null
                ? match.getAwayTeamGameScore() : null;
        String homeHalfScore = (dirtyFlagsLocal & 0x8000000L) != 0 && match != null
                ? match.getHomeHalfScore() : null;
        long liveFlags = dirtyFlagsLocal & 0x20841L;
        // True only when the match is live and the away name is not blank, and it drives the away
        // score visibility further down.
        boolean homeNameVisible = liveFlags != 0 && isLive ? awayNameVisible : false;
        long homeGameScoreFlags = dirtyFlagsLocal & 0x28001L;
        // hasMatch is assigned only inside the 0x3e001 block, so a pass without those bits leaves
        // it false and the game score null.
        String homeGames = homeGameScoreFlags != 0 && hasMatch ? homeTeamGameScore : null;
        long awayHalfScoreFlags = dirtyFlagsLocal & 0x24001L;
        String awayHalf = awayHalfScoreFlags != 0 && hasMatch ? awayHalfScore : null;
        long matchFlags = dirtyFlagsLocal & 0x20001L;
        // Forces the half-score views hidden when there is no match or no whole-match change.
        if (matchFlags == 0 || !hasMatch) {
            showHalfScore = false;
        }
        long homeHalfScoreFlags = dirtyFlagsLocal & 0x22001L;
        if (homeHalfScoreFlags == 0 || !hasMatch) {
            homeHalfScore = null;
        }
        long awayGameScoreFlags = dirtyFlagsLocal & 0x30001L;
        String awayGames = awayGameScoreFlags != 0 && hasMatch ? awayTeamGameScore : null;

        if ((dirtyFlagsLocal & 0x20201L) != 0) {
            ViewBindings.setVisibleFlag(this.favoriteIcon, player2TurnVisible);
        }
        // Theme pass. Colors are 0 when no theme was found at the start.
        if ((dirtyFlagsLocal & 0x20000L) != 0) {

            BetStakeViewHelper.setTeamLogo(this.favoriteIcon, colorRes4);
            ViewBindings.setTextColorRes(this.awayNameText, colorRes1, false);
            ViewBindings.setTextColorRes(this.awayScoreText, colorRes2, false);
            BetStakeViewHelper.setTeamLogo(this.homeLogo, colorRes4);
            ViewBindings.setTextColorRes(this.homeNameText, colorRes1, false);
            ViewBindings.setTextColorRes(this.homeScoreText, colorRes2, false);
            ViewBindings.setTextColorRes(this.leagueText, colorRes3, false);
            ViewBindings.setTextColorRes(this.timeText, colorRes3, false);
            ViewBindings.setBackgroundTintColor(this.periodText, colorRes5);
            ViewBindings.setTextColorRes(this.periodText, colorRes1, false);
            ViewBindings.setTextColorRes(this.halfText, colorRes3, false);
            ViewBindings.setTextColorRes(this.addedTimeText, colorRes3, false);
            ViewBindings.setBackgroundTintColor(this.minuteText, colorRes5);
            ViewBindings.setTextColorRes(this.minuteText, colorRes1, false);
            ViewBindings.setImageTint(this.liveIconOne, colorRes3);
            ViewBindings.setImageTint(this.homeBadge, colorRes3);
            ViewBindings.setTextColorRes(this.oddsText, colorRes3, false);
            ViewBindings.setTextColorRes(this.marketText, colorRes3, false);
        }
        // Whole-match pass: the sport icon goes into both favoriteIcon and homeLogo, and the
        // hockey views show player counts only when hockey data exists.
        if (matchFlags != 0) {

            ViewBindings.setImageResourceId(this.favoriteIcon, sportIcon);
            ViewBindings.setImageResourceId(this.homeLogo, sportIcon);
            ViewBindings.setVisibleFlag(this.leagueText, canShowGame);
            ViewBindings.setVisibleFlag(this.timeText, showHalfScore);
            ViewBindings.setVisibleFlag(this.halfText, canShowGame);
            ViewBindings.setVisibleFlag(this.addedTimeText, showHalfScore);
            ViewBindings.setVisibleFlag(this.liveIconOne, isHockey);
            ViewBindings.setVisibleFlag(this.homeBadge, isHockey);
            TextViewBindingAdapter.setText(this.oddsText, iceHockeyTeam1PlayerCount);
            ViewBindings.setVisibleFlag(this.oddsText, isHockey);
            TextViewBindingAdapter.setText(this.marketText, iceHockeyTeam2PlayerCount);
            ViewBindings.setVisibleFlag(this.marketText, isHockey);
        }
        if ((dirtyFlagsLocal & 0x20041L) != 0) {

            TextViewBindingAdapter.setText(this.awayNameText, awayCompetitorName);
            ViewBindings.setVisibleFlag(this.contentLayout, awayNameVisible);
        }
        if ((dirtyFlagsLocal & 0x21001L) != 0) {

            TextViewBindingAdapter.setText(this.awayScoreText, awayTeamScore);
        }
        // Driven by live status combined with the away name, as computed earlier.
        if (liveFlags != 0) {

            ViewBindings.setVisibleFlag(this.awayScoreText, homeNameVisible);
        }
        if ((dirtyFlagsLocal & 0x20021L) != 0) {

            ViewBindings.setVisibleFlag(this.homeLogo, player1TurnVisible);
        }
        if ((dirtyFlagsLocal & 0x20005L) != 0) {

            TextViewBindingAdapter.setText(this.homeNameText, homeCompetitorName);
        }
        if ((dirtyFlagsLocal & 0x20401L) != 0) {

            TextViewBindingAdapter.setText(this.homeScoreText, homeTeamScore);
        }
        // 0x20801 leaves out the name bit 0x40, so a name change never touches this visibility.
        if ((dirtyFlagsLocal & 0x20801L) != 0) {

            ViewBindings.setVisibleFlag(this.homeScoreText, isLive);
        }
        if (homeGameScoreFlags != 0) {

            TextViewBindingAdapter.setText(this.leagueText, homeGames);
        }
        if (homeHalfScoreFlags != 0) {

            TextViewBindingAdapter.setText(this.timeText, homeHalfScore);
        }
        if ((dirtyFlagsLocal & 0x20009L) != 0) {

            TextViewBindingAdapter.setText(this.periodText, team1RedCardsText);
        }
        if ((dirtyFlagsLocal & 0x20011L) != 0) {

            ViewBindings.setVisibleFlag(this.periodText, homeHasRedCards);
        }
        if (awayGameScoreFlags != 0) {

            TextViewBindingAdapter.setText(this.halfText, awayGames);
        }
        if (awayHalfScoreFlags != 0) {

            TextViewBindingAdapter.setText(this.addedTimeText, awayHalf);
        }
        if ((dirtyFlagsLocal & 0x20081L) != 0) {

            TextViewBindingAdapter.setText(this.minuteText, team2RedCardsText);
        }
        if ((dirtyFlagsLocal & 0x20101L) != 0) {

            ViewBindings.setVisibleFlag(this.minuteText, awayHasRedCards);
        }
    }

    /**
     * Maps each observed property id to one dirty bit and returns true so a rebind follows. Id 0
     * means the whole object changed and sets 0x1. Unknown ids return false and cause no rebind.
     */
    private boolean onMatchChanged(Match match, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        } else if (fieldId == 97) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 253) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        } else if (fieldId == 252) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        } else if (fieldId == 180) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        } else if (fieldId == 255) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        } else if (fieldId == 254) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        } else if (fieldId == 181) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        } else if (fieldId == 102) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        } else if (fieldId == 136) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        } else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        } else if (fieldId == 98) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
                return true;
            }
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
                return true;
            }
        } else if (fieldId == 100) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
                return true;
            }
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    static {
        // The five views without binding tags take slots 18 to 22, and the barriers at 21 and 22
        // are passed to the parent.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.home_team_name_layout, 18);
        viewsWithIds.put(R.id.team_1_logo, 19);
        viewsWithIds.put(R.id.team_2_logo, 20);
        viewsWithIds.put(R.id.scoreBarrier, 21);
        viewsWithIds.put(R.id.halfBarrier, 22);
    }
}
