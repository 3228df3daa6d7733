/*
 * Binds a toolbar with balance, profile and rebuy cards to theme colors, one translated string and
 * a balance-visibility flag. Two dirty bits drive executeBindings. Bit 0x4, set by invalidateAll,
 * reloads the theme and translations and restyles the views. Bit 0x2, set by setBalanceVisible,
 * recomputes only the username text's visibility. setVariable routes variable ids 280 and 127 to
 * setUserData and setBalanceVisible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.BalanceView;
import com.selvetia.app.model.rest.data.response.account.UserData;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.jalvedor.balance.BalanceType;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RebuyBalanceBinding extends UserBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // back_button and balance_background are found by their ids at slots 7 and 8. The
        // remaining slots come from binding tags.
        viewIdsMap.put(R.id.back_button, 7);
        viewIdsMap.put(R.id.balance_background, 8);
    }

    @NonNull
    private final MaterialCardView rebuyCard;
    /**
     * -1 marks every bit as pending until the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1L;

    public RebuyBalanceBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 9, includes, viewIdsMap));
    }

    private RebuyBalanceBinding(
            @NonNull DataBindingComponent component,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The third argument, 1, reserves one observed-field slot. onFieldChange treats local
        // field 0 as UserData.
        super(component, root, 1,
                (ImageView) bindings[7],
                (LinearLayout) bindings[8],
                (BalanceView) bindings[2],
                (AppCompatImageView) bindings[5],
                (MaterialCardView) bindings[3],
                (TextView) bindings[1],
                (Toolbar) bindings[0],
                (MaterialTextView) bindings[6]);
        this.balanceView.setTag(null);
        this.menuIcon.setTag(null);
        // Slot 4 is held only by this class, because the parent constructor takes no parameter for
        // it.
        this.rebuyCard = (MaterialCardView) bindings[4];
        this.rebuyCard.setTag(null);
        this.profileCard.setTag(null);
        this.usernameText.setTag(null);
        this.toolbar.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x4 is enough for a full pass: 4 & 0x4 and 4 & 0x6 are both nonzero, so
            // all three blocks in executeBindings run.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot. Any other id falls through to false, so
                // no rebind is requested.
                return onUserChanged((UserData) object, fieldId);
        }
        return false;
    }
    private boolean onUserChanged(UserData userData, int fieldId) {
        // 0 means that every property of the observed object changed
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false, so the caller can tell that the variable was not
            // consumed.
            if (280 == variableId) {
                setUserData((UserData) variable);
            }
            else if (127 == variableId) {
                // The cast unboxes the Object, so a null value passed for id 127 throws
                // NullPointerException.
                setBalanceVisible((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBalanceVisible(boolean BalanceHidden) {
        // The field is written before the dirty bit is set. executeBindings reads the field after
        // taking the flags, so it sees the new value.
        this.balanceHidden = BalanceHidden;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding are told that property 127 changed, and then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setUserData(@Nullable UserData UserData) {
        this.userData = UserData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flag is read once, so the visibility calculation below and the later setVisibility
        // call rely on the same value.
        boolean balanceHidden = this.balanceHidden;
        String tournamentRebuy = null;
        int buttonBase = 0;
        int accentColor = 0;
        int mainBorderStronger = 0;
        int mainBorder = 0;
        int accentStrong10 = 0;
        int whiteTone10 = 0;
        int balanceHiddenViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x4L) != 0) {
        ColorTheme sportColors = null;
        SportTranslationsData sportTranslations = null;
            sportTranslations = TranslationsPrefService.getSportTranslations();
            sportColors = ThemeWrapper.getSportColors();
            if (sportTranslations != null) {
                tournamentRebuy = sportTranslations.getTournamentRebuy();
            }
            if (sportColors != null) {
                buttonBase = sportColors.getButtonBase();
                accentColor = sportColors.getAccentColor();
                mainBorderStronger = sportColors.getMainBorderStronger();
                mainBorder = sportColors.getMainBorder();
                accentStrong10 = sportColors.getAccentStrong10();
                whiteTone10 = sportColors.getWhiteTone10();
            }

        // The format runs even when the translations are null, and the subtitle then reads "0 |
        // null". A translation such as "Rebuy" gives "0 | Rebuy".
        tournamentRebuy = String.format("0 | %s", tournamentRebuy);
        }
        // Mask 0x6 covers the visibility bit 0x2 and the full-refresh bit 0x4. A lone
        // setBalanceVisible call (flags 2) recomputes visibility without reloading the theme.
        if ((dirtyFlags & 0x6L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if (balanceHidden) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                balanceHiddenViewVISIBLEViewGONE = ((balanceHidden) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full refresh restyles the views. With flags 2 from setBalanceVisible alone, 2 &
        // 0x4 = 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            // The balance type is fixed to Tournament on every full refresh, whatever else has
            // changed.
            ViewBindings.setBalanceType(this.balanceView, BalanceType.Tournament);
            ViewBindings.setBackgroundTintColor(this.menuIcon, whiteTone10);
            this.rebuyCard.setCardBackgroundColor(accentStrong10);
            this.profileCard.setCardBackgroundColor(accentColor);
            ViewBindings.setCardStrokeColor(this.profileCard, mainBorderStronger);
            ViewBindings.setTextColorRes(this.usernameText, buttonBase, false);
            ViewBindings.setBackgroundColorValue(this.toolbar, mainBorder);
            TextViewBindingAdapter.setText(this.subtitleText, tournamentRebuy);
            ViewBindings.setTextColorRes(this.subtitleText, buttonBase, false);
        }
        // The same 0x6 mask as the calculation above ensures that the value applied here was just
        // computed in this pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.usernameText.setVisibility(balanceHiddenViewVISIBLEViewGONE);
        }
    }
}
