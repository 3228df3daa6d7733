/*
 * Binds a bet preview layout whose colours and footer label come from global theme and translation
 * lookups, not from layout variables. The constructor maps 23 view slots, passes most of them to
 * the superclass, keeps six extra views itself, and links the included share-promotion panel so
 * that panel changes reach this binding. Dirty bit 2 marks a full refresh set by invalidateAll,
 * and bit 1 marks a change reported by the panel. executeBindings reads and clears both bits under
 * the lock. It repaints every themed view when bit 2 is set, then always lets the panel run its
 * own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class BetPreviewBinding extends JalveDorDetailBinding {
    /**
     * Sized to the 23 binding slots; the static block records which slot holds an included layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(23);
    /**
     * Maps view ids that carry no binding tag to fixed slots, so mapBindings can still place those
     * views in the array.
     */
    private static final SparseIntArray includedViewIds;
    private final ConstraintLayout constraintContainer;
    private final AppCompatImageView iconLeft;
    private final AppCompatImageView iconCenter;
    private final AppCompatImageView iconRight;
    private final AppCompatImageView iconExtra;
    private final FrameLayout rootFrame;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it. Bit 2
     * means repaint theme and text; bit 1 means the included panel reported a change.
     */
    private long dirtyFlags = -1L;

    public BetPreviewBinding(DataBindingComponent binding, View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by slot, which the
        // private constructor then casts entry by entry.
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 23, includedLayouts, includedViewIds));
    }

    private BetPreviewBinding(DataBindingComponent binding, View root, Object[] object) {
        // Local field count 1 reserves field 0 for the included panel. Slot 20 is the panel
        // binding, and slots 21 and 22 are the id-mapped views.
        super(binding, root, 1, (TextView) object[10], (TextView)object[11], (AppCompatImageView)object[12], (MaterialTextView)object[13], (TextView)object[8], (TextView)object[9], (TextView)object[3], (TextView)object[15], (TextView)object[14], (AppCompatImageView)object[2], (RecyclerView)object[21], (AppCompatImageView)object[22], (TextView)object[6], (MaterialCardView)object[4], (CardPairBinding)object[20], (TextView)object[7], (View)object[5]);
        // Tags are cleared after mapping because the layout's binding tags are only needed to
        // locate views during mapBindings.
        this.headerTitle.setTag((Object)null);
        this.headerSubtitle.setTag((Object)null);
        this.closeIcon.setTag((Object)null);
        this.infoText.setTag((Object)null);
        this.amountOne.setTag((Object)null);
        this.amountTwo.setTag((Object)null);
        this.oddsText.setTag((Object)null);
        this.stakeText.setTag((Object)null);
        this.payoutText.setTag((Object)null);
        this.statusIcon.setTag((Object)null);
        this.footerText.setTag((Object)null);
        this.footerCard.setTag((Object)null);
        this.rootFrame = (FrameLayout)object[0];
        this.rootFrame.setTag((Object)null);
        this.constraintContainer = (ConstraintLayout)object[1];
        this.constraintContainer.setTag((Object)null);
        this.iconLeft = (AppCompatImageView)object[16];
        this.iconLeft.setTag((Object)null);
        this.iconCenter = (AppCompatImageView)object[17];
        this.iconCenter.setTag((Object)null);
        this.iconRight = (AppCompatImageView)object[18];
        this.iconRight.setTag((Object)null);
        this.iconExtra = (AppCompatImageView)object[19];
        this.iconExtra.setTag((Object)null);
        // Makes this binding the container of the panel, so the panel's rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.panel);
        this.footerTitle.setTag((Object)null);
        this.divider.setTag((Object)null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Schedules the first bind; until it runs, no theme colour has been applied.
        invalidateAll();
    }

    /**
     * Only field id 0 from the panel sets bit 1 and returns true, which tells the framework a
     * rebind is needed. Any other id is ignored and returns false.
     */
    private boolean onShareGroupChanged(CardPairBinding fromBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: bit 2 alone makes executeBindings repaint everything, and
            // the panel's own invalidateAll below covers the panel's contents.
            this.dirtyFlags = 2L;
        }

        // The panel is invalidated before requestRebind, so executeBindingsOn(panel) at the end of
        // the next pass finds work to do.
        this.panel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included panel, is the only observed field.
        switch (localFieldId) {
            case 0:
                return this.onShareGroupChanged((CardPairBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled while storing nothing; all data here comes from static
        // lookups.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and reset happen under one lock, so a change arriving during the pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 2 drives this binding's own views. A pass triggered by bit 1 alone skips
        // straight to the panel.
        long dirtyFlagsLocal = dirtyFlags & 2L;
        // These defaults stay in place when a lookup returns null: a null label and colour 0 for
        // every tint.
        String dictionary = null;
        int buttonBase = 0;
        int accentShade = 0;
        int mainBase = 0;
        int accentColor = 0;
        int sportTone = 0;
        int errorColor = 0;
        int greyTone = 0;
        int whiteTone = 0;
        if (dirtyFlagsLocal != 0L) {
            SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
            ColorTheme colors = ThemeWrapper.getSportColors();
            if (translations != null) {
                // When translations are missing, the footer text is set to null, which clears it.
                dictionary = translations.getIndicatorLive();
            }

            if (colors != null) {
                buttonBase = colors.getButtonBase();
                accentShade = colors.getAccentShade2();
                mainBase = colors.getMainBase();
                accentColor = colors.getAccentColor();
                sportTone = colors.getSportTone3();
                errorColor = colors.getError();
                greyTone = colors.getGreyTone();
                whiteTone = colors.getWhiteTone10();
            }
        }

        if (dirtyFlagsLocal != 0L) {
            // Several views share one colour. For example, buttonBase goes to the header title,
            // first amount, stake, payout and footer text.
            ViewBindings.setTextColorRes(this.headerTitle, buttonBase, false);
            ViewBindings.setTextColorRes(this.headerSubtitle, accentColor, false);
            ViewBindings.setImageTint(this.closeIcon, accentShade);
            ViewBindings.setTextColorRes(this.infoText, whiteTone, false);
            ViewBindings.setTextColorRes(this.amountOne, buttonBase, false);
            ViewBindings.setTextColorRes(this.amountTwo, accentColor, false);
            ViewBindings.setTextColorRes(this.oddsText, whiteTone, false);
            ViewBindings.setTextColorRes(this.stakeText, buttonBase, false);
            ViewBindings.setTextColorRes(this.payoutText, buttonBase, false);
            TextViewBindingAdapter.setText(this.footerText, dictionary);
            ViewBindings.setTextColorRes(this.footerText, buttonBase, false);
            this.footerCard.setCardBackgroundColor(sportTone);
            ViewBindings.setBackgroundColorValue(this.constraintContainer, greyTone);
            ViewBindings.setTextColorRes(this.footerTitle, whiteTone, false);
            ViewBindings.setBackgroundTintColor(this.divider, errorColor);
            // Image tint lists need API 21, so below that level the status icon and the four icons
            // keep their drawable colours.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.statusIcon.setImageTintList(Converters.convertColorToColorStateList(accentColor));
                this.iconLeft.setImageTintList(Converters.convertColorToColorStateList(mainBase));
                this.iconCenter.setImageTintList(Converters.convertColorToColorStateList(mainBase));
                this.iconRight.setImageTintList(Converters.convertColorToColorStateList(mainBase));
                this.iconExtra.setImageTintList(Converters.convertColorToColorStateList(mainBase));
            }
        }

        // Runs on every pass, whatever the dirty bits, so the panel can flush its own pending
        // work.
        ViewDataBinding.executeBindingsOn(this.panel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.panel.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    static {
        // Declares that the view in slot 1 includes the share-promotion layout, whose binding is
        // placed in slot 20.
        includedLayouts.setIncludes(1, new String[]{"item_share_promotion_group"}, new int[]{20}, new int[]{R.layout.item_share_promotion_group});
        includedViewIds = new SparseIntArray();
        // These two ids carry no binding tag, so they are mapped explicitly to slots 21 and 22.
        includedViewIds.put(R.id.bet_preview_stake_name_recycle, 21);
        includedViewIds.put(R.id.boostedIcon, 22);
    }
}
