/*
 * Colours and labels a cash-out confirmation card from the app-wide sport theme and sport
 * translations, with no bound variables. A pass that runs with bit 0x1 set reads both sources. For
 * whichever source is missing it falls back to null text or colour 0, then writes icon tints, card
 * backgrounds, checkbox text and text colours. Only invalidateAll sets that bit, so theme or
 * translation changes appear only after it is called again. The constructor calls it once so the
 * first frame is styled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class CashoutCardBinding extends CashoutDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // There are no includes. The two ids mapped here fill slots 11 and 12; they are exposed to
        // callers but never styled by this binding.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.cash_out_button, 11);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.cashout_close_frame, 12);
    }
    
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private final androidx.appcompat.widget.AppCompatImageView mIconStart;
    private final androidx.appcompat.widget.AppCompatImageView mIconEnd;
    
    private long mDirtyFlags = -1L;


    public CashoutCardBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: 0 is the root, 1 to 10 are tagged views styled in executeBindings, and
        // 11 and 12 are the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }
    private CashoutCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.cardBottom.setTag(null);
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.cardThird.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // The parent has no fields for the start and end icons, so this class keeps them itself
        // and tints both with the content colour.
        this.mIconStart = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mIconStart.setTag(null);
        this.mIconEnd = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mIconEnd.setTag(null);
        this.checkBox.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observable fields, so onFieldChange returns false for
        // every input and never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String cashoutAgreeChanges = null;
        int surfaceColor = 0;
        int surfaceAltColor = 0;
        int accentColor = 0;
        int surfaceDarkColor = 0;
        int contentColor = 0;
        int whiteTone10 = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a request that arrives during
            // this pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            SportTranslationsData sportTranslationsData = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();

                if (sportTranslationsData != null) {
                    cashoutAgreeChanges = sportTranslationsData.getCashoutAgreeChanges();
                }

                if (sportColors != null) {
                    // Tones map to cards as follows: tone 12 goes to the bottom card, tone 10 to
                    // the first, tone 3 to the second, and the accent to the third.
                    surfaceColor = sportColors.getSurfaceTone12();
                    surfaceAltColor = sportColors.getSurfaceTone10();
                    accentColor = sportColors.getAccentColor();
                    surfaceDarkColor = sportColors.getSurfaceTone3();
                    contentColor = sportColors.getTextColor();
                    whiteTone10 = sportColors.getWhiteTone10();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setImageTint(this.icon, contentColor);
            ViewBindings.setTextColorRes(this.titleText, contentColor, false);
            this.cardBottom.setCardBackgroundColor(surfaceColor);
            this.cardFirst.setCardBackgroundColor(surfaceAltColor);
            this.cardSecond.setCardBackgroundColor(surfaceDarkColor);
            this.cardThird.setCardBackgroundColor(accentColor);
            ViewBindings.setImageTint(this.mIconStart, contentColor);
            ViewBindings.setImageTint(this.mIconEnd, contentColor);
            TextViewBindingAdapter.setText(this.checkBox, cashoutAgreeChanges);
            ViewBindings.setTextColorRes(this.checkBox, whiteTone10, false);
            ViewBindings.setTextColorRes(this.subtitleText, contentColor, false);
            // Checkbox button tints need API 21, so on older devices the box keeps its existing
            // colour while its text colour is still applied.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(accentColor));
            }
        }
    }
}
