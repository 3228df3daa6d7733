/*
 * Fills a tournament card with a response's name and a start-to-end date line, and colours the
 * card and both texts from the sport theme. setMivoLiaTournament stores the response and requests
 * a rebind. executeBindings copies and clears the dirty flags and rebuilds both strings on either
 * bit. It reads the theme only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentResponse;
import com.selvetia.app.utils.DateTimeUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a MivoLiaTournamentResponse, variable id 110, to a name and a date range. Bit 0x1 marks a
 * new response and bit 0x2 a full rebind that also sets the colours.
 */
public class MivoLiaTournamentBinding2 extends ItemMivoLiaFinishedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 until the constructor's invalidateAll sets 2. It is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * These two texts are private because only this binding sets them. The base class exposes just
     * the card.
     */
    private final MaterialTextView nameText;
    private final MaterialTextView datesText;

    public MivoLiaTournamentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots come from binding tags: 0 the card, which is the root, 1 the name and 2 the
        // dates.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MivoLiaTournamentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                );
        cardView.setTag(null);
        this.nameText = (MaterialTextView) bindings[1];
        this.nameText.setTag(null);
        this.datesText = (MaterialTextView) bindings[2];
        this.datesText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2 is enough because that bit passes both the 0x2 and the 0x3 checks.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 110 is stored. Any other id returns false without a rebind.
        if (110 == variableId) {
            setMivoLiaTournament((MivoLiaTournamentResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMivoLiaTournament(@Nullable MivoLiaTournamentResponse MivoLiaTournament) {
        this.mivoLiaTournament = MivoLiaTournament;
        synchronized(this) {
            // Sets only the data bit, so colours are left as they are on this pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setter that runs mid-pass queue a fresh
            // pass.
            mDirtyFlags = 0;
        }
        MivoLiaTournamentResponse mivoLiaTournament = this.mivoLiaTournament;
        String mivoLiaTournamentGetName = null;
        String datesTextValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
            String mivoLiaTournamentGetEndDate = null;
            String mivoLiaTournamentGetStartDate = null;
            // A null response leaves the name and both raw dates null. Both null dates are still
            // passed to formatIsoDayMonth.
            if (mivoLiaTournament != null) {
                mivoLiaTournamentGetName = mivoLiaTournament.getName();
                mivoLiaTournamentGetEndDate = mivoLiaTournament.getEndDate();
                mivoLiaTournamentGetStartDate = mivoLiaTournament.getStartDate();
            }
            String formattedEndDate = DateTimeUtils.formatIsoDayMonth(mivoLiaTournamentGetEndDate, false);
            String formattedStartDate = DateTimeUtils.formatIsoDayMonth(mivoLiaTournamentGetStartDate, false);
            // The end date is formatted first but placed second. Example: formatted start S and
            // end E give "S - E".
            datesTextValue = String.format("%s - %s", formattedStartDate, formattedEndDate);
        }

        ColorTheme colorThemeGetSportColors;
        int colorThemeButtonBase = 0;
        int colorThemeGreyTone = 0;
        int colorThemeWhiteTone10 = 0;
        // A null theme leaves all three colours 0, and those are still applied below.
        if ((dirtyFlags & 0x2L) != 0
                && (colorThemeGetSportColors = ThemeWrapper.getSportColors()) != null) {
            colorThemeButtonBase = colorThemeGetSportColors.getButtonBase();
            colorThemeGreyTone = colorThemeGetSportColors.getGreyTone();
            colorThemeWhiteTone10 = colorThemeGetSportColors.getWhiteTone10();
        }

        // Colours are written before the texts. A pass with only bit 0x1 set skips this block and
        // changes only the texts.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardView.setCardBackgroundColor(colorThemeGreyTone);
            ViewBindings.setTextColorRes(this.nameText, colorThemeButtonBase, false);
            ViewBindings.setTextColorRes(this.datesText, colorThemeWhiteTone10, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, mivoLiaTournamentGetName);
            TextViewBindingAdapter.setText(this.datesText, datesTextValue);
        }
    }
}
