/*
 * Fills in guest-mode login buttons from stored translations. The primary button gets the sport
 * login string, and the secondary button gets the general registration string and is shown or
 * hidden by a boolean resource. There are no variables or observed fields, so bit 1 from
 * invalidateAll is the only trigger, and each full pass rereads TranslationsPrefService.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.casinotranslations.General;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.button.MaterialButton;

public class LoginButtonsBinding extends LayoutGuestModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        // warningText has no expression, so mapBindings finds it by id into slot 3, the TextView
        // given to the superclass.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.selvetia.melbetgh.R.id.warningText, 3);
    }

    public LoginButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 and 2 the buttons, and 3 the warning text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private LoginButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (MaterialButton) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to find each bound view.
        this.primaryButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. The constructor leaves it set, so the first pass always
            // fills the buttons.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String safeLoginButtonTitle;
        String safeRegistrationButtonTitle;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Missing general or sport translations give null titles, and the buttons then receive
        // null text instead of the pass failing.
        if ((dirtyFlags & 1) != 0) {
            General general = TranslationsPrefService.getGeneral();
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            safeRegistrationButtonTitle = general != null ? general.getRegistrationButton() : null;
            safeLoginButtonTitle = sportTranslations != null ? sportTranslations.getJalvedorLogin() : null;
        } else {
            safeLoginButtonTitle = null;
            safeRegistrationButtonTitle = null;
        }
        // A pass without bit 1, such as a repeated executePendingBindings, changes nothing.
        if ((dirtyFlags & 1) == 0) {
            return;
        }
        TextViewBindingAdapter.setText(this.primaryButton, safeLoginButtonTitle);
        MaterialButton materialButton = this.secondaryButton;
        // Visibility comes from a boolean resource, so it can differ per resource configuration;
        // it is reread on every full pass.
        ViewBindings.setVisibleFlag(materialButton, materialButton.getResources().getBoolean(com.selvetia.melbetgh.R.bool.registration_button));
        TextViewBindingAdapter.setText(this.secondaryButton, safeRegistrationButtonTitle);
    }
}
