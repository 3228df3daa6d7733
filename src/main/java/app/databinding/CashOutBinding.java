/*
 * Binds the cash-out dialog's views to the stored sport translations and the current sport color
 * theme; the layout has no variables. The constructor maps the inflated layout into a 12-slot
 * array, gives most slots to the parent class, keeps slot 0 as a card of its own, and then calls
 * invalidateAll so that the first pass runs. A single dirty bit, 0x1, guards all the work.
 * executeBindings takes that bit and clears it under the lock, reads TranslationsPrefService and
 * ThemeWrapper once, and writes text, tints and colors into the views. hasPendingBindings reports
 * true until a pass has cleared the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class CashOutBinding extends CashoutDialogBinding {

    /**
     * There are no included layouts, so mapBindings fills slots only from view ids and binding
     * tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 8 to 11 are located by view id; the other slots below 12 come from views that the
        // layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.auto_cashout_info, 8);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.onboarding_view, 9);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.cash_out_pager, 10);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.snackbar_container, 11);
    }

    /**
     * Root card taken from slot 0; the parent class has no field for it, so this class keeps it
     * and colors it.
     */
    private final com.google.android.material.card.MaterialCardView mAutoCashoutCard;

    /**
     * Starts with every bit set; the constructor narrows it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CashOutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 12 must be greater than the highest slot index used, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CashOutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.TextView) bindings[5], (com.google.android.material.card.MaterialCardView) bindings[8], (android.widget.TextView) bindings[3], (com.google.android.material.card.MaterialCardView) bindings[6], (androidx.viewpager2.widget.ViewPager2) bindings[10], (com.google.android.material.tabs.TabLayout) bindings[7], (com.google.android.material.bottomsheet.BottomSheetDragHandleView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
        );
        // Each view captured through a binding tag has that tag cleared once it has been stored.
        this.closeIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerCard.setTag(null);
        this.tabLayout.setTag(null);
        this.dragHandle.setTag(null);
        this.mAutoCashoutCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mAutoCashoutCard.setTag(null);
        // Marks the root view so that this binding can later be found from it.
        setRootTag(root);
        // Must come after every field is assigned, because the pass it schedules writes to all the
        // views, mAutoCashoutCard included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is assigned rather than OR-ed: 0x1 is the only bit this class uses, and it
            // means rebind everything.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as set and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing under the lock means a flag set by another thread during
            // the pass is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String autoCashoutOnboardingTitle = null;
        java.lang.String autoCashoutOnboardingTxt = null;
        int sportColorsButtonBase = 0;
        int sportColorsMainStrong18 = 0;
        int sportColorsLiveTone3 = 0;
        int sportColorsMainBase = 0;
        int sportColorsWhiteTone10 = 0;
        com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData sportTranslations = null;
        app.theme.ColorTheme sportColors = null;

        // Example: after invalidateAll, dirtyFlags is 0x1, so both sources are read; a pass with
        // flags 0 skips all reads and all view writes.
        if ((dirtyFlags & 0x1L) != 0) {

                    // read com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations()
                    sportTranslations = com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations();
                    // read app.theme.ThemeWrapper.getSportColors()
                    sportColors = app.theme.ThemeWrapper.getSportColors();


                // If no translations are stored, both strings stay null, and both text views are
                // given null text.
                if (sportTranslations != null) {
                    autoCashoutOnboardingTitle = sportTranslations.getAutocashoutOnboardingTitle();
                    autoCashoutOnboardingTxt = sportTranslations.getAutocashoutOnboardingTxt();
                }


                // Without a theme every color stays 0, which as an ARGB int is fully transparent.
                if (sportColors != null) {
                    sportColorsButtonBase = sportColors.getButtonBase();
                    sportColorsMainStrong18 = sportColors.getMainStrong18();
                    sportColorsLiveTone3 = sportColors.getLiveTone3();
                    sportColorsMainBase = sportColors.getMainBase();
                    sportColorsWhiteTone10 = sportColors.getWhiteTone10();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            app.binding.views.ViewBindings.setImageTint(this.closeIcon, sportColorsWhiteTone10);
            app.binding.views.ViewBindings.setImageTint(this.helpIcon, sportColorsWhiteTone10);
            // titleText receives the onboarding body as bulleted HTML, while subtitleText below
            // receives the onboarding title.
            app.binding.views.ViewBindings.setBulletedHtml(this.titleText, autoCashoutOnboardingTxt);
            app.binding.views.ViewBindings.setTextColorRes(this.titleText, sportColorsWhiteTone10, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, autoCashoutOnboardingTitle);
            app.binding.views.ViewBindings.setTextColorRes(this.subtitleText, sportColorsButtonBase, false);
            // The footer card and the tab layout receive the same LiveTone3 color value.
            this.footerCard.setCardBackgroundColor(sportColorsLiveTone3);
            app.binding.views.ViewBindings.setBackgroundColorValue(this.tabLayout, sportColorsLiveTone3);
            app.binding.views.ViewBindings.setImageTint(this.dragHandle, sportColorsMainStrong18);
            this.mAutoCashoutCard.setCardBackgroundColor(sportColorsMainBase);
        }
    }

}
