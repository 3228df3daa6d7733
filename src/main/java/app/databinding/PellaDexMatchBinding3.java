/*
 * Binds a match card from an Announce. The Match inside the Announce controls a live icon, a title
 * text built from two match strings, a live TV icon and whether the video banner is focusable, and
 * theme colors tint the texts and icons. Setters and observable-field callbacks set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears those
 * bits, recomputes only the values whose bits are set, applies them, and then runs the included
 * badge binding. The Match is registered again on each pass that reads it, so its field changes
 * feed back into onFieldChange.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import com.selvetia.app.application.home.view.VideoBanner;
import com.selvetia.app.model.rest.data.response.home.Announce;
import com.selvetia.app.model.websocket.data.response.Match;
import com.google.android.material.card.MaterialCardView;

public class PellaDexMatchBinding3 extends PellaDexBannerBinding {

    /**
     * Describes the included layouts; its size of 21 matches the bindings array that mapBindings
     * fills.
     */
    @Nullable
    private static final IncludedLayouts sInclude = new IncludedLayouts(21);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view at slot 11 contains the included view_promotion_badge layout, and the binding
        // of that layout is placed in slot 12.
        sInclude.setIncludes(11, new String[]{"view_promotion_badge"}, new int[]{12},
                new int[]{com.selvetia.melbetgh.R.layout.view_promotion_badge});
        // Maps view ids to fixed slots 13 to 20 of the bindings array, for views that are found by
        // id and not by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_builder_background_img, 13);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.gradientBg, 14);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.liveInfoLayout, 15);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_builder_rv, 16);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_builder_btn, 17);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_builder_boost_odd_boost_icon, 18);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_builder_old_odd, 19);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_builder_odd, 20);
    }

    @NonNull
    private final MaterialCardView cardRoot;
    @NonNull
    private final LinearLayout promotionBadgeContainer;
    /**
     * One bit per source of change. The value -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with the full-rebind bit 0x100.
     */
    private long mDirtyFlags = -1L;

    public PellaDexMatchBinding3(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the view tree once and returns 21 slots holding the views and the
        // included binding; the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sInclude, sViewsWithIds));
    }

    private PellaDexMatchBinding3(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The slot indexes decide which view each base-class field receives, so they must follow
        // the layout. The 2 reserves two observable slots: 0 for the included badge binding and 1
        // for the Match.
        super(bindingComponent, root, 2, (TextView) bindings[9]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[18]
            , (CardView) bindings[17]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[19]
            , (RecyclerView) bindings[16]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (AppCompatImageView) bindings[14]
            , (TextView) bindings[8]
            , (AppCompatImageView) bindings[6]
            , (MaterialCardView) bindings[15]
            , (AppCompatImageView) bindings[7]
            , (LottieOverlayBinding) bindings[12]
            , (AppCompatImageView) bindings[2]
            , (VideoBanner) bindings[1]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.labelText.setTag(null);
        this.iconSeven.setTag(null);
        this.iconSix.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.iconEight.setTag(null);
        this.iconFour.setTag(null);
        this.cardRoot = (MaterialCardView) bindings[0];
        this.cardRoot.setTag(null);
        this.promotionBadgeContainer = (LinearLayout) bindings[11];
        this.promotionBadgeContainer.setTag(null);
        // Links the included badge binding to this one, so that rebind requests from it are routed
        // through this binding.
        setContainedBinding(this.bannerInfo);
        this.iconThree.setTag(null);
        this.videoBanner.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views keep the values from the layout.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own dirty bits are checked under the same lock that each writer of mDirtyFlags
        // takes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge binding also counts, because executeBindings runs
        // that binding.
        if (bannerInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing. The bit 0x100 alone is enough, because each value
            // mask in executeBindings includes it, apart from the derived 0x400.
            mDirtyFlags = 256L;
        }
        // Invalidates the included badge binding as well, so both bindings are fully rebound.
        bannerInfo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the badge binding and slot 1 the Match registered in executeBindings; other
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onChangePromotionBadge((LottieOverlayBinding) object, fieldId);
            case 1:
                return onChangeMatch((Match) object, fieldId);
        }
        return false;
    }

    private boolean onChangePromotionBadge(LottieOverlayBinding PromotionBadge, int fieldId) {
        // Only a whole-object change (field id 0) sets 0x1. No mask in executeBindings includes
        // 0x1, so the change only makes a pass run, and that pass executes the badge binding.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMatch(Match Match, int fieldId) {
        // Field id 0 is a change of the whole Match. It sets 0x2, which every match mask includes,
        // so every derived value is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id that setAnnounce notifies with. Any other id returns false, which reports it
        // as not handled here.
        if (9 == variableId) {
            setAnnounce((Announce) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnnounce(@Nullable Announce Announce) {
        // The announce is stored without being registered for observation; only the Match taken
        // from it in executeBindings is observed.
        this.announce = Announce;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row lead to one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Announce announce = this.announce;
        ColorTheme colors;
        int surfaceTone12;
        int whiteTone10;
        // Theme colors are read only on a full rebind. If 0x100 is set but there is no theme, the
        // tint calls below still run, with 0.
        if ((dirtyFlags & 0x100L) != 0 && (colors = ThemeWrapper.getSportColors()) != null) {
            surfaceTone12 = colors.getSurfaceTone12();
            whiteTone10 = colors.getWhiteTone10();
        } else {
            whiteTone10 = 0;
            surfaceTone12 = 0;
        }
        String shortNameHalf = null;
        Match match = null;
        boolean notBetBlocked;
        boolean hasLiveTv;
        boolean liveNow;
        boolean notLive;
        String liveTimeText;
        // 0x1fe covers every bit except the badge bit 0x1, so any change to the announce or the
        // match, or a full rebind, recomputes the match values.
        if ((dirtyFlags & 0x1feL) != 0) {
            if (announce != null) {
                // A null Announce gives a null match. The null branches below then make
                // notBetBlocked true and make hasLiveTv and liveNow false.
                match = announce.getMatch();
            } else {
                match = null;
            }
            // Moves the listener in slot 1 to the current match and drops the one on any earlier
            // match, so onFieldChange follows the match being shown.
            updateRegistration(1, match);
            // A null match counts as not blocked, so with no announce the banner becomes
            // focusable.
            notBetBlocked = (dirtyFlags & 0x10eL) != 0 ? !(match != null ? match.isBetBlocked() : false) : false;
            hasLiveTv = (dirtyFlags & 0x126L) != 0 && match != null ? match.isHasLiveTv() : false;
            long liveFlags = dirtyFlags & 0x156L;
            if (liveFlags != 0) {
                if (match != null) {
                    liveNow = match.isLiveNow();
                } else {
                    liveNow = false;
                }
                if (liveFlags != 0) {
                    // 0x400 marks the live branch and 0x200 the non-live branch. The live-text
                    // visibility check further down tests 0x400.
                    if (liveNow) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Example: a live match with 0x2 dirty sets liveNow true, sets 0x400 and makes
                // notLive false, so timeText is hidden and iconEight is shown.
                notLive = (dirtyFlags & 0x116L) != 0 ? !liveNow : false;
            } else {
                notLive = false;
                liveNow = false;
            }
            if ((dirtyFlags & 0x1c6L) != 0) {
                String matchTimeForALL;
                if (match != null) {
                    shortNameHalf = match.getShortNameHalf();
                    matchTimeForALL = match.getMatchTimeForALL();
                } else {
                    matchTimeForALL = null;
                }
                // Example: a shortNameHalf of "x" and a matchTimeForALL of "12" give the title
                // text "x 12".
                String nameWithSpace = shortNameHalf + " ";
                liveTimeText = nameWithSpace + matchTimeForALL;
            } else {
                liveTimeText = null;
                shortNameHalf = null;
            }
        } else {
            shortNameHalf = null;
            liveTimeText = null;
            notBetBlocked = false;
            hasLiveTv = false;
            notLive = false;
            liveNow = false;
        }
        // The live time text is shown only for live matches with a non-empty half name
        boolean liveTimeVisible;
        // 0x400 is set in this pass only for a live match, so the half name is read again only in
        // that case.
        if ((dirtyFlags & 0x400L) != 0) {
            if (match != null) {
                shortNameHalf = match.getShortNameHalf();
            }
            // A null half name is not equal to the empty string, so it leaves the text visible;
            // only "" hides it.
            liveTimeVisible = !(shortNameHalf != null ? shortNameHalf.equals("") : false);
        } else {
            liveTimeVisible = false;
        }
        long liveFlags = dirtyFlags & 0x156L;
        // The text is forced hidden when the live state was not recomputed or the match is not
        // live.
        if (liveFlags == 0 || !liveNow) {
            liveTimeVisible = false;
        }
        // Tints are applied only on a full rebind, the same condition under which the colors were
        // read above.
        if ((dirtyFlags & 0x100L) != 0) {
            ViewBindings.setTextColorRes(this.labelText, surfaceTone12, false);
            ViewBindings.setImageTint(this.iconSeven, surfaceTone12);
            ViewBindings.setImageTint(this.iconSix, surfaceTone12);
            ViewBindings.setTextColorRes(this.dateText, surfaceTone12, false);
            ViewBindings.setTextColorRes(this.timeText, surfaceTone12, false);
            ViewBindings.setTextColorRes(this.titleText, surfaceTone12, false);
            ViewBindings.setImageTint(this.iconFour, surfaceTone12);
            ViewBindings.setImageTint(this.iconThree, whiteTone10);
        }
        // timeText and iconEight take opposite flags, so for a known match exactly one of the two
        // shows.
        if ((dirtyFlags & 0x116L) != 0) {
            ViewBindings.setVisibleFlag(this.timeText, notLive);
            ViewBindings.setVisibleFlag(this.iconEight, liveNow);
        }
        // The string and its visibility are set separately: 0x1c6 updates the string, and the live
        // mask below decides whether it shows.
        if ((dirtyFlags & 0x1c6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, liveTimeText);
        }
        if (liveFlags != 0) {
            ViewBindings.setVisibleFlag(this.titleText, liveTimeVisible);
        }
        if ((dirtyFlags & 0x126L) != 0) {
            ViewBindings.setVisibleFlag(this.iconFour, hasLiveTv);
        }
        if ((dirtyFlags & 0x10eL) != 0) {
            // The video banner's focusability follows notBetBlocked, so a blocked match makes it
            // not focusable.
            this.videoBanner.setFocusable(notBetBlocked);
        }
        // Runs the included badge binding's pending work last, after this card's views are set.
        ViewDataBinding.executeBindingsOn(bannerInfo);
    }
}
