/*
 * Styles a sportsbook toolbar and shows its back button only while a user object is bound. The
 * user is registered as observable field 0, so both setUser and a change reported by the user set
 * bit 0x1. invalidateAll sets 0x2, which makes the next pass read the casino theme, the sport
 * theme and the sport translations. Colours and labels are applied only on 0x2, while the back
 * button's visibility is recomputed on either bit. The constructor calls invalidateAll once, so
 * the first pass styles everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.binding.views.ViewBindings;
import app.theme.CasinoTheme;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class SportsbookToolbarBinding extends UserToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }
    
    

    
    private long mDirtyFlags = -1L;


    public SportsbookToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the toolbar root, 1 the subtitle, 2 the logo, 3 the title and 4 the
        // back button. There are no includes or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private SportsbookToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[0]
            );
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.logoView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 280 is the user. Any other id returns false and changes nothing.
        if (280 == variableId) {
            setUser((com.selvetia.app.model.rest.data.response.account.UserData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.selvetia.app.model.rest.data.response.account.UserData User) {
        // updateRegistration swaps the object observed in slot 0, so changes from the previous
        // user stop marking this binding dirty. Passing null leaves nothing observed.
        updateRegistration(0, User);
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property id notified here matches the one handled in setVariable.
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserData((com.selvetia.app.model.rest.data.response.account.UserData) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the user dirty; any other id is ignored and returns false.
     */
    private boolean onChangeUserData(com.selvetia.app.model.rest.data.response.account.UserData UserData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // The user is read into a local once, so the visibility check uses a single reference for
        // the whole pass.
        com.selvetia.app.model.rest.data.response.account.UserData user = this.user;
        String sportsbookMainPage = null;
        String joinBtn = null;
        String jalvedorDeposit = null;
        int depositButtonBackgroundColor = 0;
        int buttonBase = 0;
        int mainBase = 0;
        int accentColor = 0;
        int mainBorder = 0;
        int mainAlt = 0;
        int whiteTone10 = 0;
        boolean hasUser = false;
        // The deposit button colour comes from the casino theme and every other colour from the
        // sport theme. Each missing source leaves its values at null or 0.
        if ((dirtyFlags & 0x2L) != 0) {
            CasinoTheme themeColor = ThemeWrapper.getThemeColors();
            SportTranslationsData sportTranslationsData = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColor = ThemeWrapper.getSportColors();

            if (themeColor != null) {
                depositButtonBackgroundColor = themeColor.getDepositButtonBackgroundColor();
            }

                if (sportTranslationsData != null) {
                    sportsbookMainPage = sportTranslationsData.getSportsbookMainPage();
                    joinBtn = sportTranslationsData.getJoinBtn();
                    jalvedorDeposit = sportTranslationsData.getJalvedorDeposit();
                }

                if (sportColor != null) {
                    buttonBase = sportColor.getButtonBase();
                    mainBase = sportColor.getMainBase();
                    accentColor = sportColor.getAccentColor();
                    mainBorder = sportColor.getMainBorder();
                    mainAlt = sportColor.getMainAlt();
                    whiteTone10 = sportColor.getWhiteTone10();
                }
        }
        // Bit 0x1 alone re-evaluates visibility without touching colours. For example, flags 0x1
        // after setUser(null) hide the button and leave all styling as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            // the back button is only shown while a user is bound
            hasUser = user != null;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setBackgroundTintColor(this.backButton, depositButtonBackgroundColor);
            ViewBindings.setImageTint(this.backButton, mainBase);
            ViewBindings.setBackgroundTintColor(this.titleText, accentColor);
            TextViewBindingAdapter.setText(this.titleText, joinBtn);
            ViewBindings.setTextColorRes(this.titleText, mainAlt, false);
            TextViewBindingAdapter.setText(this.subtitleText, sportsbookMainPage);
            ViewBindings.setTextColorRes(this.subtitleText, buttonBase, false);
            ViewBindings.setBackgroundTintColor(this.toolbar, mainBorder);
            // The back button's accessibility description is set to the deposit label, and only
            // when the API level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.backButton.setContentDescription(jalvedorDeposit);
            }
            // Image tint lists need API 21; below that level the logo keeps its own colour.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.logoView.setImageTintList(Converters.convertColorToColorStateList(whiteTone10));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setVisibleFlag(this.backButton, hasUser);
        }
    }
}
