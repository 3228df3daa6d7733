/*
 * Binds an Announce, and the Match it carries, onto a card layout. Three paths set bits in
 * mDirtyFlags: setAnnounce marks the announce bit, invalidateAll marks the full-rebind bit 8192,
 * and onChangeMatch turns each observed Match property change into its own bit. All three paths
 * end in executeBindings. That method snapshots and clears the flags under the lock, recomputes
 * only the values whose masks are hit, writes them to views, and then runs both included bindings.
 * Theme colors and the live-no-markets translation are read through static getters only when bit
 * 8192 is set, so they refresh only after invalidateAll.
 */
package app.databinding;

import app.binding.views.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.home.view.VideoBanner;
import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.app.base.view.witgets.newest.MarketView;
import com.selvetia.app.model.rest.data.response.home.Announce;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.utils.DateTimeUtils;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

/**
 * The 3 passed as localFieldCount reserves observable slots 0 to 2, which onFieldChange maps to
 * the teams include, the Match and the market include.
 */
public class AnnounceBannerBinding extends ItemHomeTopMatchBannerBinding {

    /**
     * Describes where included layouts sit in the 31-slot view array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding tag, mapped to array slots 20 to 30 so that the super
     * constructor can receive them by index.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The view at slot 12 hosts the layout_banner_teams include, and its binding object is
        // placed at slot 18, which the constructor casts to MatchItemBinding5.
        sIncludes.setIncludes(12,
                new String[]{"layout_banner_teams"},
                new int[]{18},
                new int[]{R.layout.layout_banner_teams});

        // The view at slot 15 hosts the empty-market include, whose binding lands at slot 19 as a
        // MarketDefaultEmptyBinding.
        sIncludes.setIncludes(15,
                new String[]{"item_market_default_type_empty"},
                new int[]{19},
                new int[]{R.layout.item_market_default_type_empty});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageAnnouncementContainer, 20);
        sViewsWithIds.put(R.id.bannerContent, 21);
        sViewsWithIds.put(R.id.fallback_background, 22);
        sViewsWithIds.put(R.id.gradientBg, 23);
        sViewsWithIds.put(R.id.tournamentNameLayout, 24);
        sViewsWithIds.put(R.id.flagIv, 25);
        sViewsWithIds.put(R.id.liveInfoLayout, 26);
        sViewsWithIds.put(R.id.addedTime, 27);
        sViewsWithIds.put(R.id.homeBannerMarket1, 28);
        sViewsWithIds.put(R.id.homeBannerMarket2, 29);
        sViewsWithIds.put(R.id.homeBannerMarket3, 30);
    }

    /**
     * Pending-work bits: 1 teams include, 2 Match replaced, 4 market include, 8 announce, 16 to
     * 4096 one bit per watched Match property, 8192 full rebind. The field starts at -1 (all bits
     * set), but the constructor's invalidateAll overwrites it with 8192 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public AnnounceBannerBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and returns 31 slots. Tagged views, included
        // bindings and the id-only views from sViewsWithIds each land at their fixed index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 31, sIncludes, sViewsWithIds));
    }

    private AnnounceBannerBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Each argument is pulled from its fixed slot and cast to the type the base class expects.
        // A slot holding a different view type throws ClassCastException here.
        super(
                bindingComponent,
                view,
                3,
                (TextView) objects[27],
                (ConstraintLayout) objects[21],
                (TextView) objects[10],
                (MarketDefaultEmptyBinding) objects[19],
                (CardView) objects[16],
                (View) objects[22],
                (ShapeableImageView) objects[25],
                (AppCompatImageView) objects[23],
                (TextView) objects[9],
                (MarketView) objects[28],
                (MarketView) objects[29],
                (MarketView) objects[30],
                (LoadingContainerView) objects[20],
                (AppCompatImageView) objects[2],
                (MatchItemBinding5) objects[18],
                (AppCompatImageView) objects[7],
                (MaterialCardView) objects[26],
                (AppCompatImageView) objects[8],
                (ImageView) objects[14],
                (TextView) objects[13],
                (ConstraintLayout) objects[15],
                (TextView) objects[17],
                (MaterialCardView) objects[0],
                (AppCompatImageView) objects[3],
                (AppCompatImageView) objects[4],
                (FrameLayout) objects[12],
                (TextView) objects[11],
                (View) objects[5],
                (LinearLayout) objects[24],
                (MaterialTextView) objects[6],
                (VideoBanner) objects[1]
        );
        // These views were located by their binding tags; clearing each tag once mapped leaves it
        // free for other use.
        subtitleText.setTag(null);
        // Registering the include as contained lets its own rebinds and pending state be driven
        // from this binding.
        setContainedBinding(includedAnnounce);
        cardView.setTag(null);
        dateText.setTag(null);
        iconRight.setTag(null);
        setContainedBinding(includedMarket);
        arrowIcon.setTag(null);
        logoIcon.setTag(null);
        logoImage.setTag(null);
        scoreText.setTag(null);
        contentLayout.setTag(null);
        liveText.setTag(null);
        cardRight.setTag(null);
        playIcon.setTag(null);
        pauseIcon.setTag(null);
        videoFrame.setTag(null);
        durationText.setTag(null);
        overlayView.setTag(null);
        materialTitle.setTag(null);
        videoBanner.setTag(null);
        // setRootTag must precede invalidateAll so that the root is linked to this binding before
        // the first rebind is requested.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any partial bits are replaced by the single full-rebind bit.
        // Every mask below contains 0x2000, so this still recomputes everything.
        synchronized (this) {
            mDirtyFlags = 8192L;
        }
        // Included bindings keep their own dirty state, so they must be invalidated separately,
        // before requestRebind schedules executeBindings.
        includedMarket.invalidateAll();
        includedAnnounce.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedMarket.hasPendingBindings()) {
            return true;
        }
        return includedAnnounce.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 9 is accepted, and it routes to setAnnounce; any other id returns false
        // so the caller knows the variable was not consumed.
        if (9 == variableId) {
            setAnnounce((Announce) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or the included bindings. The
        // return value reports whether the change marked anything dirty.
        switch (localFieldId) {
            case 0 -> {
                return onChangeTeamsLayout((MatchItemBinding5) object, fieldId);
            }
            case 1 -> {
                return onChangeMatch((Match) object, fieldId);
            }
            case 2 -> {
                return onChangeMarketView((MarketDefaultEmptyBinding) object, fieldId);
            }
            default -> {
                return false;
            }
        }
    }

    private boolean onChangeTeamsLayout(MatchItemBinding5 viewModel, int fieldId) {
        // Field id 0 is a whole-object change of the teams include; it sets bit 1, which no mask
        // in executeBindings except the final executeBindingsOn reacts to.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMatch(Match viewModel, int fieldId) {
        // Maps each watched Match property id to one dirty bit: 0 to 2, 22 to 16, 97 to 32, 12 to
        // 64, 136 to 128, 89 to 256, 208 to 512, 151 to 1024, 246 to 2048, 144 to 4096. Unlisted
        // ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 136) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 208) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == 151) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        } else if (fieldId == 246) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMarketView(MarketDefaultEmptyBinding viewModel, int fieldId) {
        // Field id 0 on the market include sets bit 4. As with bit 1, only the trailing
        // executeBindingsOn reacts to it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAnnounce(Announce announce) {
        // The reference is stored before the flag is set, so a rebind that sees bit 8 also sees
        // the new announce.
        this.mAnnounce = announce;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        // Notifies observers of variable 9 (the announce), then schedules executeBindings;
        // multiple calls before the rebind coalesce into one pass.
        notifyPropertyChanged(9);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Snapshot and clear atomically: bits set by another thread after this point stay in
        // mDirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once into a local so that the whole pass works on one announce, even if setAnnounce
        // runs again meanwhile.
        Announce announce = this.mAnnounce;
        // theme colors and translations are only bound on a full rebind
        long themeDirtyFlags = dirtyFlags & 0x2000L;
        int surfaceTone3Alt;
        int whiteTone10;
        int buttonBase;
        int surfaceTone12;
        String sportTranslationsData_getLiveNoMarkets;

        if (themeDirtyFlags != 0) {
            final ColorTheme sportColors = ThemeWrapper.getSportColors();
            final SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            // Missing theme colors fall back to 0 (fully transparent), and a missing translations
            // object leaves liveText null.
            if (sportColors != null) {
                surfaceTone3Alt = sportColors.getSurfaceTone3();
                whiteTone10 = sportColors.getWhiteTone10();
                buttonBase = sportColors.getButtonBase();
                surfaceTone12 = sportColors.getSurfaceTone12();
            } else {
                surfaceTone12 = 0;
                surfaceTone3Alt = 0;
                whiteTone10 = 0;
                buttonBase = 0;
            }
            sportTranslationsData_getLiveNoMarkets = sportTranslations != null ? sportTranslations.getLiveNoMarkets() : null;
        } else {
            surfaceTone12 = 0;
            sportTranslationsData_getLiveNoMarkets = null;
            surfaceTone3Alt = 0;
            whiteTone10 = 0;
            buttonBase = 0;
        }

        Match match;
        boolean isLiveNow;
        boolean isNotLiveNow;
        boolean hasIceHockeyData;
        String stringTeamFormat;
        boolean isBetAllowed;
        String fullMatchTime;
        boolean match_isHasLiveTv;
        String startDateText;
        String match_getMatchInfo;

        // 0x3ffa covers every bit except 1 and 4, so a change inside either include alone skips
        // this block. Each inner mask is 0x200a (full, Match, announce) plus that value's own
        // property bit. For example, Match property 22 sets bit 16, which hits 0x201a, so only
        // isBetAllowed is recomputed.
        if ((dirtyFlags & 0x3ffaL) != 0) {
            if (announce != null) {
                match = announce.getMatch();
            } else {
                match = null;
            }
            // Re-points observable slot 1 at the current Match, so later property changes on it
            // arrive via onChangeMatch. Passing null stops observing the previous one.
            updateRegistration(1, match);

            // Recomputed on Match property 136 (bit 128). With no match, isLiveNow is false, so
            // isNotLiveNow becomes true.
            if ((dirtyFlags & 0x208aL) != 0) {
                if (match != null) {
                    isLiveNow = match.isLiveNow();
                } else {
                    isLiveNow = false;
                }
                isNotLiveNow = !isLiveNow;
            } else {
                isLiveNow = false;
                isNotLiveNow = false;
            }

            if ((dirtyFlags & 0x300aL) != 0 && (match != null)) {
                match_getMatchInfo = match.getMatchInfo();
            } else {
                match_getMatchInfo = null;
            }

            // Recomputed on the base bits only, since no Match property bit maps to it.
            hasIceHockeyData = (dirtyFlags & 0x200aL) != 0 && match != null ? match.hasIceHockeyData() : false;

            // Bits 32 and 64 (Match properties 97 and 12) trigger this. A null match formats as
            // "null - null", and home "A" with away "B" gives "A - B".
            if ((dirtyFlags & 0x206aL) != 0) {
                String awayCompetitorName;
                String homeCompetitorName;
                if (match != null) {
                    awayCompetitorName = match.getAwayCompetitorName();
                    homeCompetitorName = match.getHomeCompetitorName();
                } else {
                    awayCompetitorName = null;
                    homeCompetitorName = null;
                }
                stringTeamFormat = String.format("%s - %s", homeCompetitorName, awayCompetitorName);
            } else {
                stringTeamFormat = null;
            }

            if ((dirtyFlags & 0x201aL) != 0) {
                // A null match counts as not blocked, so isBetAllowed is true.
                isBetAllowed = !(match != null ? match.isBetBlocked() : false);
            } else {
                isBetAllowed = false;
            }

            if ((dirtyFlags & 0x210aL) != 0 && (match != null)) {
                match_isHasLiveTv = match.isHasLiveTv();
            } else {
                match_isHasLiveTv = false;
            }

            // Bits 512 and 1024 (properties 208 and 151). For example, "2H" and "67'" give "2H
            // 67'", while a null match gives "null null".
            if ((dirtyFlags & 0x260aL) != 0) {
                String shortNameHalf;
                String matchTimeForAll;
                if (match != null) {
                    shortNameHalf = match.getShortNameHalf();
                    matchTimeForAll = match.getMatchTimeForALL();
                } else {
                    shortNameHalf = null;
                    matchTimeForAll = null;
                }
                fullMatchTime = shortNameHalf + " " + matchTimeForAll;
            } else {
                fullMatchTime = null;
            }

            if ((dirtyFlags & 0x280aL) != 0) {
                // A null match passes 0L as the start time to the formatter.
                startDateText = DateTimeUtils.formatDateTimePipe(match != null ? match.getStartDate() : 0L);
            } else {
                startDateText = null;
            }
        } else {
            match = null;
            stringTeamFormat = null;
            isBetAllowed = false;
            startDateText = null;
            fullMatchTime = null;
            match_isHasLiveTv = false;
            match_getMatchInfo = null;
            isLiveNow = false;
            isNotLiveNow = false;
            hasIceHockeyData = false;
        }


        // Bit 2048 (property 246) refreshes only the start-date text.
        if ((dirtyFlags & 0x280aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, startDateText);
        }

        // Live state toggles between two views: the start-date subtitle shows when not live, while
        // the match-time text and arrow show when live.
        if ((dirtyFlags & 0x208aL) != 0) {
            ViewBindings.setVisibleFlag(subtitleText, isNotLiveNow);
            ViewBindings.setVisibleFlag(dateText, isLiveNow);
            ViewBindings.setVisibleFlag(arrowIcon, isLiveNow);
        }

        // The same surfaceTone12 value serves as text color, tint and background tint for several
        // views.
        if (themeDirtyFlags != 0) {
            ViewBindings.setTextColorRes(subtitleText, surfaceTone12, false);
            includedAnnounce.getRoot().setBackgroundColor(surfaceTone3Alt);
            cardView.setCardBackgroundColor(surfaceTone3Alt);
            ViewBindings.setTextColorRes(dateText, surfaceTone12, false);
            ViewBindings.setTint(logoIcon, buttonBase);
            ViewBindings.setTint(logoImage, surfaceTone12);
            ViewBindings.setTextColorRes(scoreText, surfaceTone12, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(liveText, sportTranslationsData_getLiveNoMarkets);
            ViewBindings.setTextColorRes(liveText, whiteTone10, false);
            ViewBindings.setTint(playIcon, whiteTone10);
            ViewBindings.setTint(pauseIcon, surfaceTone12);
            ViewBindings.setTextColorRes(durationText, surfaceTone12, false);
            ViewBindings.setBackgroundTint(overlayView, surfaceTone12);
            ViewBindings.setTextColorRes(materialTitle, surfaceTone12, false);
        }

        // Both includes receive the same Match whenever the Match or announce changes, or on a
        // full rebind.
        if ((dirtyFlags & 0x200aL) != 0) {
            includedAnnounce.setMatch(match);
            includedMarket.setMatch(match);
            ViewBindings.setVisibleFlag(durationText, hasIceHockeyData);
        }

        if ((dirtyFlags & 0x260aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateText, fullMatchTime);
        }

        if ((dirtyFlags & 0x206aL) != 0) {
            // The content description is set only when the build SDK int is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                iconRight.setContentDescription(stringTeamFormat);
            }
        }

        if ((dirtyFlags & 0x201aL) != 0) {
            // Focusability of both views follows the bet-blocked state (bit 16).
            iconRight.setFocusable(isBetAllowed);
            videoBanner.setFocusable(isBetAllowed);
        }

        if ((dirtyFlags & 0x210aL) != 0) {
            ViewBindings.setVisibleFlag(logoIcon, match_isHasLiveTv);
        }

        // Bit 4096 (property 144) updates the info text on durationText, whose visibility is
        // driven separately by hasIceHockeyData.
        if ((dirtyFlags & 0x300aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(durationText, match_getMatchInfo);
        }

        // Runs after this binding's own views are written, so the includes bind with the Match
        // just passed to them.
        ViewDataBinding.executeBindingsOn(includedMarket);
        ViewDataBinding.executeBindingsOn(includedAnnounce);
    }

}
