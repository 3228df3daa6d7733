/*
 * Concrete binding for a container whose root ConstraintLayout holds an action button, an included
 * layout and a divider view. The button text is read from the sport translations on a full rebind.
 * A change reported by the included binding only marks a dirty bit and re-runs that binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ParticipationWarningContainerBinding extends BaseButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include under root slot 0 is item_participation_warning, and its binding goes into
        // slot 2 of the four-slot array. The view with id view_line goes to slot 3.
        sIncludes.setIncludes(0, new String[]{"item_participation_warning"}, new int[]{2}, new int[]{com.selvetia.melbetgh.R.layout.item_participation_warning});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.view_line, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ParticipationWarningContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ParticipationWarningContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local observable field; bindings[1] is the action button and bindings[2] is
        // the included binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (app.databinding.ImageTextBinding) bindings[2]
            , (View) bindings[3]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the included binding lets it share this binding's lifecycle owner.
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind reaches its views.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared; every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWarningChanged((app.databinding.ImageTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onWarningChanged(app.databinding.ImageTextBinding Warning, int fieldId) {
        // Only field id 0 sets bit 0; other ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String draveNorSearchBtnOk = null;
        com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData sportTranslations = null;

        if ((dirtyFlags & 0x2L) != 0) {



                // Translations are read only when bit 1 is set, so a later change in the stored
                // translations shows only after invalidateAll.
                sportTranslations = com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations();


            if (sportTranslations != null) {
                // read sportTranslations.draveNorSearchBtnOk
                draveNorSearchBtnOk = sportTranslations.getDraveNorSearchBtnOk();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, draveNorSearchBtnOk);
        }
        // The included binding runs on every pass. For example, flags of 0x1 skip the button text
        // because 0x1 & 0x2 is 0, yet still reach this call.
        executeBindingsOn(contentBinding);
    }
    // bit 0: included warning binding changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
