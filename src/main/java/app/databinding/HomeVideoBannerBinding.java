/*
 * Binds an Announce and the Match it carries into a banner card that also holds an included market
 * layout. Setting the announce, or a change reported by the registered match, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under the
 * lock, recomputes only the values whose masks hit, and writes them into the views. Bit 0x2000
 * means a full refresh: invalidateAll sets it, every mask includes it, and only it re-reads
 * colours from ThemeWrapper. The included defaultTypeBinding receives the match and is executed
 * last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.application.home.view.VideoBanner;
import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.app.base.view.widgets.StakeView;
import com.selvetia.app.base.view.witgets.newest.MarketView;
import com.selvetia.app.model.rest.data.response.home.Announce;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.melbetgh.R;

public class HomeVideoBannerBinding extends ItemHomeTopMatchNavigatorBinding  {

    /**
     * Describes the one included layout, item_market_default_type_empty, placed inside slot 1 and
     * bound to slot 11 of the 19-slot view array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps seven view ids to slots 12 to 18 of the view array.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * The root card, the inner layout and the live icon are not passed to the superclass, so they
     * are held here.
     */
    @NonNull
    private final CardView cardContainer;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final AppCompatImageView liveIcon;
    /**
     * Bit set of pending work: 0x1 for match field id 0, 0x2 for the included market binding, 0x8
     * for the announce, 0x10 to 0x1000 for single match fields, and 0x2000 for a full refresh that
     * includes theme colours.
     */
    private long mDirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(19);
        includes.setIncludes(1, new String[]{"item_market_default_type_empty"}, new int[]{11}, new int[]{R.layout.item_market_default_type_empty});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image_announcement_container, 12);
        viewsWithIds.put(R.id.bannerContent, 13);
        viewsWithIds.put(R.id.fallback_background, 14);
        viewsWithIds.put(R.id.gradientBg, 15);
        viewsWithIds.put(R.id.home_banner_market_1, 16);
        viewsWithIds.put(R.id.home_banner_market_2, 17);
        viewsWithIds.put(R.id.home_banner_market_3, 18);
    }

    public HomeVideoBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 19 slots from the root: 0 is the card, 1 the inner layout, 11 the
        // included market binding and 12 to 18 the views in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private HomeVideoBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives listener slot 0 to the match and slot 1 to the included
        // binding, the two cases of onFieldChange; the slot order passed here must match the
        // superclass constructor.
        super(bindingComponent, root, 2, (TextView) bindings[9], (ConstraintLayout) bindings[13], (LinearLayout) bindings[5], (MarketDefaultEmptyBinding) bindings[11], (View) bindings[14], (AppCompatImageView) bindings[15], (MarketView) bindings[16], (MarketView) bindings[17], (MarketView) bindings[18], (TextView) bindings[10], (LoadingContainerView) bindings[12], (ImageView) bindings[3], (TextView) bindings[8], (TextView) bindings[7], (AppCompatImageView) bindings[4], (VideoBanner) bindings[2]);
        // All bits are set at first, though invalidateAll at the end narrows this to 0x2000.
        this.mDirtyFlags = -1L;
        this.title.setTag(null);
        this.contentRow.setTag(null);
        // Registers the included market binding as contained by this one.
        this.setContainedBinding(this.defaultTypeBinding);
        this.description.setTag(null);
        this.image.setTag(null);
        this.matchTitle.setTag(null);
        this.cardContainer = (CardView) bindings[0];
        this.cardContainer.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.liveIcon = (AppCompatImageView) bindings[6];
        this.liveIcon.setTag(null);
        this.matchSubtitle.setTag(null);
        this.arrowButton.setTag(null);
        this.videoBanner.setTag(null);
        // Tags the root with this binding so the library can find the binding from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2000 is set; because every mask in executeBindings includes it, this one bit
            // recomputes every value and reapplies the theme.
            this.mDirtyFlags = 8192L;
        }
        this.defaultTypeBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the registered match and slot 1 the included binding; any other slot answers
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0: {
                return this.onMatchChanged((Match) object, fieldId);
            }
            case 1: {
                return this.onMarketChanged((MarketDefaultEmptyBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onMatchChanged(Match match, int fieldId) {
        // Field id 0 sets 0x1, which every match mask includes, so all match views refresh. Each
        // other id sets one bit: 0x10 focusability, 0x20 and 0x40 the image's content description,
        // 0x80 live visibility, 0x100 subtitle, 0x200 match title, 0x400 added time, 0x800 and
        // 0x1000 the score.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 22) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 97) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 12) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 136) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 208) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 151) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 102) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onMarketChanged(MarketDefaultEmptyBinding marketDefaultEmptyBinding, int fieldId) {
        // Sets 0x2, which no mask in executeBindings reads; the included layout is refreshed by
        // executeBindingsOn at the end of each pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (233 == variableId) {
            this.setStakeListener((StakeView.StakeViewListener) variable);
        } else if (9 == variableId) {
            this.setAnnounce((Announce) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setStakeListener(@Nullable StakeView.StakeViewListener stakeListener) {
    }

    @Override
    public void setAnnounce(@Nullable Announce announce) {
        // The match is read from the announce, so setting it marks 0x8, which every match mask
        // includes, then notifies observers of property 9 before asking for a rebind.
        this.announce = announce;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Announce announce = this.announce;
        boolean themeChanged = (dirtyFlags & 0x2000L) != 0L;
        ColorTheme colorTheme;
        int whiteTone10;
        int buttonBase;
        int mainTone5Alt;
        int mainBase;
        int error;
        // Colours are read only on a full refresh; if getSportColors returns null, all five stay 0
        // and are still applied below.
        if (themeChanged && (colorTheme = ThemeWrapper.getSportColors()) != null) {
            whiteTone10 = colorTheme.getWhiteTone10();
            buttonBase = colorTheme.getButtonBase();
            mainTone5Alt = colorTheme.getMainTone5();
            mainBase = colorTheme.getMainBase();
            error = colorTheme.getError();
        } else {
            error = 0;
            whiteTone10 = 0;
            buttonBase = 0;
            mainTone5Alt = 0;
            mainBase = 0;
        }
        boolean liveNow;
        boolean showAddedTime;
        boolean focusable;
        String matchName;
        String addedTimeText;
        String scoreText;
        Match match;
        String shortNameHalf;
        String matchTime;
        // Any match-related bit, including the announce bit 0x8, re-reads the match from the
        // announce; with no announce the match is null.
        if ((dirtyFlags & 0x3FF9L) != 0L) {
            match = announce != null ? announce.getMatch() : null;
            // Moves listener slot 0 to the current match, so field changes on it arrive in
            // onMatchChanged.
            this.updateRegistration(0, match);
            liveNow = (dirtyFlags & 0x2089L) != 0L && match != null ? match.isLiveNow() : false;
            // Example: scores 2 and 1 give "| 2 - 1"; with no match both values are null and
            // String.format writes "| null - null".
            scoreText = (dirtyFlags & 0x3809L) != 0L ? String.format("| %s - %s", match != null ? match.getHomeTeamScore() : null, match != null ? match.getAwayTeamScore() : null) : null;
            matchName = (dirtyFlags & 0x2069L) != 0L ? String.format("%s - %s", match != null ? match.getHomeCompetitorName() : null, match != null ? match.getAwayCompetitorName() : null) : null;
            // Focusable is the inverse of isBetBlocked; with no match it is true.
            focusable = (dirtyFlags & 0x2019L) != 0L ? !(match != null ? match.isBetBlocked() : false) : false;
            shortNameHalf = (dirtyFlags & 0x2109L) != 0L && match != null ? match.getShortNameHalf() : null;
            matchTime = (dirtyFlags & 0x2209L) != 0L && match != null ? match.getMatchTimeForALL() : null;
            if ((dirtyFlags & 0x2409L) != 0L) {
                // Example: added time 3 gives " + 3" and shows the title; 0 gives " + 0" with the
                // title hidden.
                int addedTime = match != null ? match.getAddedTime() : 0;
                showAddedTime = addedTime != 0;
                addedTimeText = String.format(" + %s", Integer.valueOf(addedTime));
            } else {
                addedTimeText = null;
                showAddedTime = false;
            }
        } else {
            addedTimeText = null;
            matchTime = null;
            shortNameHalf = null;
            match = null;
            scoreText = null;
            matchName = null;
            liveNow = false;
            focusable = false;
            showAddedTime = false;
        }
        // Each view below is written only when its mask hits, so untouched views keep their last
        // values even though the locals default to null, false or 0.
        if ((dirtyFlags & 0x2409L) != 0L) {
            TextViewBindingAdapter.setText(this.title, addedTimeText);
            ViewBindings.setVisibleFlag(this.title, showAddedTime);
        }
        if (themeChanged) {
            ViewBindings.setBackgroundTintColor(this.contentRow, mainBase);
            this.defaultTypeBinding.getRoot().setBackgroundColor(mainTone5Alt);
            ViewBindings.setTextColorRes(this.description, buttonBase, false);
            ViewBindings.setImageTint(this.liveIcon, error);
            ViewBindings.setImageTint(this.arrowButton, whiteTone10);
        }
        // The included binding gets the match whenever it was re-read, and applies it when
        // executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x2009L) != 0L) {
            this.defaultTypeBinding.setMatch(match);
        }
        if ((dirtyFlags & 0x3809L) != 0L) {
            TextViewBindingAdapter.setText(this.description, scoreText);
        }
        if ((dirtyFlags & 0x2089L) != 0L) {
            ViewBindings.setVisibleFlag(this.description, liveNow);
            ViewBindings.setVisibleFlag(this.liveIcon, liveNow);
        }
        // The image's content description is set only when the build SDK check passes; otherwise
        // it keeps its old value.
        if ((dirtyFlags & 0x2069L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.image.setContentDescription(matchName);
        }
        if ((dirtyFlags & 0x2019L) != 0L) {
            this.image.setFocusable(focusable);
            this.videoBanner.setFocusable(focusable);
        }
        if ((dirtyFlags & 0x2209L) != 0L) {
            TextViewBindingAdapter.setText(this.matchTitle, matchTime);
        }
        if ((dirtyFlags & 0x2109L) != 0L) {
            TextViewBindingAdapter.setText(this.matchSubtitle, shortNameHalf);
        }
        // Runs the included market binding after this binding has pushed its match into it.
        ViewDataBinding.executeBindingsOn(this.defaultTypeBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the included market binding has work; the lock guards
        // only the flag read.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.defaultTypeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
