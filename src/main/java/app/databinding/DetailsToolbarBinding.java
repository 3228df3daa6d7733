/*
 * Labels and colors the toolbar of the auto-bet detail screen from the stored sport translations
 * and the current sport color theme. The constructor maps a 7-slot view array, passes slots 1 and
 * 3 to 6 to the parent, keeps slot 0 (the root) and slot 2 (the title text) itself, and calls
 * invalidateAll. executeBindings consumes the single 0x1 dirty bit, then reads one translated
 * string and two colors and writes them to mTitle and the toolbar. There are no variables and no
 * observed fields, so only invalidateAll schedules a new pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.google.android.material.appbar.MaterialToolbar;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public class DetailsToolbarBinding extends AutoBetDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 3 to 6; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.appBar, 3);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.button_back, 4);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.toolbarNew, 5);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.rv_details, 6);
    }

    private final ConstraintLayout mRoot;

    /**
     * Title view kept here because the parent has no field for it; executeBindings sets both its
     * text and its color.
     */
    private final TextView mTitle;

    private long mDirtyFlags = -1L;

    public DetailsToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, one more than the highest index used, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DetailsToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (ImageButton) bindings[4], (VeilRecyclerFrameView) bindings[6], (MaterialToolbar) bindings[1], (SimpleAppBar) bindings[5]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[2];
        this.mTitle.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the scheduled pass can use mTitle and the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit this class uses; setting it marks the whole layout for rebinding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and ignored, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and resetting the flag happen together under the lock, so a
            // concurrent invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTITOTicketdateandtim = null;
        int sportColorsButtonBase = 0;
        int sportColorsMainBorder = 0;
        com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData sportTranslations = null;
        app.theme.ColorTheme sportColors = null;

        // Both sources are read fresh on each flagged pass, so later changes to the stored values
        // appear only after another invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            sportTranslations = com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations();
            sportColors = app.theme.ThemeWrapper.getSportColors();
        }

        if ((dirtyFlags & 0x1L) != 0) {


                // If no translations are stored, the title stays null and the title view is given
                // null text.
                if(sportTranslations != null) {
                    javaLangStringTITOTicketdateandtim = sportTranslations.getAutobetDetailsDraveNor();
                }


                // A null theme leaves both colors at 0, which is a transparent ARGB value.
                if(sportColors != null) {
                    // read sportColors.getButtonBase()
                    sportColorsButtonBase = sportColors.getButtonBase();
                    // read sportColors.getMainBorder()
                    sportColorsMainBorder = sportColors.getMainBorder();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, javaLangStringTITOTicketdateandtim);
            app.binding.views.ViewBindings.setTextColorRes(this.mTitle, sportColorsButtonBase, false);
            // The toolbar receives a background tint, not a background color.
            app.binding.views.ViewBindings.setBackgroundTintColor(this.toolbar, sportColorsMainBorder);
        }
    }

}
