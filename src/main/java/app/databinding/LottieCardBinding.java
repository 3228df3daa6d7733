/*
 * Styles an overlay that shows a badge text together with a card and an animation view. The badge
 * label comes from the sport translations and its colour from the sport theme. There are no bound
 * variables: invalidateAll sets bit 0x1, and the next executeBindings reads both sources once and
 * writes the text and its colour. The card and the animation view are only exposed here, for other
 * code to drive.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class LottieCardBinding extends LottieOverlayBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.card, 2);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.lottieAnimationView, 3);
    }
    
    
    private final com.google.android.material.textview.MaterialTextView mBoostText;
    
    private long mDirtyFlags = -1L;


    public LottieCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the overlay root, 1 the badge text, 2 the card and 3 the animation
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private LottieCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        this.overlayLayout.setTag(null);
        // The parent has no field for the badge text, so this binding holds it.
        this.mBoostText = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mBoostText.setTag(null);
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
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String boostSuperBadge = null;
        int badgeTextColor = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();

                // If translations are not loaded, the badge text is set to null. If theme colours
                // are missing, its colour is 0.
                if (sportTranslations != null) {
                    boostSuperBadge = sportTranslations.getBoostSuperBadge();
                }

                if (sportColors != null) {
                    badgeTextColor = sportColors.getTextOnAccent();
                }
        }
        // Text and colour are written together from values read in the same pass, so they always
        // change as a pair.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.mBoostText, boostSuperBadge);
            ViewBindings.setTextColorRes(this.mBoostText, badgeTextColor, false);
        }
    }
}
