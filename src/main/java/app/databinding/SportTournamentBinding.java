/*
 * Shows a tournament name in a card colored by the sport theme. setTournamentInfo stores a
 * SportTournamentInfo and raises bit 1, and invalidateAll raises bit 2. executeBindings reads the
 * name for either bit (mask 3). It reads and applies the card background and text color only for
 * bit 2. setVariable handles id 110 and returns false for others.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class SportTournamentBinding extends SportTournamentFinishedBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final MaterialTextView nameText;
    private long mDirtyFlags = -1L;

    public SportTournamentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has two tagged views and no id map: index 0 is the MaterialCardView root
        // passed to the superclass, and index 1 is the name text kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SportTournamentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
        );
        this.cardRoot.setTag((Object) null);
        this.nameText = (MaterialTextView) bindings[1];
        this.nameText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object variable) {
        boolean variableSet = true;
        // Any other id leaves the state untouched and returns false, so the caller can tell that
        // the variable was not taken.
        if (110 == variableId) {
            this.setTournamentInfo((SportTournamentInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setTournamentInfo(@Nullable SportTournamentInfo TournamentInfo) {
        // The info is stored before bit 1 is raised, so the rebind that follows reads the new
        // value.
        this.tournamentInfo = TournamentInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String info = null;
        SportTournamentInfo tournamentInfo = this.tournamentInfo;
        // A null tournamentInfo leaves info null, and setText then receives null for the name.
        if ((dirtyFlags & 3L) != 0L && tournamentInfo != null) {
            info = tournamentInfo.getTournamentName();
        }

        int greyToneColor = 0, buttonBaseColor = 0;
        ColorTheme sportColors = null;
        if ((dirtyFlags & 2L) != 0L) {
            sportColors = ThemeWrapper.getSportColors();
            // With a null theme, both colors stay 0 and are still applied.
            if (sportColors != null) {
                buttonBaseColor = sportColors.getButtonBase();
                greyToneColor = sportColors.getGreyTone();
            }
        }

        if ((dirtyFlags & 2L) != 0) {
            this.cardRoot.setCardBackgroundColor(greyToneColor);
            ViewBindings.setTextColorRes(this.nameText, buttonBaseColor,false);
        }
        // Example: after setTournamentInfo alone, dirtyFlags is 1, so the name updates and the
        // card color is untouched; with bit 2 alone, the name is reread from the stored info, so
        // invalidateAll refreshes the text too.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, info);
        }
    }
}
