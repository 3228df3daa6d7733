/*
 * Fills a match card row from a Match: team names, scores, half and game scores, red-card badges,
 * turn indicators, the sport icon, match info and match time. setMatch registers the match as
 * local field 0, so each property change it reports reaches onChangeMatch, which maps the property
 * id to one bit of mDirtyFlags. executeBindings then calls only the getters and writes only the
 * views whose masks share a bit with the pending flags. Bit 0x1 (a new match or a whole-object
 * change) and bit 0x80000 (full refresh) are in every mask, so either one refreshes everything.
 * The theme colors are applied only on a full refresh.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.utils.BetStakeViewHelper;
import com.selvetia.app.utils.SportIcons;

public class MatchCardBinding5 extends MatchItemBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only containers and barriers take slots 16 to 21 of the 22-slot array; slots 0 to
        // 15 are the views found by their binding tags, and only those have their tags cleared
        // below.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.time_container, 16);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.layout_team_names, 17);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.home_team_name_layout, 18);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.away_team_name_layout, 19);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.scoreBarrier, 20);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.halfBarrier, 21);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public MatchCardBinding5(DataBindingComponent bindingComponent, View root) {
        // 22 is the total slot count, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MatchCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            );
        this.iconView.setTag(null);
        this.homeNameText.setTag(null);
        this.homeScoreText.setTag(null);
        this.awayScoreText.setTag(null);
        this.flagIcon.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        // Slot 0 is the root layout; it is kept here only so its tag can be cleared.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.leagueText.setTag(null);
        this.dateText.setTag(null);
        this.marketText.setTag(null);
        this.oddsText.setTag(null);
        this.liveText.setTag(null);
        this.scoreText.setTag(null);
        this.periodText.setTag(null);
        this.minuteText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80000 alone marks a full refresh; it is in every mask in executeBindings,
                // and it is the only bit that reapplies theme colors. Setting it here also
                // replaces the all-ones start value of the field.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 142 is the same property id that setMatch notifies; other ids return false so the caller
        // knows the variable was not taken.
        if (142 == variableId) {
            setMatch((Match) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatch(Match Match) {
        // Moves the property listener from the previous match to this one, so later changes to the
        // old match no longer mark this card dirty; a null match only drops the listener.
        updateRegistration(0, Match);
        this.match = Match;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new match re-reads every getter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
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
    // maps the changed property id of the match to its dirty flag
    private boolean onChangeMatch(Match Match, int fieldId) {
        // Field id 0 is the data binding library's whole-object change and reuses bit 0x1. Each
        // other known id gets its own bit from 0x2 up to 0x40000, and an unknown id marks nothing
        // and returns false. For example, id 208 sets 0x2, which only the 0x80003 mask contains,
        // so only the awayScoreText text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 152) {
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
        else if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 255) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 254) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in the lock keeps bits set by other threads during this
        // pass for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Match match = this.match;
        ColorTheme theme;
        int scoreTextColor;
        int redCardsTextColor;
        int servingIconColor;
        int redCardsBackgroundColor;
        // Colors are read from ThemeWrapper only on a full refresh. If no theme is returned they
        // stay 0, and without bit 0x80000 the zeros are never used, because the color setters
        // below run under that same bit.
        if ((dirtyFlags & 0x80000L) != 0 && (theme = ThemeWrapper.getSportColors()) != null) {
            scoreTextColor = theme.getScoreColor();
            redCardsTextColor = theme.getWhite();
            servingIconColor = theme.getAccentColor();
            redCardsBackgroundColor = theme.getError();
        } else {
            redCardsBackgroundColor = 0;
            scoreTextColor = 0;
            redCardsTextColor = 0;
            servingIconColor = 0;
        }
        boolean liveNow;
        boolean canShowGame;
        boolean homeRedCardsVisible;
        boolean awayPlayerTurnVisible;
        boolean hasMatchInfo;
        boolean homePlayerTurnVisible;
        String team1RedCardsTextLive;
        String shortNameHalf;
        String homeCompetitorName;
        String team2RedCardsTextLive;
        String awayTeamScore;
        String matchTimeWithAddedTime;
        int servingIcon;
        boolean awayRedCardsVisible;
        String awayCompetitorName;
        String homeTeamScore;
        String matchInfo;
        boolean matchNotNull;
        // Mask 0xfffff covers the twenty request bits 0x1 to 0x80000. With none of them set, every
        // value falls back to null, false or 0, and since each view write below is gated by a mask
        // drawn from those bits, nothing is written.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // For example, property id 136 sets 0x4, which mask 0x80005 contains, so liveNow is
            // re-read and the visibility of the three views in the 0x80005 block is updated.
            if ((dirtyFlags & 0x80005L) != 0 && match != null) {
                liveNow = match.isLiveNow();
            } else {
                liveNow = false;
            }
            // canShowGame and the sport id come from one null check; with no match, the icon is
            // still looked up with sport id 0.
            if ((dirtyFlags & 0x80001L) != 0) {
                int sportId;
                if (match != null) {
                    canShowGame = match.canShowGame();
                    sportId = match.getSportId();
                } else {
                    canShowGame = false;
                    sportId = 0;
                }
                servingIcon = SportIcons.getSportIcon(sportId);
            } else {
                canShowGame = false;
                servingIcon = 0;
            }
            // The badge is visible only for a positive count; a null match counts as 0 red cards,
            // so it stays hidden.
            awayRedCardsVisible = (dirtyFlags & 0x80201L) != 0 && (match != null ? match.getTeam2RedCards() : 0) > 0;
            // && binds tighter than ?:, so the getter runs only when the mask matches and the
            // match is non-null; otherwise the value is false.
            awayPlayerTurnVisible = (dirtyFlags & 0x81001L) != 0 && match != null ? match.getPlayer2TurnVisible() : false;
            awayCompetitorName = (dirtyFlags & 0x80081L) != 0 && match != null ? match.getAwayCompetitorName() : null;
            long matchInfoDirty = dirtyFlags & 0x84001L;
            if (matchInfoDirty != 0) {
                if (match != null) {
                    matchInfo = match.getMatchInfo();
                } else {
                    matchInfo = null;
                }
                // Null and the empty string both count as having no info.
                boolean matchInfoEmpty = TextUtils.isEmpty(matchInfo);
                hasMatchInfo = !matchInfoEmpty;
                if (matchInfoDirty != 0) {
                    if (!matchInfoEmpty) {
                        // Bit 0x80000000 records non-empty info and allows the hasIceHockeyData
                        // read further down; 0x40000000 marks the empty case and is not read again
                        // in this method.
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                matchInfo = null;
                hasMatchInfo = false;
            }
            homeTeamScore = (dirtyFlags & 0x80801L) != 0 && match != null ? match.getHomeTeamScore() : null;
            // Mask 0xf8001 is the union of the five masks tested below (bits 0x8000 to 0x40000
            // plus 0x1 and 0x80000), so matchNotNull is computed whenever any of them needs it.
            if ((dirtyFlags & 0xf8001L) != 0) {
                matchNotNull = match != null;
                // the flags below record whether the match was present for the values read afterwards
                if ((dirtyFlags & 0x80001L) != 0) {
                    if (matchNotNull) {
                        // Each pair of bits above 0x80000 records which branch applies for one
                        // later read: here 0x200000 allows the showHalfScore call and 0x100000
                        // marks the null-match case.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xa0001L) != 0) {
                    if (matchNotNull) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x90001L) != 0) {
                    if (matchNotNull) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xc0001L) != 0) {
                    if (matchNotNull) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x88001L) != 0) {
                    if (matchNotNull) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                matchNotNull = false;
            }
            // Each getter below runs only when its mask matches and the match is non-null;
            // otherwise the value is null.
            if ((dirtyFlags & 0x80021L) != 0 && match != null) {
                team1RedCardsTextLive = match.getTeam1RedCardsTextLive();
            } else {
                team1RedCardsTextLive = null;
            }
            homePlayerTurnVisible = (dirtyFlags & 0x80401L) != 0 && match != null ? match.getPlayer1TurnVisible() : false;
            homeRedCardsVisible = (dirtyFlags & 0x80041L) != 0 && (match != null ? match.getTeam1RedCards() : 0) > 0;
            if ((dirtyFlags & 0x80003L) != 0 && match != null) {
                shortNameHalf = match.getShortNameHalf();
            } else {
                shortNameHalf = null;
            }
            if ((dirtyFlags & 0x80011L) != 0 && match != null) {
                homeCompetitorName = match.getHomeCompetitorName();
            } else {
                homeCompetitorName = null;
            }
            if ((dirtyFlags & 0x80101L) != 0 && match != null) {
                team2RedCardsTextLive = match.getTeam2RedCardsTextLive();
            } else {
                team2RedCardsTextLive = null;
            }
            if ((dirtyFlags & 0x82001L) != 0 && match != null) {
                awayTeamScore = match.getAwayTeamScore();
            } else {
                awayTeamScore = null;
            }
            if ((dirtyFlags & 0x80009L) != 0 && match != null) {
                matchTimeWithAddedTime = match.getMatchTimeWithAddedTime();
            } else {
                matchTimeWithAddedTime = null;
            }
        } else {
            // Nothing was requested, so every value takes its empty default.
            awayCompetitorName = null;
            homeTeamScore = null;
            matchInfo = null;
            team1RedCardsTextLive = null;
            shortNameHalf = null;
            homeCompetitorName = null;
            team2RedCardsTextLive = null;
            awayTeamScore = null;
            matchTimeWithAddedTime = null;
            servingIcon = 0;
            awayRedCardsVisible = false;
            liveNow = false;
            matchNotNull = false;
            canShowGame = false;
            homeRedCardsVisible = false;
            awayPlayerTurnVisible = false;
            hasMatchInfo = false;
            homePlayerTurnVisible = false;
        }
        // These reads depend on the branch bits set above, so they run only when a matching
        // request bit was set and the match was present at that point.
        String awayTeamGameScore = (dirtyFlags & 0x8000000L) != 0 && match != null ? match.getAwayTeamGameScore() : null;
        String awayHalfScore = (dirtyFlags & 0x2000000L) != 0 && match != null ? match.getAwayHalfScore() : null;
        boolean showHalfScore;
        if ((dirtyFlags & 0x200000L) != 0 && match != null) {
            showHalfScore = match.showHalfScore();
        } else {
            showHalfScore = false;
        }
        String homeTeamGameScore = (dirtyFlags & 0x800000L) != 0 && match != null ? match.getHomeTeamGameScore() : null;
        // hasIceHockeyData is called only when the info string was non-empty.
        boolean matchInfoVisible = (dirtyFlags & 0x80000000L) != 0 && match != null ? match.hasIceHockeyData() : false;
        String homeHalfScore = (dirtyFlags & 0x20000000L) != 0 && match != null ? match.getHomeHalfScore() : null;
        long matchFlags = dirtyFlags & 0x80001L;
        // Forces the half-score visibility false unless a new match or full refresh was requested
        // and the match is non-null.
        if (matchFlags == 0 || !matchNotNull) {
            showHalfScore = false;
        }
        long homeGameScoreFlags = dirtyFlags & 0xa0001L;
        // Yields null when the mask does not match or the match is null, and the game score
        // otherwise. For example, id 100 sets 0x20000, mask 0xa0001 matches, and with a match
        // present 0x800000 was set above, so homeTeamGameScore was read and is used here.
        String homeGameScoreText = homeGameScoreFlags != 0 ? !matchNotNull ? null : homeTeamGameScore : null;
        long awayHalfScoreFlags = dirtyFlags & 0x90001L;
        String awayHalfScoreText = awayHalfScoreFlags != 0 ? !matchNotNull ? null : awayHalfScore : null;
        long awayGameScoreFlags = dirtyFlags & 0xc0001L;
        String awayGameScoreText = awayGameScoreFlags != 0 ? !matchNotNull ? null : awayTeamGameScore : null;
        long homeHalfScoreFlags = dirtyFlags & 0x88001L;
        String homeHalfScoreText = homeHalfScoreFlags != 0 && matchNotNull ? homeHalfScore : null;
        long matchInfoFlags = dirtyFlags & 0x84001L;
        // The info view becomes visible only if the info string is non-empty and hasIceHockeyData
        // returned true.
        if (matchInfoFlags == 0 || !hasMatchInfo) {
            matchInfoVisible = false;
        }

        if ((dirtyFlags & 0x81001L) != 0) {
            ViewBindings.setVisibleFlag(this.iconView, awayPlayerTurnVisible);
        }
        // Score colors, badge colors and the color passed to setTeamLogo are applied only on a
        // full refresh; a new match does not reapply them.
        if ((dirtyFlags & 0x80000L) != 0) {
            BetStakeViewHelper.setTeamLogo(this.iconView, servingIconColor);
            ViewBindings.setTextColorRes(this.homeScoreText, scoreTextColor, false);
            BetStakeViewHelper.setTeamLogo(this.flagIcon, servingIconColor);
            ViewBindings.setTextColorRes(this.statusText, scoreTextColor, false);
            ViewBindings.setBackgroundColorValue(this.marketText, redCardsBackgroundColor);
            ViewBindings.setTextColorRes(this.marketText, redCardsTextColor, false);
            ViewBindings.setBackgroundColorValue(this.scoreText, redCardsBackgroundColor);
            ViewBindings.setTextColorRes(this.scoreText, redCardsTextColor, false);
        }
        // The sport icons and the four half- and game-score visibilities change only on a new
        // match or a full refresh, not on single property bits.
        if (matchFlags != 0) {
            ViewBindings.setImageResourceId(this.iconView, servingIcon);
            ViewBindings.setImageResourceId(this.flagIcon, servingIcon);
            ViewBindings.setVisibleFlag(this.leagueText, canShowGame);
            ViewBindings.setVisibleFlag(this.dateText, showHalfScore);
            ViewBindings.setVisibleFlag(this.oddsText, canShowGame);
            ViewBindings.setVisibleFlag(this.liveText, showHalfScore);
        }
        if ((dirtyFlags & 0x80081L) != 0) {
            TextViewBindingAdapter.setText(this.homeNameText, awayCompetitorName);
        }
        if ((dirtyFlags & 0x82001L) != 0) {
            TextViewBindingAdapter.setText(this.homeScoreText, awayTeamScore);
        }
        // One property bit controls the visibility of three views together.
        if ((dirtyFlags & 0x80005L) != 0) {
            ViewBindings.setVisibleFlag(this.homeScoreText, liveNow);
            ViewBindings.setVisibleFlag(this.awayScoreText, liveNow);
            ViewBindings.setVisibleFlag(this.statusText, liveNow);
        }
        if ((dirtyFlags & 0x80003L) != 0) {
            TextViewBindingAdapter.setText(this.awayScoreText, shortNameHalf);
        }
        if ((dirtyFlags & 0x80401L) != 0) {
            ViewBindings.setVisibleFlag(this.flagIcon, homePlayerTurnVisible);
        }
        if ((dirtyFlags & 0x80011L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, homeCompetitorName);
        }
        if ((dirtyFlags & 0x80801L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, homeTeamScore);
        }
        // Text writes gated by the derived masks use the null-checked values computed above.
        if (homeGameScoreFlags != 0) {
            TextViewBindingAdapter.setText(this.leagueText, homeGameScoreText);
        }
        if (homeHalfScoreFlags != 0) {
            TextViewBindingAdapter.setText(this.dateText, homeHalfScoreText);
        }
        if ((dirtyFlags & 0x80021L) != 0) {
            TextViewBindingAdapter.setText(this.marketText, team1RedCardsTextLive);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            ViewBindings.setVisibleFlag(this.marketText, homeRedCardsVisible);
        }
        if (awayGameScoreFlags != 0) {
            TextViewBindingAdapter.setText(this.oddsText, awayGameScoreText);
        }
        if (awayHalfScoreFlags != 0) {
            TextViewBindingAdapter.setText(this.liveText, awayHalfScoreText);
        }
        if ((dirtyFlags & 0x80101L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, team2RedCardsTextLive);
        }
        if ((dirtyFlags & 0x80201L) != 0) {
            ViewBindings.setVisibleFlag(this.scoreText, awayRedCardsVisible);
        }
        // The text and visibility of the info view share one mask, so they always change together.
        if (matchInfoFlags != 0) {
            TextViewBindingAdapter.setText(this.periodText, matchInfo);
            ViewBindings.setVisibleFlag(this.periodText, matchInfoVisible);
        }
        // The match time is rewritten on property bit 0x8, a new match, or a full refresh.
        if ((dirtyFlags & 0x80009L) != 0) {
            TextViewBindingAdapter.setText(this.minuteText, matchTimeWithAddedTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
