/*
 * Binds a LiveDetailsData object and the Match it holds to a live event board layout, which
 * includes one single-competitor panel and two team-info panels. setLiveDetails and property
 * callbacks arriving through onFieldChange only OR bits into the shared mDirtyFlags under a lock
 * and ask for a rebind. executeBindings then takes a snapshot of those bits and clears them. It
 * reads only the getters whose bits are set, derives texts, colors and visibility from them, and
 * pushes the results to plain views and to the included bindings. It finishes by executing those
 * included bindings in the same pass.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.model.websocket.data.response.LiveDetailsData;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.app.utils.BetStakeViewHelper;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Concrete binding for the board layout: it hands every mapped view to the LiveDetailsBinding base
 * and implements the dirty-bit bookkeeping for the tournament, match and liveDetails variables.
 */
public class LiveDetailsBoardBinding extends LiveDetailsBinding {

    /**
     * Include table for the 43-slot bindings array; container slots 6 and 7 host included layouts
     * whose bindings land in slots 25, 26 and 27.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps layout ids to slots 28 to 42 for views that have an id but no binding expression, so
     * mapBindings can locate them by id.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {

        // The 43 passed here must equal the slot count given to mapBindings in the public
        // constructor and cover the highest slot read, 42.
        INCLUDES = new ViewDataBinding.IncludedLayouts(43);
        // The container in slot 6 (liveCardThree) includes the single-competitor layout; its
        // binding goes to slot 27 and becomes liveStatsPanel.
        INCLUDES.setIncludes(6,
                new String[]{"layout_live_detail_team_info_one_competitor"},
                new int[]{27},
                new int[]{R.layout.layout_live_detail_team_info_one_competitor});
        // The container in slot 7 (liveSummaryRowEnd) includes the team info layout twice; slots
        // 25 and 26 become liveMarketsHome and liveMarketsAway.
        INCLUDES.setIncludes(7,
                new String[]{"layout_live_detail_team_info", "layout_live_detail_team_info"},
                new int[]{25, 26},
                new int[]{R.layout.layout_live_detail_team_info, R.layout.layout_live_detail_team_info});
        // Each id below is paired with its slot index in the bindings array; the indices must stay
        // in step with the casts in the private constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.top_layout, 28);
        VIEWS_WITH_IDS.put(R.id.layout_board, 29);
        VIEWS_WITH_IDS.put(R.id.layout_live_info, 30);
        VIEWS_WITH_IDS.put(R.id.time_container_card, 31);
        VIEWS_WITH_IDS.put(R.id.time_container, 32);
        VIEWS_WITH_IDS.put(R.id.view_turn_indicator, 33);
        VIEWS_WITH_IDS.put(R.id.match_board_info, 34);
        VIEWS_WITH_IDS.put(R.id.time_container_bord, 35);
        VIEWS_WITH_IDS.put(R.id.live_indicator, 36);
        VIEWS_WITH_IDS.put(R.id.home_team_name, 37);
        VIEWS_WITH_IDS.put(R.id.barrier_side1, 38);
        VIEWS_WITH_IDS.put(R.id.away_team_name, 39);
        VIEWS_WITH_IDS.put(R.id.barrier_side2, 40);
        VIEWS_WITH_IDS.put(R.id.recycler_view_scores, 41);
        VIEWS_WITH_IDS.put(R.id.horizontal_divider, 42);
    }

    /**
     * Slot 13 has no parameter in the base constructor, so this class keeps it itself; the
     * away-name visibility flag is applied to it.
     */
    @NonNull
    private final LinearLayoutCompat mLiveInfoLayout;
    /**
     * Pending-change bits. 0x1 to 0x40 stand for the seven observable slots, and 0x80 to 0x400000
     * for single Match properties. 0x800000 to 0x8000000 stand for LiveDetailsData properties, and
     * 0x10000000 means a full rebind. Higher bits are only ever set on the local copy inside
     * executeBindings. Every access to this field is made under synchronized(this).
     */
    private long mDirtyFlags;

    /**
     * mapBindings walks the view tree under root and fills a 43-slot array using the include and
     * id tables. The array is then handed to the private constructor.
     */
    public LiveDetailsBoardBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 43, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Each slot is cast to the type the base class expects; the trailing comment on each argument
     * names the base field it fills.
     */
    private LiveDetailsBoardBinding(
            DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 7 is the number of observable local field ids; it matches cases 0 to 6 in
        // onFieldChange and the slots used with updateRegistration.
        super(bindingComponent, root, 7,
                (TextView) bindings[18],// liveHomeName
                (TextView) bindings[22],// liveAwayName
                (ConstraintLayout) bindings[39],// awayTeamName
                (Barrier) bindings[38],// barrierSide1
                (Barrier) bindings[40],// barrierSide2
                (AppCompatTextView) bindings[1],// liveTitle
                (ImageView) bindings[5],// liveIcon
                (TextView) bindings[10],// liveScoreHome
                (TextView) bindings[19],// liveScoreAway
                (ConstraintLayout) bindings[37],// homeTeamName
                (TextView) bindings[14],// liveInfoText
                (ImageFilterView) bindings[42],// horizontalDivider
                (AppCompatImageView) bindings[2],// liveBadge
                (SportMatchBinding) bindings[25],// liveMarketsHome
                (SportMatchBinding) bindings[26],// liveMarketsAway
                (SportHeaderBinding) bindings[27],// liveStatsPanel
                (FrameLayout) bindings[29],// layoutBoard
                (ConstraintLayout) bindings[30],// layoutLiveInfo
                (LinearLayoutCompat) bindings[9],// liveSummaryRow
                (LinearLayoutCompat) bindings[7],// liveSummaryRowEnd
                (View) bindings[36],// liveIndicator
                (ConstraintLayout) bindings[0],// liveCardOne
                (ConstraintLayout) bindings[34],// matchBoardInfo
                (ConstraintLayout) bindings[6],// liveCardThree
                (TextView) bindings[17],// liveCardTitle
                (AppCompatImageView) bindings[21],// liveCardIconOne
                (AppCompatImageView) bindings[24],// liveCardIconTwo
                (RecyclerView) bindings[41],// recyclerViewScores
                (TextView) bindings[16],// liveEventTime
                (TextView) bindings[20],// liveEventName
                (TextView) bindings[23],// liveEventScore
                (TextView) bindings[4],// liveStatOne
                (TextView) bindings[3],// liveStatTwo
                (TextView) bindings[15],// liveStatThree
                (TextView) bindings[11],// liveStatFour
                (TextView) bindings[12],// liveStatFive
                (LinearLayoutCompat) bindings[32],// timeContainer
                (FrameLayout) bindings[35],// timeContainerBord
                (MaterialCardView) bindings[31],// timeContainerCard
                (TextView) bindings[8],// liveFooterText
                (LinearLayoutCompat) bindings[28],// topLayout
                (View) bindings[33]// viewTurnIndicator
        );
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with the full-rebind bit alone.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers the layout used so mapBindings could find
        // these views, which frees the tag for other use.
        this.liveHomeName.setTag(null);
        this.liveAwayName.setTag(null);
        this.liveTitle.setTag(null);
        this.liveIcon.setTag(null);
        this.liveScoreHome.setTag(null);
        this.liveScoreAway.setTag(null);
        this.liveInfoText.setTag(null);
        this.liveBadge.setTag(null);
        //noinspection rawtypes
        setContainedBinding(this.liveMarketsHome);
        //noinspection rawtypes
        setContainedBinding(this.liveMarketsAway);
        //noinspection rawtypes
        setContainedBinding(this.liveStatsPanel);
        // Both summary rows also host included layouts; clearing their tags does not affect the
        // included bindings already linked by setContainedBinding.
        this.liveSummaryRow.setTag(null);
        this.liveSummaryRowEnd.setTag(null);
        this.liveCardOne.setTag(null);
        this.liveCardThree.setTag(null);
        this.liveCardTitle.setTag(null);
        // Read directly from the array because the base constructor takes no argument for slot 13;
        // its tag is cleared like the others.
        this.mLiveInfoLayout = (LinearLayoutCompat) bindings[13];
        this.mLiveInfoLayout.setTag(null);
        this.liveCardIconOne.setTag(null);
        this.liveCardIconTwo.setTag(null);
        this.liveEventTime.setTag(null);
        this.liveEventName.setTag(null);
        this.liveEventScore.setTag(null);
        this.liveStatOne.setTag(null);
        this.liveStatTwo.setTag(null);
        this.liveStatThree.setTag(null);
        this.liveStatFour.setTag(null);
        this.liveStatFive.setTag(null);
        this.liveFooterText.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first bind with the full-rebind bit, so every value is read and applied
        // once.
        invalidateAll();
    }

    /**
     * Field id 0 means the whole Tournament changed; that is the only id handled, and it marks bit
     * 0x1. Returning true lets the caller request a rebind, while false ignores the change.
     */
    private boolean onChangeTournament(@Nullable Tournament object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each Match property id to its own bit from 0x80 to 0x400000, so executeBindings
     * re-reads only the affected getter. For example, id 144 sets 0x80. That bit appears in the
     * mask 0x100000a2, so only matchInfo is re-read and only liveStatOne's text is refreshed.
     */
    private boolean onChangeMatch(@Nullable Match object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 252) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 83) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 100) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 254) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 151) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 136) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 208) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 81) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 253) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 255) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 reacts only to a whole-object change (id 0) and marks bit 0x4.
     */
    private boolean onChangeMatchScore(@Nullable Match object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 follows the same pattern for an included binding: a whole-object change marks bit
     * 0x8.
     */
    private boolean onChangeTeamInfoOne(@Nullable SportMatchBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 marks bit 0x10 on a whole-object change.
     */
    private boolean onChangeCompetitorInfo(@Nullable SportHeaderBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * LiveDetailsData property ids map to bits 0x800000 to 0x8000000. One exception is id 142,
     * which sets 0x2, the same bit as a whole-match change, so every Match-derived value is
     * re-read. For example, id 44 sets 0x800000, which falls in the comments mask 0x10800020, so
     * only the comment text and badge are recomputed.
     */
    private boolean onChangeLiveDetails(@Nullable LiveDetailsData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == 142) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 marks bit 0x40 on a whole-object change.
     */
    private boolean onChangeTeamInfoTwo(@Nullable SportMatchBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Assigns the full-rebind bit instead of OR-ing it in, because every view-update block in
     * executeBindings tests a mask that contains 0x10000000. Any bits pending before are covered
     * by it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000000L;
        }
        //noinspection rawtypes
        liveMarketsHome.invalidateAll();
        //noinspection rawtypes
        liveMarketsAway.invalidateAll();
        //noinspection rawtypes
        liveStatsPanel.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or when any of the three included
     * bindings does; a pending child alone is enough.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        //noinspection rawtypes
        if (liveMarketsHome.hasPendingBindings()) {
            return true;
        }
        //noinspection rawtypes
        if (liveMarketsAway.hasPendingBindings()) {
            return true;
        }
        //noinspection rawtypes
        if (liveStatsPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the BR variable id: 270 goes to tournament, 142 to match and 135 to
     * liveDetails. An unknown id returns false so callers can tell the variable is not in this
     * layout. A known id with the wrong object type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (270 == variableId) {
            setTournament((Tournament) variable);
        } else if (142 == variableId) {
            setMatch((Match) variable);
        } else if (135 == variableId) {
            setLiveDetails((LiveDetailsData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTournament(@Nullable Tournament tournament) {
        this.tournament = tournament;
    }

    public void setMatch(@Nullable Match match) {
        this.match = match;
    }

    /**
     * updateRegistration moves the slot-5 observer to the new object, so its later property
     * changes come back through onFieldChange case 5. The method then marks 0x20, notifies
     * observers of property 135 and requests a rebind.
     */
    @Override
    public void setLiveDetails(@Nullable LiveDetailsData liveDetails) {
        updateRegistration(5, liveDetails);
        this.liveDetails = liveDetails;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot given to updateRegistration: 1 is the match taken from
     * liveDetails and 5 is liveDetails itself. Ids outside 0 to 6 return false and trigger no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTournament((Tournament) object, fieldId);
            case 1:
                return onChangeMatch((Match) object, fieldId);
            case 2:
                return onChangeMatchScore((Match) object, fieldId);
            case 3:
                return onChangeTeamInfoOne((SportMatchBinding) object, fieldId);
            case 4:
                return onChangeCompetitorInfo((SportHeaderBinding) object, fieldId);
            case 5:
                return onChangeLiveDetails((LiveDetailsData) object, fieldId);
            case 6:
                return onChangeTeamInfoTwo((SportMatchBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving while views are being set adds a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Copied once so that every read in this pass uses the same object, even if setLiveDetails
        // runs meanwhile.
        LiveDetailsData liveDetails = this.liveDetails;
        int buttonBaseColor;
        int errorColor;
        int whiteToneColor;
        int teamLogoRes;
        String eventViewBoard;

        // Theme colors and translations are only read on a full rebind
        if ((dirtyFlags & 0x10000000L) != 0) {
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            // A null theme leaves all four color values at 0; a null translations object leaves
            // the board title null.
            if (colorTheme != null) {
                buttonBaseColor = colorTheme.getButtonBase();
                errorColor = colorTheme.getError();
                whiteToneColor = colorTheme.getWhiteTone10();
                // The theme's text color value is stored here and later passed to setTeamLogo for
                // both turn icons.
                teamLogoRes = colorTheme.getTextColor();
            } else {
                teamLogoRes = 0;
                buttonBaseColor = 0;
                errorColor = 0;
                whiteToneColor = 0;
            }
            if (sportTranslations != null) {
                eventViewBoard = sportTranslations.getEventViewBoard();
            } else {
                eventViewBoard = null;
            }
        } else {
            // These defaults never reach a view: the values are consumed only inside the block
            // guarded by the full-rebind bit.
            teamLogoRes = 0;
            eventViewBoard = null;
            buttonBaseColor = 0;
            errorColor = 0;
            whiteToneColor = 0;
        }

        String addedTime;
        String gameScore;
        boolean gameScoreIsEmpty;
        boolean team2HasRedCards;
        boolean team1HasRedCards;
        boolean liveNow;
        String team2RedCardsTextLive;
        // apply records whether liveDetails is present; it decides which branch bit each group
        // sets below and whether the optional values are applied.
        boolean apply = false;
        boolean addedTimeVisible;
        String matchInfo;
        String team1RedCardsTextLive;
        int liveVisible;
        Match match;
        String shortNameHalf;
        int team2RedCards;
        Spannable formattedScore;
        String homeCompetitorName;
        String awayTeamGameScore;
        String iceHockeyDifferenceTeam2;
        String iceHockeyDifferenceTeam1;
        String awayCompetitorName;
        boolean hasIceHockey;
        int team1RedCards;
        boolean hasGameScore;
        int sportId;
        String homeTeamGameScore;
        boolean player1TurnVisible;
        boolean player2TurnVisible;
        String matchTimeForALL;

        // Skips all Match and LiveDetailsData work when none of these bits is set. For example, a
        // snapshot of only 0x1 from a Tournament change leaves every value at its default.
        if ((0x1fffffa2L & dirtyFlags) != 0) {

            // Each group below ORs one of a pair of derived bits: the higher for liveDetails
            // present, the lower for absent. Later reads check the higher bit. For example, on a
            // full rebind with liveDetails present, mask 0x18000020 matches and sets
            // 0x1000000000000000, which lets awayColor be read. With liveDetails null,
            // 0x800000000000000 is set and awayColor stays 0.
            if ((dirtyFlags & 0x1f800122L) != 0) {
                if (liveDetails != null) {
                    apply = true;
                }
                if ((dirtyFlags & 0x11000020L) != 0) {
                    if (apply) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x14000020L) != 0) {
                    if (apply) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x10000122L) != 0) {
                    if (apply) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x13000020L) != 0) {
                    if (apply) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                // The comments group sets two derived bits at once; the lower one, 0x10000000000,
                // is the one hasComments later requires.
                if ((dirtyFlags & 0x10800020L) != 0) {
                    if (apply) {
                        dirtyFlags |= 0x1010000000000L;
                    } else {
                        dirtyFlags |= 0x808000000000L;
                    }
                }
                if ((dirtyFlags & 0x12000020L) != 0) {
                    if (apply) {
                        dirtyFlags |= 0x4100000000000L;
                    } else {
                        dirtyFlags |= 0x2080000000000L;
                    }
                }
                if ((dirtyFlags & 0x18000020L) != 0) {
                    if (apply) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
            }

            // The match is taken from liveDetails and registered as slot 1, so its property
            // changes arrive through onChangeMatch. A null match drops that registration.
            if ((dirtyFlags & 0x107ffea2L) != 0) {
                if (liveDetails != null) {
                    match = liveDetails.getMatch();
                } else {
                    match = null;
                }
                updateRegistration(1, match);

                // Each Match getter is guarded by the full-rebind bit, 0x20, 0x2 and its own
                // property bit. For player 2's turn, that property bit is 0x8000.
                if ((dirtyFlags & 0x10008022L) != 0 && match != null) {
                    player2TurnVisible = match.getPlayer2TurnVisible();
                } else {
                    player2TurnVisible = false;
                }

                if ((dirtyFlags & 0x10080022L) != 0) {
                    int addedTimeValue;
                    if (match != null) {
                        addedTimeValue = match.getAddedTime();
                    } else {
                        addedTimeValue = 0;
                    }

                    // The text is always built, even for 0. For example, 3 gives " + 3" and is
                    // shown. A null match gives 0, so " + 0" is built but kept hidden.
                    addedTime = String.format(" + %s", Integer.valueOf(addedTimeValue));
                    if (addedTimeValue != 0) {
                        addedTimeVisible = true;
                    } else {
                        addedTimeVisible = false;
                    }
                } else {
                    addedTime = null;
                    addedTimeVisible = false;
                }

                // The ice hockey values have no property bit of their own, so they refresh only on
                // a whole-match change, a liveDetails change or a full rebind.
                if ((dirtyFlags & 0x10000022L) != 0 && match != null) {
                    iceHockeyDifferenceTeam1 = match.getIceHockeyDifferenceTeam1();
                    hasIceHockey = match.hasIceHockeyData();
                    iceHockeyDifferenceTeam2 = match.getIceHockeyDifferenceTeam2();
                } else {
                    iceHockeyDifferenceTeam1 = null;
                    hasIceHockey = false;
                    iceHockeyDifferenceTeam2 = null;
                }

                if ((dirtyFlags & 0x10001022L) != 0 && match != null) {
                    player1TurnVisible = match.getPlayer1TurnVisible();
                } else {
                    player1TurnVisible = false;
                }

                if ((dirtyFlags & 0x10004822L) != 0) {
                    if (match != null) {
                        homeTeamGameScore = match.getHomeTeamGameScore();
                        awayTeamGameScore = match.getAwayTeamGameScore();
                    } else {
                        homeTeamGameScore = null;
                        awayTeamGameScore = null;
                    }
                    // Joins both sides with a spaced colon; for example, "2" and "1" give "2 : 1",
                    // which is set on liveInfoText.
                    gameScore = String.format("%s : %s", homeTeamGameScore, awayTeamGameScore);
                } else {
                    gameScore = null;
                    homeTeamGameScore = null;
                    awayTeamGameScore = null;
                }

                if ((dirtyFlags & 0x10400022L) != 0 && match != null) {
                    team2RedCardsTextLive = match.getTeam2RedCardsTextLive();
                } else {
                    team2RedCardsTextLive = null;
                }

                if ((dirtyFlags & 0x10100022L) != 0 && match != null) {
                    formattedScore = match.getFormattedScore();
                } else {
                    formattedScore = null;
                }

                if ((dirtyFlags & 0x10010022L) != 0 && match != null) {
                    matchTimeForALL = match.getMatchTimeForALL();
                } else {
                    matchTimeForALL = null;
                }

                // A null raw score counts as not empty, so hasGameScore becomes true. Only a
                // non-null empty score hides the game score views.
                long gameScoreFlags = dirtyFlags & 0x10004422L;
                if (gameScoreFlags != 0) {
                    String rawGameScore;
                    if (match != null) {
                        rawGameScore = match.getGameScore();
                    } else {
                        rawGameScore = null;
                    }

                    if (rawGameScore != null) {
                        gameScoreIsEmpty = rawGameScore.isEmpty();
                    } else {
                        gameScoreIsEmpty = false;
                    }

                    if (gameScoreFlags != 0) {
                        // The non-empty branch bit 0x80000000000000 later causes the away game
                        // score to be read again from the current match.
                        if (gameScoreIsEmpty) {
                            dirtyFlags |= 0x100000000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000000L;
                        }
                    }

                    if ((dirtyFlags & 0x10000422L) != 0) {
                        hasGameScore = !gameScoreIsEmpty;
                    } else {
                        hasGameScore = false;
                    }
                } else {
                    hasGameScore = false;
                    gameScoreIsEmpty = false;
                }

                if ((dirtyFlags & 0x10002022L) != 0) {
                    if (match != null) {
                        team2RedCards = match.getTeam2RedCards();
                    } else {
                        team2RedCards = 0;
                    }
                    // The red-card views are shown only for a count above zero; a null match
                    // counts as 0 and hides them.
                    team2HasRedCards = team2RedCards > 0;
                } else {
                    team2RedCards = 0;
                    team2HasRedCards = false;
                }

                if ((dirtyFlags & 0x100000a2L) != 0 && match != null) {
                    matchInfo = match.getMatchInfo();
                } else {
                    matchInfo = null;
                }

                if ((dirtyFlags & 0x10040022L) != 0 && match != null) {
                    shortNameHalf = match.getShortNameHalf();
                } else {
                    shortNameHalf = null;
                }

                if ((dirtyFlags & 0x10200022L) != 0 && match != null) {
                    team1RedCardsTextLive = match.getTeam1RedCardsTextLive();
                } else {
                    team1RedCardsTextLive = null;
                }

                if ((dirtyFlags & 0x10000222L) != 0) {
                    if (match != null) {
                        team1RedCards = match.getTeam1RedCards();
                    } else {
                        team1RedCards = 0;
                    }
                    team1HasRedCards = team1RedCards > 0;
                } else {
                    team1RedCards = 0;
                    team1HasRedCards = false;
                }

                long liveNowFlags = dirtyFlags & 0x10020022L;
                if (liveNowFlags != 0) {
                    if (match != null) {
                        liveNow = match.isLiveNow();
                    } else {
                        liveNow = false;
                    }

                    if (liveNowFlags != 0) {
                        if (liveNow) {
                            dirtyFlags |= 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x4000000000L;
                        }
                    }

                    // 4 and 0 are View.INVISIBLE and View.VISIBLE. While the match is live the
                    // footer is hidden but keeps its space, and liveSummaryRow is shown through
                    // its flag.
                    if (liveNow) {
                        liveVisible = 4;
                    } else {
                        liveVisible = 0;
                    }
                } else {
                    liveVisible = 0;
                    liveNow = false;
                }
            } else {
                gameScore = null;
                team2RedCardsTextLive = null;
                addedTime = null;
                addedTimeVisible = false;
                homeTeamGameScore = null;
                awayTeamGameScore = null;
                match = null;
                player2TurnVisible = false;
                iceHockeyDifferenceTeam1 = null;
                hasIceHockey = false;
                iceHockeyDifferenceTeam2 = null;
                player1TurnVisible = false;
                formattedScore = null;
                matchTimeForALL = null;
                hasGameScore = false;
                gameScoreIsEmpty = false;
                team2RedCards = 0;
                team2HasRedCards = false;
                matchInfo = null;
                shortNameHalf = null;
                team1RedCardsTextLive = null;
                team1RedCards = 0;
                team1HasRedCards = false;
                liveVisible = 0;
                liveNow = false;
            }

            // The team names are read only when their group bits are set. sportId is read only on
            // a full rebind or a whole-liveDetails change, since no property bit covers it.
            if ((dirtyFlags & 0x11000020L) != 0 && liveDetails != null) {
                homeCompetitorName = liveDetails.getHomeCompetitorName();
            } else {
                homeCompetitorName = null;
            }

            if ((dirtyFlags & 0x10000020L) != 0 && liveDetails != null) {
                sportId = liveDetails.getSportId();
            } else {
                sportId = 0;
            }

            if ((dirtyFlags & 0x12000020L) != 0 && liveDetails != null) {
                awayCompetitorName = liveDetails.getAwayCompetitorName();
            } else {
                awayCompetitorName = null;
            }
        } else {
            gameScore = null;
            shortNameHalf = null;
            iceHockeyDifferenceTeam1 = null;
            hasGameScore = false;
            hasIceHockey = false;
            addedTime = null;
            iceHockeyDifferenceTeam2 = null;
            homeTeamGameScore = null;
            sportId = 0;
            team1RedCards = 0;
            addedTimeVisible = false;
            awayTeamGameScore = null;
            match = null;
            formattedScore = null;
            team2RedCardsTextLive = null;
            gameScoreIsEmpty = false;
            matchTimeForALL = null;
            team2HasRedCards = false;
            player2TurnVisible = false;
            team2RedCards = 0;
            player1TurnVisible = false;
            team1HasRedCards = false;
            liveNow = false;
            homeCompetitorName = null;
            awayCompetitorName = null;
            matchInfo = null;
            team1RedCardsTextLive = null;
            liveVisible = 0;
        }

        int awayColor;
        // Reads the away color only when the present-branch bit from the away color group is set;
        // otherwise it stays 0.
        if ((dirtyFlags & 0x1000000000000000L) != 0 && liveDetails != null) {
            awayColor = liveDetails.getAwayColor();
        } else {
            awayColor = 0;
        }

        String comments;
        boolean hasComments;
        if ((dirtyFlags & 0x1010000000000L) != 0) {
            if (liveDetails != null) {
                comments = liveDetails.getComments();
            } else {
                comments = null;
            }
            // Requires the comments group's present-branch bit and a non-null text, so a null
            // comment hides the badge further on.
            hasComments = (dirtyFlags & 0x10000000000L) != 0 && comments != null;
        } else {
            comments = null;
            hasComments = false;
        }

        boolean favorite;
        if ((dirtyFlags & 0x80000400000000L) != 0) {
            // The match is read again because the earlier read is skipped when only bit 0x100 is
            // dirty. That bit, set by Match property 79, still reaches this block through the
            // favorite group's branch bit 0x400000000.
            Match currentMatch;
            if (liveDetails != null) {
                currentMatch = liveDetails.getMatch();
            } else {
                currentMatch = match;
            }
            // Re-registers slot 1 with the match just read, keeping the observer on the object
            // currently held by liveDetails.
            updateRegistration(1, currentMatch);

            if ((dirtyFlags & 0x80000000000000L) != 0 && currentMatch != null) {
                awayTeamGameScore = currentMatch.getAwayTeamGameScore();
            }

            if ((dirtyFlags & 0x400000000L) != 0 && currentMatch != null) {
                favorite = currentMatch.isFavorite();
            } else {
                favorite = false;
            }
        } else {
            favorite = false;
        }

        boolean homeNameNotNull;
        // The name is read again here because this block can be reached through a derived bit
        // while the earlier name read was skipped.
        if ((dirtyFlags & 0x1040000000L) != 0) {
            if (liveDetails != null) {
                homeCompetitorName = liveDetails.getHomeCompetitorName();
            }
            homeNameNotNull = (dirtyFlags & 0x1000000000L) != 0 && homeCompetitorName != null;
        } else {
            homeNameNotNull = false;
        }

        boolean awayNameNotNull;
        if ((dirtyFlags & 0x4100000000000L) != 0) {
            if (liveDetails != null) {
                awayCompetitorName = liveDetails.getAwayCompetitorName();
            }
            awayNameNotNull = (dirtyFlags & 0x100000000000L) != 0 && awayCompetitorName != null;
        } else {
            awayNameNotNull = false;
        }

        int homeColor;
        if ((dirtyFlags & 0x100000000L) != 0 && liveDetails != null) {
            homeColor = liveDetails.getHomeColor();
        } else {
            homeColor = 0;
        }

        String homeNameText;
        if ((dirtyFlags & 0x11000020L) != 0) {
            // With liveDetails null, apply is false and the home name text falls back to null, so
            // the included views receive null rather than a stale name.
            homeNameText = apply ? homeCompetitorName : null;
        } else {
            homeNameText = null;
        }

        int homeColorValue;
        if ((dirtyFlags & 0x14000020L) != 0) {
            homeColorValue = apply ? homeColor : 0;
        } else {
            homeColorValue = 0;
        }

        boolean isFavoriteVisible;
        if ((dirtyFlags & 0x10000122L) != 0) {
            // Drives liveIcon's selected state; without liveDetails it is always false.
            isFavoriteVisible = apply ? favorite : false;
        } else {
            isFavoriteVisible = false;
        }

        // Forces homeNameNotNull false without liveDetails, then records the result as a pair of
        // derived bits. Those bits decide whether the away name is checked for emptiness.
        long homeNameFlags = dirtyFlags & 0x13000020L;
        if (homeNameFlags != 0) {
            if (!apply) {
                homeNameNotNull = false;
            }
            if (homeNameFlags != 0) {
                if (homeNameNotNull) {
                    dirtyFlags |= 0x400040000000000L;
                } else {
                    dirtyFlags |= 0x200020000000000L;
                }
            }
        } else {
            homeNameNotNull = false;
        }

        long commentsFlags = dirtyFlags & 0x10800020L;
        String commentsText;
        if (commentsFlags != 0) {
            if (!apply) {
                hasComments = false;
            }
            // Like the other groups, the comment text is applied only when liveDetails is present.
            commentsText = apply ? comments : null;
            if (commentsFlags != 0) {
                if (hasComments) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
        } else {
            commentsText = null;
            hasComments = false;
        }

        long awayNameFlags = dirtyFlags & 0x12000020L;
        String awayNameText;
        if (awayNameFlags != 0) {
            if (!apply) {
                awayNameNotNull = false;
            }
            // The away name text is applied only when liveDetails is present; awayNameNotNull is
            // also cleared without it.
            awayNameText = apply ? awayCompetitorName : null;
            if (awayNameFlags != 0) {
                if (awayNameNotNull) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
        } else {
            awayNameText = null;
            awayNameNotNull = false;
        }

        String awayGameScoreText;
        if ((dirtyFlags & 0x10004422L) != 0) {
            // An empty raw game score yields empty away score text; otherwise the away team's game
            // score is shown.
            awayGameScoreText = gameScoreIsEmpty ? "" : awayTeamGameScore;
        } else {
            awayGameScoreText = null;
        }

        int awayColorValue;
        if ((dirtyFlags & 0x18000020L) != 0) {
            awayColorValue = apply ? awayColor : 0;
        } else {
            awayColorValue = 0;
        }

        boolean hasCommentLength;
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            if (liveDetails != null) {
                comments = liveDetails.getComments();
            }
            int commentLength;
            if (comments != null) {
                commentLength = comments.length();
            } else {
                commentLength = 0;
            }
            // Needs at least two characters; for example, "a" gives false and the badge goes away,
            // while "ab" gives true.
            hasCommentLength = commentLength > 1;
        } else {
            hasCommentLength = false;
        }

        boolean awayNameEmpty;
        boolean awayNameNotEmpty;
        // Computed only when one of the derived name bits selects it; the away name is read fresh
        // from liveDetails when present.
        if ((dirtyFlags & 0x400440000000000L) != 0) {
            if (liveDetails != null) {
                awayCompetitorName = liveDetails.getAwayCompetitorName();
            }
            awayNameEmpty = (dirtyFlags & 0x40000000000L) != 0 && awayCompetitorName == "";
            if ((dirtyFlags & 0x400400000000000L) != 0) {
                awayNameNotEmpty = awayCompetitorName != "";
            } else {
                awayNameNotEmpty = false;
            }
        } else {
            awayNameNotEmpty = false;
            awayNameEmpty = false;
        }

        // homeInfoVisible needs both a non-null home name and awayNameNotEmpty. awayNameEmpty is
        // cleared when the home name is null. Together they switch between the two-team panel and
        // the single-competitor panel.
        boolean homeInfoVisible;
        if ((dirtyFlags & 0x13000020L) != 0) {
            if (!homeNameNotNull) {
                awayNameEmpty = false;
            }
            homeInfoVisible = homeNameNotNull ? awayNameNotEmpty : false;
        } else {
            homeInfoVisible = false;
            awayNameEmpty = false;
        }

        // The away include and mLiveInfoLayout are shown only when the away group is dirty and the
        // away name is non-null.
        if ((dirtyFlags & 0x12000020L) == 0 || !awayNameNotNull) {
            awayNameNotEmpty = false;
        }

        long commentsVisibilityFlags = dirtyFlags & 0x10800020L;
        int commentsVisibilityValue;
        if (commentsVisibilityFlags != 0) {
            if (!hasComments) {
                hasCommentLength = false;
            }
            if (commentsVisibilityFlags != 0) {
                if (hasCommentLength) {
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. The badge takes no space unless the comment
            // passes all three checks: group present, non-null and longer than one character.
            commentsVisibilityValue = hasCommentLength ? 0 : 8;
        } else {
            commentsVisibilityValue = 0;
        }

        // The same added-time text and visibility go to both liveHomeName and liveStatFive.
        if ((dirtyFlags & 0x10080022L) != 0) {
            TextViewBindingAdapter.setText(this.liveHomeName, addedTime);
            ViewBindings.setVisibleFlag(this.liveHomeName, addedTimeVisible);
            TextViewBindingAdapter.setText(this.liveStatFive, addedTime);
            ViewBindings.setVisibleFlag(this.liveStatFive, addedTimeVisible);
        }

        // The away competitor name is set as plain text, while the away include and
        // mLiveInfoLayout share the non-empty flag.
        if ((dirtyFlags & 0x12000020L) != 0) {
            TextViewBindingAdapter.setText(this.liveAwayName, awayCompetitorName);
            ViewBindings.setVisibleFlag(this.liveMarketsAway.getRoot(), awayNameNotEmpty);
            this.liveMarketsAway.setScoreText(awayNameText);
            ViewBindings.setVisibleFlag(this.mLiveInfoLayout, awayNameNotEmpty);
        }

        // Theme and translation values change only on a full rebind, so they are applied only
        // here.
        if ((dirtyFlags & 0x10000000L) != 0) {
            TextViewBindingAdapter.setText(this.liveTitle, eventViewBoard);
            // Fixed flags: the home team panel is collapsed and the away team panel is expanded;
            // the single-competitor panel's third flag is always true.
            this.liveMarketsHome.setExpanded(false);
            //noinspection rawtypes
            this.liveMarketsAway.setExpanded(true);
            this.liveStatsPanel.setThirdFlag(true);
            BetStakeViewHelper.setTeamLogo(this.liveCardIconOne, teamLogoRes);
            BetStakeViewHelper.setTeamLogo(this.liveCardIconTwo, teamLogoRes);
            ViewBindings.setBackgroundTintColor(this.liveEventName, errorColor);
            ViewBindings.setTextColorRes(this.liveEventName, buttonBaseColor, false);
            ViewBindings.setBackgroundTintColor(this.liveEventScore, errorColor);
            ViewBindings.setTextColorRes(this.liveEventScore, buttonBaseColor, false);
            ViewBindings.setTextColorRes(this.liveStatOne, whiteToneColor, false);
        }

        // The selected state reflects the match's favorite value; it is false whenever liveDetails
        // is absent.
        if ((dirtyFlags & 0x10000122L) != 0) {
            this.liveIcon.setSelected(isFavoriteVisible);
        }

        // The half's short name is shown in both liveScoreHome and liveEventTime.
        if ((dirtyFlags & 0x10040022L) != 0) {
            TextViewBindingAdapter.setText(this.liveScoreHome, shortNameHalf);
            TextViewBindingAdapter.setText(this.liveEventTime, shortNameHalf);
        }

        // liveScoreAway gets the raw home name, while the included panels get homeNameText, which
        // is null when liveDetails is absent.
        if ((dirtyFlags & 0x11000020L) != 0) {
            TextViewBindingAdapter.setText(this.liveScoreAway, homeCompetitorName);
            this.liveMarketsHome.setScoreText(homeNameText);
            this.liveStatsPanel.setTitle(homeNameText);
        }

        // Refreshed when Match property bits 0x4000 or 0x800 change, besides a whole-match change.
        if ((dirtyFlags & 0x10004822L) != 0) {
            TextViewBindingAdapter.setText(this.liveInfoText, gameScore);
        }

        // The badge's visibility and the comment text in liveStatTwo always update together.
        if ((dirtyFlags & 0x10800020L) != 0) {
            this.liveBadge.setVisibility(commentsVisibilityValue);
            TextViewBindingAdapter.setText(this.liveStatTwo, commentsText);
        }

        // The home team panel and the single-competitor panel get their visibility from the flags
        // computed from the two names.
        if ((dirtyFlags & 0x13000020L) != 0) {
            ViewBindings.setVisibleFlag(this.liveMarketsHome.getRoot(), homeInfoVisible);
            ViewBindings.setVisibleFlag(this.liveStatsPanel.getRoot(), awayNameEmpty);
        }

        // Both team panels get the ice hockey flag and their own team's difference; liveStatOne is
        // shown only when ice hockey data exists.
        if ((dirtyFlags & 0x10000022L) != 0) {
            this.liveMarketsHome.setLive(hasIceHockey);
            this.liveMarketsHome.setSubtitle(iceHockeyDifferenceTeam1);
            //noinspection rawtypes
            this.liveMarketsAway.setLive(hasIceHockey);
            //noinspection rawtypes
            this.liveMarketsAway.setSubtitle(iceHockeyDifferenceTeam2);
            ViewBindings.setVisibleFlag(this.liveStatOne, hasIceHockey);
        }

        // The same home color value feeds the team panel icon and the single-competitor panel's
        // second index.
        if ((dirtyFlags & 0x14000020L) != 0) {
            this.liveMarketsHome.setIconRes(homeColorValue);
            this.liveStatsPanel.setSecondIndex(homeColorValue);
        }

        // The team 1 red card count goes to both panels, and liveEventName shows only when the
        // count is above zero.
        if ((dirtyFlags & 0x10000222L) != 0) {
            this.liveMarketsHome.setColor(team1RedCards);
            this.liveStatsPanel.setFirstIndex(team1RedCards);
            ViewBindings.setVisibleFlag(this.liveEventName, team1HasRedCards);
        }

        // A single game-score flag drives both team panels and the single-competitor panel.
        if ((dirtyFlags & 0x10000422L) != 0) {
            //noinspection rawtypes
            this.liveMarketsHome.setVisible(hasGameScore);
            //noinspection rawtypes
            this.liveMarketsAway.setVisible(hasGameScore);
            this.liveStatsPanel.setSecondFlag(hasGameScore);
        }

        // sportId is pushed to all three included bindings, so each can adapt to the sport.
        if ((dirtyFlags & 0x10000020L) != 0) {
            //noinspection rawtypes
            this.liveMarketsHome.setSportId(sportId);
            //noinspection rawtypes
            this.liveMarketsAway.setSportId(sportId);
            //noinspection rawtypes
            this.liveStatsPanel.setSportId(sportId);
        }

        // Home game score goes to both the home panel status and the single-competitor subtitle.
        if ((dirtyFlags & 0x10000822L) != 0) {
            //noinspection rawtypes
            this.liveMarketsHome.setStatus(homeTeamGameScore);
            this.liveStatsPanel.setSubtitle(homeTeamGameScore);
        }

        // Player 1's turn highlights the home panel, sets the first flag and shows
        // liveCardIconOne.
        if ((dirtyFlags & 0x10001022L) != 0) {
            //noinspection rawtypes
            this.liveMarketsHome.setHighlighted(player1TurnVisible);
            this.liveStatsPanel.setFirstFlag(player1TurnVisible);
            ViewBindings.setVisibleFlag(this.liveCardIconOne, player1TurnVisible);
        }

        // Without liveDetails this is 0, the same fallback the home color uses.
        if ((dirtyFlags & 0x18000020L) != 0) {
            //noinspection rawtypes
            this.liveMarketsAway.setIconRes(awayColorValue);
        }

        // The team 2 red card count goes to the away panel, and liveEventScore shows only when the
        // count is above zero.
        if ((dirtyFlags & 0x10002022L) != 0) {
            //noinspection rawtypes
            this.liveMarketsAway.setColor(team2RedCards);
            ViewBindings.setVisibleFlag(this.liveEventScore, team2HasRedCards);
        }

        // Empty text when the raw game score is empty, otherwise the away team's game score.
        if ((dirtyFlags & 0x10004422L) != 0) {
            //noinspection rawtypes
            this.liveMarketsAway.setStatus(awayGameScoreText);
        }

        // Player 2's turn highlights the away panel and shows liveCardIconTwo.
        if ((dirtyFlags & 0x10008022L) != 0) {
            //noinspection rawtypes
            this.liveMarketsAway.setHighlighted(player2TurnVisible);
            ViewBindings.setVisibleFlag(this.liveCardIconTwo, player2TurnVisible);
        }

        // The row is shown while live and the footer is made invisible; when not live, the row is
        // hidden and the footer is visible.
        if ((dirtyFlags & 0x10020022L) != 0) {
            ViewBindings.setVisibleFlag(this.liveSummaryRow, liveNow);
            this.liveFooterText.setVisibility(liveVisible);
        }

        // The same match time text goes to three views, including the footer whose visibility is
        // set just above.
        if ((dirtyFlags & 0x10010022L) != 0) {
            TextViewBindingAdapter.setText(this.liveCardTitle, matchTimeForALL);
            TextViewBindingAdapter.setText(this.liveStatFour, matchTimeForALL);
            TextViewBindingAdapter.setText(this.liveFooterText, matchTimeForALL);
        }

        // The team 1 red card text fills liveEventName, whose tint and visibility are set in other
        // blocks.
        if ((dirtyFlags & 0x10200022L) != 0) {
            TextViewBindingAdapter.setText(this.liveEventName, team1RedCardsTextLive);
        }

        // The team 2 red card text fills liveEventScore, which is styled like liveEventName.
        if ((dirtyFlags & 0x10400022L) != 0) {
            TextViewBindingAdapter.setText(this.liveEventScore, team2RedCardsTextLive);
        }

        // matchInfo and the ice hockey visibility both target liveStatOne but are guarded by
        // different bits.
        if ((dirtyFlags & 0x100000a2L) != 0) {
            TextViewBindingAdapter.setText(this.liveStatOne, matchInfo);
        }

        // The formatted score is a Spannable, so any styling spans reach liveStatThree.
        if ((dirtyFlags & 0x10100022L) != 0) {
            TextViewBindingAdapter.setText(this.liveStatThree, formattedScore);
        }

        // Run last so that every setter called on the included bindings above is applied to their
        // views in this same pass.
        ViewDataBinding.executeBindingsOn(this.liveMarketsHome);
        ViewDataBinding.executeBindingsOn(this.liveMarketsAway);
        ViewDataBinding.executeBindingsOn(this.liveStatsPanel);
    }

}
