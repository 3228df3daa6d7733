/*
 * Binds an announcement banner card: theme colors and one translated string come from global theme
 * and translation stores, and the video banner's focusability follows the blocked state of the
 * announcement's match. Pending work is kept as bits in dirtyFlags: 0x10 (full invalidation)
 * drives the theme and text pass, and together with setAnnounce (0x4) and match changes (0x2, 0x8)
 * it also re-reads the match. The included badge binding and the match are watched at local field
 * ids 0 and 1, and onFieldChange turns their notifications into bits that the next executeBindings
 * consumes and clears.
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

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.app.application.home.view.VideoBanner;
import com.selvetia.app.model.rest.data.response.home.Announce;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;

public class AnnounceBinding extends AnnounceBannerBinding2 {

    /**
     * Declares one included layout, view_promotion_badge, nested in the view at slot 4 and bound
     * into slot 8 of the 12-slot binding array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Views with ids but no expressions of their own, placed at slots 9 to 11 so mapBindings can
     * put them in the array for the superclass.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(4
            , new String[]{"view_promotion_badge"}
            , new int[]{8}
            , new int[]{com.selvetia.melbetgh.R.layout.view_promotion_badge});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selvetia.melbetgh.R.id.bet_builder_background_img, 9);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.gradientBg, 10);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.multi_bet_rv, 11);
    }

    @NonNull
    private final MaterialCardView rootCard;

    @NonNull
    private final LinearLayout linearContainer;

    /**
     * Starts with every bit set; the constructor's invalidateAll then assigns 0x10 before the
     * first bind.
     */
    private long dirtyFlags = -1L;

    public AnnounceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 12 slots; the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private AnnounceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count because two observables are watched: id 0 for the
        // badge binding, id 1 for the match.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[10]
                , (CardView) bindings[3]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[5]
                , (LottieOverlayBinding) bindings[8]
                , (VideoBanner) bindings[1]
        );
        this.rootCard = (MaterialCardView) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings read from this view.
        this.rootCard.setTag(null);
        this.linearContainer = (LinearLayout) bindings[4];
        this.linearContainer.setTag(null);
        this.cardView.setTag(null);
        this.titleOne.setTag(null);
        this.titleTwo.setTag(null);
        this.textView.setTag(null);
        this.iconThree.setTag(null);
        // Registers the included badge binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.viewModel);
        this.videoBanner.setTag(null);
        setRootTag(root);
        // Queues the first full bind; without it no theme colors or text would be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so narrower pending bits are replaced by 0x10, which both
            // executeBindings masks (0x10 and 0x1e) include.
            dirtyFlags = 0x10L;
        }
        // The included badge binding is invalidated too, so a full refresh reaches the badge
        // views.
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge binding also counts, even when this binding's own
        // bits are clear.
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and leaves state unchanged.
        if (9 == variableId) {
            setAnnounce((Announce) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The announcement itself is not observed; only its match is registered, inside
     * executeBindings. Bit 0x4 lies in the 0x1e mask, so the next bind re-reads the match but
     * skips the theme pass.
     */
    public void setAnnounce(@Nullable Announce Announce) {
        this.announce = Announce;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 is the badge binding, 1 is the
        // announcement's match.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelPromotionBadge((LottieOverlayBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModelMatch((Match) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelPromotionBadge(LottieOverlayBinding ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) sets the badge bit 0x1; other property ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMatch(Match ViewModelMatch, int fieldId) {
        // Field id 0 (whole object) sets 0x2 and property id 22 sets 0x8; both lie in the 0x1e
        // mask, so either re-reads the match and updates focusability. Any other property id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so flags raised while views are being updated survive
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Announce announce = this.announce;
        Match announceMatch = null;
        java.lang.String sportTranslationsGetMultiBannerFeaturedSelection = null;
        int primaryTextColor = 0;
        int bannerIconColor = 0;
        int accentTextColor = 0;
        int bannerBackgroundColor = 0;
        int secondaryTextColor = 0;
        // Runs only on full invalidation (0x10); setAnnounce or match changes alone leave colors
        // and text untouched. With no translations or theme, the text stays null and every color
        // stays 0.
        if ((dirtyFlags & 0x10L) != 0) {
            // read TranslationsPrefService.getSportTranslations()
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            // read ThemeWrapper.getSportColors()
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportTranslations != null) {
                sportTranslationsGetMultiBannerFeaturedSelection = sportTranslations.getMultiBannerFeaturedSelection();
            }
            if (sportColors != null) {
                primaryTextColor = sportColors.getPrimaryTextColor();
                bannerIconColor = sportColors.getAccentColor();
                accentTextColor = sportColors.getAccentColor();
                bannerBackgroundColor = sportColors.getPrimaryTone();
                secondaryTextColor = sportColors.getSecondaryTextColor();
            }
        }
        // Any pass that reaches the match block overwrites this; a null announcement or match
        // counts as not blocked, so false is negated to true.
        boolean viewModelMatchIsBetBlockedViewVideoBannerViewViewIs1Booleantrue1Booleanfalse = false;
        // 0x1e covers 0x2, 0x4, 0x8 and 0x10, so invalidation, a new announcement or a match
        // change all land here.
        if ((dirtyFlags & 0x1eL) != 0) {
            if (announce != null) {
                // read announce.match
                announceMatch = announce.getMatch();
            }
            // Re-registering slot 1 on each pass moves the watch to the current match; a null
            // match leaves nothing watched at that slot.
            updateRegistration(1, announceMatch);
            // the banner is focusable only while betting on the match is open
            viewModelMatchIsBetBlockedViewVideoBannerViewViewIs1Booleantrue1Booleanfalse =
                    !(announceMatch != null ? announceMatch.isBetBlocked() : false);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.cardView.setCardBackgroundColor(bannerBackgroundColor);
            ViewBindings.setTextColorRes(this.titleOne, primaryTextColor, false);
            ViewBindings.setTextColorRes(this.titleTwo, secondaryTextColor, false);
            TextViewBindingAdapter.setText(this.textView, sportTranslationsGetMultiBannerFeaturedSelection);
            ViewBindings.setTextColorRes(this.textView, accentTextColor, false);
            // Image tint lists exist only from API 21; on older versions this binding does not
            // tint the icon.
            if (getBuildSdkInt() >= 21) {
                this.iconThree.setImageTintList(Converters.convertColorToColorStateList(bannerIconColor));
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.videoBanner.setFocusable(viewModelMatchIsBetBlockedViewVideoBannerViewViewIs1Booleantrue1Booleanfalse);
        }
        // The included badge binding is executed on every pass, whatever bits were set here.
        executeBindingsOn(this.viewModel);
    }
}
