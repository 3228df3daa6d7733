/*
 * Binds a header made of a balance view and a title text. The title and its color come from the
 * global sport translations and sport colors, read at bind time. The balance view takes its type
 * from the value given to setTranslations. Setters store into base-class fields, and only
 * setTranslations marks a dirty bit and schedules a rebind. executeBindings snapshots and clears
 * the flags under the lock, then writes each view whose mask meets a set bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.base.view.widgets.BalanceView;
import com.selvetia.app.model.rest.data.response.account.UserData;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.textview.MaterialTextView;

import app.jalvedor.balance.BalanceType;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

/**
 * Header of the jalvedor. Bit 0x1 is a user data change, 0x4 is setTranslations, and 0x8 is a full
 * invalidate. The title text and its color are read only under 0x8.
 */
public class JalvedorHeaderBinding extends BalanceHeaderBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Views with ids take slots 3 to 6. Slots 0 to 2 are the root, the balance view and the
        // name text, which mapBindings finds by their binding tags, so it is asked for 7 slots.
        viewIdMap.put(com.selvetia.melbetgh.R.id.handle, 3);
        viewIdMap.put(com.selvetia.melbetgh.R.id.balanceViewContainer, 4);
        viewIdMap.put(com.selvetia.melbetgh.R.id.balanceViewAnim, 5);
        viewIdMap.put(com.selvetia.melbetgh.R.id.balanceViewDot, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set until invalidateAll replaces the flags with the full-invalidate
     * bit 0x8.
     */
    private long dirtyFlags = -1L;
    public JalvedorHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private JalvedorHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the user data, which onFieldChange sees as local field
        // 0.
        super(bindingComponent, root, 1
            , (BalanceView) bindings[2]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (View) bindings[6]
            , (ImageView) bindings[3]
            , (MaterialTextView) bindings[1]
            );
        // Clears the binding tags that were used to locate these views during mapping.
        this.balanceView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id routes to its setter, and an unknown id returns false so the caller knows the
        // variable is not part of this layout. The (int) cast unboxes, so a null value for id 279
        // throws NullPointerException.
        if (280 == variableId) {
            setUserData((UserData) variable);
        }
        else if (279 == variableId) {
            setBalanceCount((int) variable);
        }
        else if (278 == variableId) {
            setTranslations((BalanceType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserData((UserData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1 and returns true, which lets the base request a rebind. Any other
     * field id is ignored and returns false.
     */
    private boolean onChangeUserData(UserData UserData, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * ORs in only 0x4, so the next bind reapplies the balance type and leaves the title text and
     * color untouched.
     */
    public void setTranslations(@Nullable BalanceType Translations) {
        this.mTranslations = Translations;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }
    public void setBalanceCount(int BalanceCount) {
        this.mBalanceCount = BalanceCount;
    }
    public void setUserData(@Nullable UserData userData) {
        this.mUserData = userData;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter called while binding sets a
        // fresh bit that causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BalanceType translations = mTranslations;
        java.lang.String sportTranslationsGetTitleJalvedor = null;
        int sportThemeColorsGetButtonBase = 0;

        if ((dirtyFlags & 0x8L) != 0) {

                // Both lookups run only on a full invalidate, so a translation or theme change
                // shows in the title only after invalidateAll.
                SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
                ColorTheme colorTheme = ThemeWrapper.getSportColors();

                // When no translations are stored, the title stays null. When no theme is stored,
                // the color stays 0.
                if (sportTranslations != null) {
                    // read sportTranslations.getTitleJalvedor()
                    sportTranslationsGetTitleJalvedor = sportTranslations.getTitleJalvedor();
                }
                if (colorTheme != null) {
                    // read colorTheme.getButtonBase()
                    sportThemeColorsGetButtonBase = colorTheme.getButtonBase();
                }
        }
        // 0xc is 0x4 | 0x8. For example, after only setTranslations the flags are 0x4: the 0x8
        // blocks are skipped, and 0x4 & 0xc is non-zero, so only the balance type is applied.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindings.setBalanceType(this.balanceView, translations);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, sportTranslationsGetTitleJalvedor);
            // A color of 0 from a missing theme is passed on unchanged.
            ViewBindings.setTextColorRes(this.nameText, sportThemeColorsGetButtonBase, false);
        }
    }
}
