/*
 * Binds an Announce and its Match to a banner layout whose view fields come from
 * HomeSingleBoostBannerBinding, including a nested LottieOverlayBinding for an included layout.
 * setAnnounce, or a change reported by the observed Match, sets a dirty bit. executeBindings then
 * recomputes only the values whose bit masks overlap the dirty flags. Theme colours and the
 * translated title are applied only on a full invalidation (bit 0x100), while live state, live TV,
 * bet blocking and the time text follow the match. Every pass ends by running the nested overlay
 * binding, which invalidateAll and hasPendingBindings also consult.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.application.home.view.VideoBanner;
import com.selvetia.app.model.rest.data.response.home.Announce;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public class SingleBoostBinding4 extends HomeSingleBoostBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container in slot 14 includes view_promotion_badge; that binding lands in slot 15
        // and is handed to the parent as lottieOverlay.
        sIncludes.setIncludes(14, new String[]{"view_promotion_badge"}, new int[]{15}, new int[]{R.layout.view_promotion_badge});
        // Slots 16 to 23 hold views found by id; the array has 24 slots in total.
        sViewsWithIds.put(R.id.single_boost_background_img, 16);
        sViewsWithIds.put(R.id.gradientBg, 17);
        sViewsWithIds.put(R.id.liveInfoLayout, 18);
        sViewsWithIds.put(R.id.single_boost_league_icon, 19);
        sViewsWithIds.put(R.id.single_boost_btn, 20);
        sViewsWithIds.put(R.id.single_boost_odd_boost_icon, 21);
        sViewsWithIds.put(R.id.single_boost_old_odd, 22);
        sViewsWithIds.put(R.id.single_boost_odd, 23);
    }

    /**
     * The root card and the include's container, kept here because the parent binding has no
     * fields for them.
     */
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    private final LinearLayout mboundView14;

    /**
     * Bit layout: 0x1 is the whole match, 0x2 the overlay, 0x4 a new announce, 0x8, 0x10, 0x20,
     * 0x40 and 0x80 are match fields 22, 136, 89, 208 and 151, and 0x100 is a full invalidation.
     * 0x200 and 0x400 are set only inside executeBindings, to record whether the match is live.
     */
    private long mDirtyFlags = -1L;

    public SingleBoostBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private SingleBoostBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 2 observable slots: slot 0 for the match and slot 1 for the overlay, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (AppCompatImageView) bindings[17]
                , (TextView) bindings[8]
                , (AppCompatImageView) bindings[6]
                , (MaterialCardView) bindings[18]
                , (AppCompatImageView) bindings[7]
                , (LottieOverlayBinding) bindings[15]
                , (AppCompatImageView) bindings[16]
                , (CardView) bindings[20]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[19]
                , (TextView) bindings[11]
                , (AppCompatTextView) bindings[23]
                , (AppCompatImageView) bindings[21]
                , (AppCompatTextView) bindings[22]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[12]
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (VideoBanner) bindings[1]
        );
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.liveIcon.setTag(null);
        this.awayIcon.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        // Links the included binding to this one, so a rebind the overlay requests is routed
        // through this binding.
        setContainedBinding(lottieOverlay);
        this.leftIcon.setTag(null);
        this.marketText.setTag(null);
        this.arrowIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.scoreText.setTag(null);
        this.badgeText.setTag(null);
        this.closeIcon.setTag(null);
        this.videoBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 belongs to every mask that executeBindings tests, so it forces every value to
            // be recomputed; the overlay keeps its own flags, so it is invalidated separately.
            mDirtyFlags = 256L;
        }
        lottieOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The overlay's separate dirty flags also count as pending work.
        if (lottieOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the id this binding uses for announce, the same one setAnnounce reports through
        // notifyPropertyChanged; any other id returns false.
        if (9 == variableId) {
            setAnnounce((com.selvetia.app.model.rest.data.response.home.Announce) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAnnounce(@Nullable Announce announce) {
        // The field is written before the flag is set. Bit 0x4 is in every match mask, so the next
        // pass re-reads the match and registers its listener again.
        this.announce = announce;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the match registered in executeBindings; slot 1 is handled as the overlay.
        switch (localFieldId) {
            case 0:
                return onMatchChanged((Match) object, fieldId);
            case 1:
                return onPromotionBadgeChanged((LottieOverlayBinding) object, fieldId);
        }
        return false;
    }

    private boolean onMatchChanged(Match Match, int fieldId) {
        // Field 0 means the whole object changed and sets 0x1, which every match mask includes.
        // Each other id sets one bit: field 22 (0x8), for example, reruns only the bet-blocked
        // focus update. Unknown ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 136) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 208) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 151) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onPromotionBadgeChanged(LottieOverlayBinding LottieOverlayBinding, int fieldId) {
        // Only a whole-object change on the overlay is recorded. Bit 0x2 is in none of the masks
        // below, so on its own it leads only to the overlay's execution at the end of the pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one announce.
        Announce announce = this.announce;
        String shortNameHalf = null;
        Match match = null;
        int mainTwo = 0;
        int tricoBlue10 = 0;
        int whiteTone10 = 0;
        String bannerTitle = null;
        // Colours and the banner title are read only on a full invalidation; otherwise they stay 0
        // or null and the views that use them are left untouched.
        if ((dirtyFlags & 0x100L) != 0) {
            final ColorTheme colorTheme = ThemeWrapper.getSportColors();
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            if (colorTheme != null) {
                mainTwo = colorTheme.getTextColor();
                tricoBlue10 = colorTheme.getBlue();
                whiteTone10 = colorTheme.getWhiteTone10();
            }
            bannerTitle = sportTranslations != null ? sportTranslations.getBannerSingleTitle() : null;
        }

        boolean liveNow = false;
        boolean notLiveNow = false;
        boolean hasLiveTv = false;
        String liveTime = null;
        boolean notBetBlocked = false;
        // 0x1fd covers every bit except the overlay's, so any announce or match change re-reads
        // the match.
        if ((dirtyFlags & 0x1fdL) != 0) {
            match = announce != null ? announce.getMatch() : null;

            // Moves the slot-0 listener onto the current match, or drops it when the match is
            // null, so only this announce's match reports changes.
            updateRegistration(0, match);

            // Live state feeds the time text, the live icon and the date visibility; it is
            // recomputed when 0x1, 0x4, 0x10, 0x40 or 0x100 is set.
            long liveFlags = dirtyFlags & 0x155L;
            if (liveFlags != 0) {
                liveNow = match != null ? match.isLiveNow() : false;
                if (liveFlags != 0) {
                    // The result is stored as bit 0x400 or 0x200 so that later steps in this pass
                    // can test it like any other flag.
                    if (liveNow) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // If only 0x40 started the live check, notLiveNow stays false, because 0x115
                // leaves that bit out.
                notLiveNow = (dirtyFlags & 0x115L) != 0 ? !liveNow : false;
            }
            if ((dirtyFlags & 0x10dL) != 0) {
                // A null match counts as not blocked, so the banner stays focusable.
                notBetBlocked = !(match != null ? match.isBetBlocked() : false);
            }
            // The ternary binds after &&, so hasLiveTv is true only when its bits are dirty, the
            // match exists and the match reports live TV.
            hasLiveTv = (dirtyFlags & 0x125L) != 0 && match != null ? match.isHasLiveTv() : false;
            if ((dirtyFlags & 0x1c5L) != 0) {
                String matchTimeForAll = null;
                if (match != null) {
                    shortNameHalf = match.getShortNameHalf();
                    matchTimeForAll = match.getMatchTimeForALL();
                }
                // Java turns null parts into the text null: a half of 2H and a time of 67 give "2H
                // 67", while a missing match gives "null null".
                liveTime = shortNameHalf + " " + matchTimeForAll;
            }
        }

        // the live time is only shown for live matches with a non-empty half name
        boolean showLiveTime = false;
        // 0x400 is set above only when live state was recomputed and the match is live. A null
        // half name counts as showable; only an empty one hides the text.
        if ((dirtyFlags & 0x400L) != 0) {
            if (match != null) {
                shortNameHalf = match.getShortNameHalf();
            }
            showLiveTime = !(shortNameHalf != null ? shortNameHalf.equals("") : false);
        }
        // Even when the half name allows it, the date stays hidden unless live state was
        // recomputed in this pass and the match is live.
        long liveDirtyFlags = dirtyFlags & 0x155L;
        if (liveDirtyFlags == 0 || !liveNow) {
            showLiveTime = false;
        }

        if ((dirtyFlags & 0x100L) != 0) {

            // Most texts and icons take the white tone; the subtitle uses the theme blue and the
            // close icon the main text colour.
            ViewBindings.setTextColorRes(this.titleText, whiteTone10, false);
            ViewBindings.setTextColorRes(this.timeText, whiteTone10, false);
            ViewBindings.setTextColorRes(this.dateText, whiteTone10, false);
            ViewBindings.setImageTint(this.awayIcon, whiteTone10);
            ViewBindings.setImageTint(this.leftIcon, whiteTone10);
            ViewBindings.setTextColorRes(this.marketText, whiteTone10, false);

            ViewBindings.setImageTint(this.arrowIcon, whiteTone10);
            ViewBindings.setTextColorRes(this.subtitleText, tricoBlue10, false);

            ViewBindings.setTextColorRes(this.scoreText, whiteTone10, false);
            TextViewBindingAdapter.setText(this.badgeText, bannerTitle);
            ViewBindings.setTextColorRes(this.badgeText, whiteTone10, false);

            ViewBindings.setImageTint(this.closeIcon, mainTwo);
        }
        if ((dirtyFlags & 0x115L) != 0) {
            // timeText and liveIcon are driven by opposite values of the live check.
            ViewBindings.setVisibleFlag(this.timeText, notLiveNow);
            ViewBindings.setVisibleFlag(this.liveIcon, liveNow);
        }
        if ((dirtyFlags & 0x1c5L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, liveTime);
        }

        // Uses the 0x155 mask rather than 0x1c5, so a change to field 151 alone updates the text
        // but leaves its visibility as it was.
        if (liveDirtyFlags != 0) {
            ViewBindings.setVisibleFlag(this.dateText, showLiveTime);
        }
        if ((dirtyFlags & 0x125L) != 0) {
            ViewBindings.setVisibleFlag(this.awayIcon, hasLiveTv);
        }
        if ((dirtyFlags & 0x10dL) != 0) {
            // The video banner can take focus only while betting on the match is not blocked.
            this.videoBanner.setFocusable(notBetBlocked);
        }
        // The overlay's pending bindings run at the end of every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(lottieOverlay);

    }
}
