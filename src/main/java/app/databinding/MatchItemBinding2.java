/*
 * Binds one match card. It takes names, times, the score, red-card counts and flags from a Match,
 * a name from a Tournament and an icon from a Sport, and colors every view from the current sport
 * color theme. The setters and onFieldChange only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits, recomputes only the values whose bits are
 * set, writes them to the views, then runs the header and footer bindings. Bit 8388608 is set only
 * by invalidateAll and is part of every mask, so a full invalidation refreshes every view and the
 * theme colors.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.base.view.witgets.newest.MarketRecyclerView;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.app.utils.DateTimeUtils;
import com.selvetia.app.utils.SportIcons;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class MatchItemBinding2 extends TopMatchOfTheDayBinding {

    /**
     * Describes the two layouts included into the view at slot 1; mapBindings places their
     * bindings at slots 27 and 28 of the 35-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids that carry no binding tag to slots 29 to 34, so mapBindings can still find
     * those views by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root card taken from slot 0; it is the only view field declared in this class, the others
     * belong to the superclass.
     */
    @NonNull
    private final MaterialCardView mCardView;

    /**
     * One bit per input: 1 tournament, 2 match, 4 sport, 8 and 16 the included bindings, 32
     * tournament field 165, 64 through 4194304 single match fields, and 8388608 a full
     * invalidation. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // Sized for 35 view slots, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(
                1,
                new String[] {"item_market_default_type_empty", "item_market_type_empty_card"},
                new int[] {27, 28},
                new int[] {R.layout.item_market_default_type_empty, R.layout.item_market_type_empty_card}
        );
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.match_league_icon_img, 29);
        sViewsWithIds.put(R.id.match_team_1_img, 30);
        sViewsWithIds.put(R.id.homeTeamLogo, 31);
        sViewsWithIds.put(R.id.match_team_2_img, 32);
        sViewsWithIds.put(R.id.awayTeamLogo, 33);
        sViewsWithIds.put(R.id.indicatorContainer, 34);
    }

    public MatchItemBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns 35 views and included bindings, indexed
        // by the slot numbers used in the private constructor's casts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 35, sIncludes, sViewsWithIds));
    }

    private MatchItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 5 is the number of observable slots this binding can register, matching cases 0 to 4
        // in onFieldChange; each cast takes its view from the slot mapBindings filled.
        super(bindingComponent, view, 5,
                (AppCompatImageView) objects[19],
                (AppCompatImageView) objects[33],
                (AppCompatImageButton) objects[5],
                (AppCompatImageButton) objects[7],
                (AppCompatImageButton) objects[6],
                (MarketRecyclerView) objects[26],
                (MarketDefaultEmptyBinding) objects[27],
                (MarketTypeEmptyCardBinding) objects[28],
                (TextView) objects[11],
                (AppCompatImageView) objects[17],
                (AppCompatImageView) objects[31],
                (AppCompatImageView) objects[25],
                (LinearLayout) objects[34],
                (AppCompatImageView) objects[10],
                (TextView) objects[24],
                (TextView) objects[14],
                (ConstraintLayout) objects[1],
                (ShapeableImageView) objects[29],
                (TextView) objects[4],
                (AppCompatImageView) objects[8],
                (AppCompatImageView) objects[15],
                (TextView) objects[23],
                (MaterialCardView) objects[30],
                (TextView) objects[20],
                (MaterialCardView) objects[32],
                (TextView) objects[21],
                (TextView) objects[22],
                (TextView) objects[16],
                (TextView) objects[18],
                (AppCompatImageView) objects[2],
                (AppCompatImageView) objects[3],
                (TextView) objects[12],
                (TextView) objects[13],
                (MaterialCardView) objects[9]
        );
        // All bits set so anything checked before invalidateAll sees pending work; invalidateAll
        // then replaces this with the single full-invalidation bit.
        this.mDirtyFlags = -1L;

        // Clears the binding tags mapBindings used to locate each view, now that the views are
        // held in fields.
        this.leftIcon.setTag(null);
        this.favoriteButton.setTag(null);
        this.shareButton.setTag(null);
        this.infoButton.setTag(null);

        this.marketList.setTag(null);
        this.setContainedBinding(this.includeHeader);
        this.setContainedBinding(this.includeFooter);

        this.titleText.setTag(null);
        this.startIcon.setTag(null);
        this.tournamentIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.cardContent.setTag(null);
        this.scoreText.setTag(null);
        this.liveIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.oddsText.setTag(null);
        this.oddsValueText.setTag(null);
        this.boostText.setTag(null);
        this.bookText.setTag(null);
        this.mCardView = (MaterialCardView) objects[0];
        this.mCardView.setTag(null);
        this.timerText.setTag(null);
        this.countText.setTag(null);
        this.flagIcon.setTag(null);
        this.sportIcon.setTag(null);
        this.sportNameText.setTag(null);
        this.tournamentNameText.setTag(null);
        this.liveCard.setTag(null);

        // Tags the root view with this binding so DataBindingUtil can find the binding from the
        // view.
        this.setRootTag(view);
        // Schedules the first full bind; no data or color reaches the views until executeBindings
        // runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8388608L;
        }
        this.includeHeader.invalidateAll();
        this.includeFooter.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTournament((Tournament) object, fieldId);
            case 1:
                return onChangeMatch((Match) object, fieldId);
            case 2:
                return onChangeSport((Sport) object, fieldId);
            case 3:
                return onChangeTypeEmptyCard((MarketTypeEmptyCardBinding) object, fieldId);
            case 4:
                return onChangeDefaultTypeEmpty((MarketDefaultEmptyBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (270 == variableId) {
            setTournament((Tournament) object);
            return true;
        }
        if (142 == variableId) {
            setMatch((Match) object);
            return true;
        }
        if (226 == variableId) {
            setSport((Sport) object);
            return true;
        }
        return false;
    }

    @Override
    public void setSport(Sport sport) {
        this.updateRegistration(2, sport);
        this.sport = sport;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseData tournament = this.tournament;
        Match match = this.match;
        BaseData sport = this.sport;
        String tournamentName;
        // Mask 8388641 is 8388608 + 32 + 1: the name is read on full invalidation, a new
        // tournament, or a change of tournament field 165; a null tournament leaves it null.
        if ((dirtyFlags & 8388641L) != 0L && tournament != null) {
            tournamentName = tournament.getName();
        } else {
            tournamentName = null;
        }

        // Theme colors are read only on full invalidation, since no setter or field change sets
        // bit 8388608.
        long themeDirtyFlags = dirtyFlags & 8388608L;
        int buttonBaseColor;
        int iconColor;
        int tertiaryToneColor;
        int cardBackgroundColor;
        int accentShadeColor;
        int errorColor;
        int whiteToneColor;
        int mainTone3Color;
        int mainTone8Color;
        float cardElevation;
        int boostToneColor;
        int accentColor;
        int greyToneColor;
        if (themeDirtyFlags != 0L) {
            ColorTheme colors = ThemeWrapper.getSportColors();
            boolean isLightMode = ThemeWrapper.isLightMode();
            if (themeDirtyFlags != 0L) {
                dirtyFlags |= isLightMode ? 33554432L : 16777216L;
            }
            // A null theme leaves every color at 0, and those zeros are what the views below
            // receive.
            if (colors != null) {
                buttonBaseColor = colors.getButtonBase();
                boostToneColor = colors.getBoostTone8();
                errorColor = colors.getError();
                accentColor = colors.getAccentColor2();
                greyToneColor = colors.getGreyTone();
                whiteToneColor = colors.getWhiteTone10();
                iconColor = colors.getTextColor();
                mainTone3Color = colors.getMainTone3();
                mainTone8Color = colors.getMainTone8();
                tertiaryToneColor = colors.getTertiaryTone3();
                accentShadeColor = colors.getAccentShade2();
                cardBackgroundColor = colors.getPrimaryTone();
            } else {
                cardBackgroundColor = 0;
                buttonBaseColor = 0;
                boostToneColor = 0;
                errorColor = 0;
                accentColor = 0;
                greyToneColor = 0;
                whiteToneColor = 0;
                iconColor = 0;
                mainTone3Color = 0;
                mainTone8Color = 0;
                tertiaryToneColor = 0;
                accentShadeColor = 0;
            }
            // Light mode gives the card an elevation of 1, dark mode 0.
            cardElevation = isLightMode ? 1.0F : 0.0F;
        } else {
            // These placeholders never reach a view, because the theme writes below run under the
            // same bit.
            accentShadeColor = 0;
            mainTone8Color = 0;
            cardBackgroundColor = 0;
            cardElevation = 0.0F;
            boostToneColor = 0;
            buttonBaseColor = 0;
            errorColor = 0;
            accentColor = 0;
            greyToneColor = 0;
            whiteToneColor = 0;
            mainTone3Color = 0;
            iconColor = 0;
            tertiaryToneColor = 0;
        }

        boolean showAddedTime = true;
        boolean team2RedCardsVisible;
        boolean player2TurnVisible;
        boolean player1TurnVisible;
        boolean liveNow;
        boolean notLive;
        int addedTime;
        boolean team1RedCardsVisible;
        boolean hasLiveTv;
        String addedTimeText;
        String awayCompetitorName;
        String team2RedCardsTextLive;
        int matchSportIcon;
        String team1RedCardsTextLive;
        String matchTimeForALL;
        Spannable formattedScore;
        String shortNameHalf;
        String homeCompetitorName;
        float headerAlpha;
        String startDate;
        float marketListAlpha;
        boolean favorite;
        // Mask 16777154 covers bit 2 and every bit from 64 through 8388608, so a new match, any
        // tracked match field or a full invalidation enters this block; tournament, sport and
        // include bits alone skip it.
        if ((dirtyFlags & 16777154L) != 0L) {
            // Each value below has its own mask of 8388608 + 2 + one field bit; here 4096 is match
            // field 246, so only that field, a new match or a full invalidation reformats the
            // date, using 0 ticks for a null match.
            if ((dirtyFlags & 8392706L) != 0L) {
                startDate = DateTimeUtils.formatTicksDateTime(match != null ? match.getStartDate() : 0L);
            } else {
                startDate = null;
            }
            // Visible only when the count is above zero: 2 red cards gives true, 0 gives false,
            // and a null match counts as 0.
            team2RedCardsVisible = (dirtyFlags & 8519682L) != 0L && (match != null ? match.getTeam2RedCards() : 0) > 0;
            // Parsed as (dirty && match != null) ? getter : false, so a null match or a clean mask
            // yields false.
            player2TurnVisible = (dirtyFlags & 8650754L) != 0L && match != null ? match.getPlayer2TurnVisible() : false;
            if ((dirtyFlags & 8388610L) != 0L) {
                matchSportIcon = SportIcons.getSportIcon(match != null ? match.getSportId() : 0);
            } else {
                matchSportIcon = 0;
            }
            if ((dirtyFlags & 8396802L) != 0L && match != null) {
                team1RedCardsTextLive = match.getTeam1RedCardsTextLive();
            } else {
                team1RedCardsTextLive = null;
            }
            player1TurnVisible = (dirtyFlags & 8421378L) != 0L && match != null ? match.getPlayer1TurnVisible() : false;
            if ((dirtyFlags & 8388674L) != 0L && match != null) {
                favorite = match.isFavorite();
            } else {
                favorite = false;
            }
            if ((dirtyFlags & 8389634L) != 0L && match != null) {
                matchTimeForALL = match.getMatchTimeForALL();
            } else {
                matchTimeForALL = null;
            }
            // Mask 8391170 is 8388608 + 2048 + 512 + 2, so live state is reread when match field 6
            // or 136 changes as well as on a new match.
            long liveDirtyFlags = dirtyFlags & 8391170L;
            if (liveDirtyFlags != 0L) {
                if (match != null) {
                    liveNow = match.isLiveNow();
                } else {
                    liveNow = false;
                }
                if (liveDirtyFlags != 0L) {
                    if (liveNow) {
                        // Bit 134217728 is set only for a live match; the added-time check further
                        // down reads it to tell live from not live.
                        dirtyFlags |= 134217728L;
                    } else {
                        dirtyFlags |= 67108864L;
                    }
                }
                // True only when field 136's mask 8389122 is dirty and the match is not live;
                // otherwise false, and the visibility writes that use it are then skipped.
                notLive = (dirtyFlags & 8389122L) != 0L ? !liveNow : false;
            } else {
                notLive = false;
                liveNow = false;
            }
            // Mask 12582914 is 8388608 + 4194304 + 2, tying both alphas to match field 22.
            long blockedDirtyFlags = dirtyFlags & 12582914L;
            if (blockedDirtyFlags != 0L) {
                boolean betBlocked;
                if (match != null) {
                    betBlocked = match.isBetBlocked();
                } else {
                    betBlocked = false;
                }
                if (blockedDirtyFlags != 0L) {
                    dirtyFlags |= betBlocked ? 2684354560L : 1342177280L;
                }
                // A blocked match dims the market list to 0.7 and the header to 0.5; otherwise
                // both stay fully opaque at 1.0.
                if (betBlocked) {
                    marketListAlpha = 0.7F;
                } else {
                    marketListAlpha = 1.0F;
                }
                if (betBlocked) {
                    headerAlpha = 0.5F;
                } else {
                    headerAlpha = 1.0F;
                }
            } else {
                headerAlpha = 0.0F;
                marketListAlpha = 0.0F;
            }
            // The text is built even for a null match, giving " + 0"; an added time of 3 gives " +
            // 3", later shown in tournamentNameText.
            if ((dirtyFlags & 8390658L) != 0L) {
                if (match != null) {
                    addedTime = match.getAddedTime();
                } else {
                    addedTime = 0;
                }
                addedTimeText = String.format(" + %s", Integer.valueOf(addedTime));
            } else {
                addedTimeText = null;
                addedTime = 0;
            }
            // The competitor names and the score each depend on their own field bit, e.g. field 12
            // (bit 1048576) for the away name and field 81 (bit 2097152) for the score.
            if ((dirtyFlags & 9437186L) != 0L && match != null) {
                awayCompetitorName = match.getAwayCompetitorName();
            } else {
                awayCompetitorName = null;
            }
            if ((dirtyFlags & 10485762L) != 0L && match != null) {
                formattedScore = match.getFormattedScore();
            } else {
                formattedScore = null;
            }
            team1RedCardsVisible = (dirtyFlags & 8404994L) != 0L && (match != null ? match.getTeam1RedCards() : 0) > 0;
            if ((dirtyFlags & 8388866L) != 0L && match != null) {
                shortNameHalf = match.getShortNameHalf();
            } else {
                shortNameHalf = null;
            }
            if ((dirtyFlags & 8912898L) != 0L && match != null) {
                homeCompetitorName = match.getHomeCompetitorName();
            } else {
                homeCompetitorName = null;
            }
            // Live TV follows match field 89 (bit 128) and decides the arrow icon's visibility.
            hasLiveTv = (dirtyFlags & 8388738L) != 0L && match != null ? match.isHasLiveTv() : false;
            if ((dirtyFlags & 8454146L) != 0L && match != null) {
                team2RedCardsTextLive = match.getTeam2RedCardsTextLive();
            } else {
                team2RedCardsTextLive = null;
            }
        } else {
            // Defaults for when no match-related bit is dirty; each write below checks its own
            // mask, so none of these reach a view.
            marketListAlpha = 0.0F;
            matchSportIcon = 0;
            favorite = false;
            startDate = null;
            addedTime = 0;
            team2RedCardsVisible = false;
            player2TurnVisible = false;
            shortNameHalf = null;
            headerAlpha = 0.0F;
            player1TurnVisible = false;
            notLive = false;
            liveNow = false;
            team1RedCardsVisible = false;
            hasLiveTv = false;
            formattedScore = null;
            homeCompetitorName = null;
            awayCompetitorName = null;
            team1RedCardsTextLive = null;
            team2RedCardsTextLive = null;
            matchTimeForALL = null;
            addedTimeText = null;
        }

        long sportDirtyFlags = dirtyFlags & 8388612L;
        // A null sport passes id 0 to SportIcons.getSportIcon.
        int sportIconRes = sportDirtyFlags != 0L ? SportIcons.getSportIcon(Integer.valueOf(sport != null ? sport.getId() : 0)) : 0;
        // The added time is only shown for live matches with a non-zero added time
        if ((dirtyFlags & 134217728L) == 0L || (match != null ? match.getAddedTime() : addedTime) == 0) {
            showAddedTime = false;
        }
        // This repeats the live test on the live mask: with that mask clean, liveNow keeps its
        // false default, so the flag ends false and its write at the end is skipped anyway.
        long liveDirtyFlags = dirtyFlags & 8391170L;
        if (liveDirtyFlags == 0L || !liveNow) {
            showAddedTime = false;
        }

        // Match field 181 (bit 262144) drives the left icon's visibility.
        if ((dirtyFlags & 8650754L) != 0L) {
            ViewBindings.setVisibleFlag(this.leftIcon, player2TurnVisible);
        }
        // Theme colors are pushed only on full invalidation; a new match or a field change leaves
        // the existing tints in place.
        if ((dirtyFlags & 8388608L) != 0L) {
            this.leftIcon.setColorFilter(mainTone8Color);
            this.includeHeader.getRoot().setBackgroundColor(boostToneColor);
            ViewBindings.setTextColorRes(this.titleText, whiteToneColor, false);
            this.startIcon.setColorFilter(mainTone8Color);
            ViewBindings.setImageTint(this.tournamentIcon, accentColor);
            ViewBindings.setTextColorRes(this.dateText, whiteToneColor, false);
            ViewBindings.setTextColorRes(this.timeText, whiteToneColor, false);
            ViewBindings.setBackgroundColorValue(this.cardContent, greyToneColor);
            ViewBindings.setTextColorRes(this.scoreText, buttonBaseColor, false);
            ViewBindings.setBackgroundColorValue(this.liveIcon, cardBackgroundColor);
            ViewBindings.setTextColorRes(this.oddsText, whiteToneColor, false);
            ViewBindings.setTextColorRes(this.oddsValueText, buttonBaseColor, false);
            ViewBindings.setTextColorRes(this.boostText, buttonBaseColor, false);
            ViewBindings.setTextColorRes(this.bookText, buttonBaseColor, false);
            this.mCardView.setCardElevation(cardElevation);
            ViewBindings.setCardStrokeColor(this.mCardView, mainTone3Color);
            ViewBindings.setBackgroundTintColor(this.timerText, errorColor);
            ViewBindings.setTextColorRes(this.timerText, buttonBaseColor, false);
            ViewBindings.setBackgroundTintColor(this.countText, errorColor);
            ViewBindings.setTextColorRes(this.countText, buttonBaseColor, false);
            ViewBindings.setImageTint(this.flagIcon, whiteToneColor);
            ViewBindings.setBackgroundColorValue(this.sportIcon, accentShadeColor);
            ViewBindings.setTextColorRes(this.sportNameText, whiteToneColor, false);
            ViewBindings.setTextColorRes(this.tournamentNameText, whiteToneColor, false);
            this.liveCard.setCardBackgroundColor(cardBackgroundColor);
            // ImageView.setImageTintList exists only from API 21, so older devices keep the
            // default tints on these four icons.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.favoriteButton.setImageTintList(Converters.convertColorToColorStateList(iconColor));
                this.shareButton.setImageTintList(Converters.convertColorToColorStateList(whiteToneColor));
                this.infoButton.setImageTintList(Converters.convertColorToColorStateList(whiteToneColor));
                this.arrowIcon.setImageTintList(Converters.convertColorToColorStateList(tertiaryToneColor));
            }
        }
        // A new match or full invalidation both hands the match to the header binding and sets the
        // same sport icon on the left and start icons.
        if ((dirtyFlags & 8388610L) != 0L) {
            ViewBindings.setImageResourceId(this.leftIcon, matchSportIcon);
            this.includeHeader.setMatch(match);
            ViewBindings.setImageResourceId(this.startIcon, matchSportIcon);
        }
        if ((dirtyFlags & 8388674L) != 0L) {
            this.shareButton.setSelected(favorite);
        }
        // View.setAlpha needs API 11; both values come from the bet-blocked branch above.
        if ((dirtyFlags & 12582914L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.marketList.setAlpha(marketListAlpha);
            this.includeHeader.getRoot().setAlpha(headerAlpha);
        }
        if ((dirtyFlags & 8388866L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, shortNameHalf);
        }
        if ((dirtyFlags & 8389122L) != 0L) {
            ViewBindings.setVisibleFlag(this.titleText, liveNow);
            ViewBindings.setVisibleFlag(this.timeText, notLive);
            ViewBindings.setVisibleFlag(this.statusIcon, liveNow);
            ViewBindings.setVisibleFlag(this.sportNameText, liveNow);
        }
        if ((dirtyFlags & 8421378L) != 0L) {
            ViewBindings.setVisibleFlag(this.startIcon, player1TurnVisible);
        }
        if ((dirtyFlags & 8388738L) != 0L) {
            ViewBindings.setVisibleFlag(this.arrowIcon, hasLiveTv);
        }
        if ((dirtyFlags & 8392706L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, startDate);
        }
        // scoreText receives the tournament name computed under mask 8388641.
        if ((dirtyFlags & 8388641L) != 0L) {
            TextViewBindingAdapter.setText(this.scoreText, tournamentName);
        }
        if ((dirtyFlags & 10485762L) != 0L) {
            TextViewBindingAdapter.setText(this.oddsText, formattedScore);
        }
        if ((dirtyFlags & 8912898L) != 0L) {
            TextViewBindingAdapter.setText(this.oddsValueText, homeCompetitorName);
        }
        if ((dirtyFlags & 9437186L) != 0L) {
            TextViewBindingAdapter.setText(this.boostText, awayCompetitorName);
        }
        if ((dirtyFlags & 8396802L) != 0L) {
            TextViewBindingAdapter.setText(this.timerText, team1RedCardsTextLive);
        }
        if ((dirtyFlags & 8404994L) != 0L) {
            ViewBindings.setVisibleFlag(this.timerText, team1RedCardsVisible);
        }
        if ((dirtyFlags & 8454146L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, team2RedCardsTextLive);
        }
        if ((dirtyFlags & 8519682L) != 0L) {
            ViewBindings.setVisibleFlag(this.countText, team2RedCardsVisible);
        }
        if (sportDirtyFlags != 0L) {
            ViewBindings.setImageResourceId(this.flagIcon, sportIconRes);
        }
        if ((dirtyFlags & 8389634L) != 0L) {
            TextViewBindingAdapter.setText(this.sportNameText, matchTimeForALL);
        }
        if ((dirtyFlags & 8390658L) != 0L) {
            TextViewBindingAdapter.setText(this.tournamentNameText, addedTimeText);
        }
        // Uses the live mask, not the added-time mask, so visibility follows live changes even
        // when the added time is unchanged.
        if (liveDirtyFlags != 0L) {
            ViewBindings.setVisibleFlag(this.tournamentNameText, showAddedTime);
        }
        // Runs after this binding's writes, so the header binds the match it was given in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.includeHeader);
        ViewDataBinding.executeBindingsOn(this.includeFooter);
    }

    @Override
    public void setMatch(Match match) {
        // Re-registers slot 1 before storing, so field changes of the new match reach
        // onChangeMatch and the previous match is no longer watched; bit 2 is in every match mask,
        // so all match-derived views refresh.
        this.updateRegistration(1, match);
        this.match = match;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setTournament(Tournament tournament) {
        // Slot 0 and bit 1; bit 1 appears only in the tournament mask 8388641, so a new tournament
        // rewrites scoreText and nothing else.
        this.updateRegistration(0, tournament);
        this.tournament = tournament;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeHeader.hasPendingBindings()) {
            return true;
        }
        return this.includeFooter.hasPendingBindings();
    }

    /**
     * Field 0 means the whole Tournament changed and maps to bit 1; field 165 maps to bit 32,
     * which only the tournament name mask includes; any other field returns false and causes no
     * rebind.
     */
    private boolean onChangeTournament(Tournament tournament, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 165:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Each tracked field id maps to one bit; e.g. field 22 sets 4194304, which only mask 12582914
     * contains, so just the two alphas are recomputed and written. Field 0 sets bit 2 and
     * refreshes everything that reads the match.
     */
    private boolean onChangeMatch(Match match, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 79:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                return true;
            case 89:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                return true;
            case 208:
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }
                return true;
            case 136:
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                }
                return true;
            case 151:
                synchronized (this) {
                    this.mDirtyFlags |= 1024L;
                }
                return true;
            case 6:
                synchronized (this) {
                    this.mDirtyFlags |= 2048L;
                }
                return true;
            case 246:
                synchronized (this) {
                    this.mDirtyFlags |= 4096L;
                }
                return true;
            case 253:
                synchronized (this) {
                    this.mDirtyFlags |= 8192L;
                }
                return true;
            case 252:
                synchronized (this) {
                    this.mDirtyFlags |= 16384L;
                }
                return true;
            case 180:
                synchronized (this) {
                    this.mDirtyFlags |= 32768L;
                }
                return true;
            case 255:
                synchronized (this) {
                    this.mDirtyFlags |= 65536L;
                }
                return true;
            case 254:
                synchronized (this) {
                    this.mDirtyFlags |= 131072L;
                }
                return true;
            case 181:
                synchronized (this) {
                    this.mDirtyFlags |= 262144L;
                }
                return true;
            case 97:
                synchronized (this) {
                    this.mDirtyFlags |= 524288L;
                }
                return true;
            case 12:
                synchronized (this) {
                    this.mDirtyFlags |= 1048576L;
                }
                return true;
            case 81:
                synchronized (this) {
                    this.mDirtyFlags |= 2097152L;
                }
                return true;
            case 22:
                synchronized (this) {
                    this.mDirtyFlags |= 4194304L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change (field 0) is tracked; it sets bit 4 for the sport icon.
     */
    private boolean onChangeSport(Sport sport, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 8 on field 0; no mask in executeBindings includes bit 8, but the rebind it triggers
     * still runs executeBindingsOn on both included bindings.
     */
    private boolean onChangeTypeEmptyCard(MarketTypeEmptyCardBinding typeEmptyCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as the handler above, with bit 16, which no mask in executeBindings includes either.
     */
    private boolean onChangeDefaultTypeEmpty(MarketDefaultEmptyBinding marketDefaultEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
}
