/*
 * Fills a layout of two cards, two date texts, a loading view and two more texts with the current
 * sport theme colors and the strings from getGsStartDate and getGsCalculationDate of the sport
 * translations. The public constructor maps the view tree into an 8-slot array. The private
 * constructor hands five views to the superclass and keeps three itself, clears their binding tags
 * and calls invalidateAll. That sets the single dirty bit 0x1 and requests a rebind;
 * executeBindings takes and clears the bit under the lock, reads the static services and writes
 * every view. Nothing here is observed, so the views change only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;

public class ConditionsBinding extends GroupStageConditionsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 7 is found through R.id.conditions instead of a binding tag; mapBindings puts that view
     * at index 7, which the private constructor passes to the superclass as its RecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.conditions, 7);
    }

    /**
     * The views at slots 2, 3 and 5 have no field in the superclass, so this class keeps them;
     * slots 0, 1, 4, 6 and 7 go to the superclass constructor.
     */
    private final MaterialCardView mCardView;
    private final TextView mTitleText;
    private final TextView mSubtitleText;

    public ConditionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots, indices 0 to 7, which covers the highest slot used.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ConditionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (com.selvetia.app.base.view.widgets.LoadingContainerView) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                );
        // Each setTag(null) clears the binding tag by which mapBindings located the view, so the
        // tag is unset once binding starts.
        this.conditionsCard.setTag(null);
        this.mCardView = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.mCardView.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[3];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (android.widget.TextView) bindings[5];
        this.mSubtitleText.setTag(null);
        this.loadingView.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class tests; setting it means every view is rewritten
                // on the next executeBindings.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered here, so property changes never mark this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a bit set by another thread
            // after this point survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in effect when a service returns null: both texts become null and
        // every color is 0.
        java.lang.String tranSplayGsCalculationDate = null;
        int themesSportsColorsGreyToneColor = 0;
        int themesSportsColorsMainBaseColor = 0;
        int themesSportsColorsAccentColorColor = 0;
        int themesSportsColorsWhiteTone10 = 0;
        java.lang.String tranSplayGsStartDate = null;
        ColorTheme themesSportsColors = null;
        SportTranslationsData tranSplay = null;

        if ((dirtyFlags & 0x1L) != 0) {
            // Translations and colors come from static services at bind time and are not observed;
            // new values appear only after invalidateAll.
            tranSplay = TranslationsPrefService.getSportTranslations();
            themesSportsColors = ThemeWrapper.getSportColors();
            if (tranSplay != null) {
                tranSplayGsCalculationDate = tranSplay.getGsCalculationDate();
                tranSplayGsStartDate = tranSplay.getGsStartDate();
            }
            if (themesSportsColors != null) {
                themesSportsColorsGreyToneColor = themesSportsColors.getGreyTone();
                themesSportsColorsMainBaseColor = themesSportsColors.getMainBase();
                themesSportsColorsAccentColorColor = themesSportsColors.getAccentColor();
                themesSportsColorsWhiteTone10 = themesSportsColors.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The outer card takes the accent color and the inner card the grey tone; both date
            // texts use white tone 10, the loading view gets main base, and titleText and
            // descriptionText get the accent color.
            this.conditionsCard.setCardBackgroundColor(themesSportsColorsAccentColorColor);
            this.mCardView.setCardBackgroundColor(themesSportsColorsGreyToneColor);
            TextViewBindingAdapter.setText(this.mTitleText, tranSplayGsStartDate);
            ViewBindings.setTextColorRes(this.mTitleText, themesSportsColorsWhiteTone10, false);
            TextViewBindingAdapter.setText(this.mSubtitleText, tranSplayGsCalculationDate);
            ViewBindings.setTextColorRes(this.mSubtitleText, themesSportsColorsWhiteTone10, false);
            ViewBindings.setBackgroundColorValue(this.loadingView, themesSportsColorsMainBaseColor);
            ViewBindings.setTextColorRes(this.titleText, themesSportsColorsAccentColorColor, false);
            ViewBindings.setTextColorRes(this.descriptionText, themesSportsColorsAccentColorColor, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
