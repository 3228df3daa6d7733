/*
 * Binds a footer with a message and a button to two sport translation strings and to button colors
 * from ThemeWrapper.getThemeColors. Construction maps three views (root layout at 0, message text
 * at 1, button at 2), clears their binding tags and calls invalidateAll, which sets the single
 * dirty bit and requests a rebind. executeBindings reads and clears that bit under the lock,
 * gathers the two strings and two colors, and applies them. Nothing is observed, so later
 * refreshes happen only through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import app.theme.CasinoTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GoToDraveNorBinding extends DraveNorSettledFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsSparse;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        // Every view here carries a binding tag, so mapBindings needs no id lookup.
        viewIdsSparse = null;
    }

    /**
     * All bits are set until the constructor narrows them to 0x1.
     */
    private long dirtyFlags = -1;

    public GoToDraveNorBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: the root layout is slot 0, the message is slot 1 and the button is slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3
                , includedLayouts, viewIdsSparse));
    }

    private GoToDraveNorBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root
            , @NonNull final Object[] bindings
    ) {
        // Zero observable fields. The button comes from slot 2 and the message from slot 1.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.button.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.text.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, and it means rebind everything.
            dirtyFlags = 0x1;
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The layout has no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object , final int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copy-and-clear under the lock keeps an invalidateAll during the pass from being
            // lost.
            this.dirtyFlags = 0;
        }
        int roomThemeDataCasinoThemeGetPrimaryButtonOn = 0;
        SportTranslationsData sportTranslations = null;
        java.lang.String serverSportTranslationsDraveNorNotEmptySettledFilter = null;
        java.lang.String serverSportTranslationsBetPreviewGoToDraveNor = null;
        CasinoTheme roomThemeData = null;
        int roomThemeDataCasinoThemeGetPrimaryButtonBackground = 0;

        if ((dirtyFlags & 0x1L) != 0) {

                sportTranslations = TranslationsPrefService.getSportTranslations();
                // read ThemeWrapper.getThemeColors()
                roomThemeData = ThemeWrapper.getThemeColors();

            // If translations are missing, both strings stay null, so the button label and the
            // message are set to null.
            if (sportTranslations != null) {
                // read SportTranslations.getDraveNorNotEmptySettledFilter()
                serverSportTranslationsDraveNorNotEmptySettledFilter = sportTranslations.getDraveNorNotEmptySettledFilter();
                // read SportTranslations.getBetPreviewGoToDraveNor()
                serverSportTranslationsBetPreviewGoToDraveNor = sportTranslations.getBetPreviewGoToDraveNor();
            }
            // If the theme is null, both button colors stay 0 and are applied as 0.
            if (roomThemeData != null) {
                // read RoomThemeData.getPrimaryButtonOn()
                roomThemeDataCasinoThemeGetPrimaryButtonOn = roomThemeData.getPrimaryButtonOn();
                // read RoomThemeData.getPrimaryButtonBackground()
                roomThemeDataCasinoThemeGetPrimaryButtonBackground = roomThemeData.getPrimaryButtonBackground();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The button gets its background tint, label and label color. The message view gets
            // only its string and keeps the text color from its layout.
            ViewBindings.setBackgroundTint(this.button, roomThemeDataCasinoThemeGetPrimaryButtonBackground);
            TextViewBindingAdapter.setText(this.button, serverSportTranslationsBetPreviewGoToDraveNor);
            ViewBindings.setTextColorRes(this.button, roomThemeDataCasinoThemeGetPrimaryButtonOn, false);
            TextViewBindingAdapter.setText(this.text, serverSportTranslationsDraveNorNotEmptySettledFilter);
        }
    }
}
