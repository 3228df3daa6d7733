/*
 * Binds a tournament row from a Tournament model. A favorite flag selects the icon view, an events
 * count is shown as text, and the theme supplies the card background and two text colors.
 * setTournament registers the model and marks bit 1, notices for properties 79 and 75 mark bits 2
 * and 4, and invalidateAll marks bit 8. executeBindings uses mask 11 (bits 1, 2 and 8) for the
 * favorite flag and mask 13 (bits 1, 4 and 8) for the count. Theme colors are reread only under
 * bit 8.
 */
package app.databinding;

import app.binding.views.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.model.websocket.data.response.Tournament;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public class TournamentItemBinding extends ItemSportTournamentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The checkbox is found by id in slot 4; slots 0 to 3 are tagged views whose tags are
        // cleared in the constructor.
        viewIdMap.put(com.selvetia.melbetgh.R.id.multi_checkbox, 4);
    }

    @NonNull
    private final MaterialCardView cardView;
    // bits of bindings waiting to run
    private long dirtyFlags = -1L;

    public TournamentItemBinding(@NonNull DataBindingComponent bindable, @NonNull View root) {
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 5, includedLayouts, viewIdMap));
    }

    private TournamentItemBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // One local field id, 0, holds the registered Tournament.
        super(bindable, root, 1,
                (ImageView) bindings[1], (MaterialCheckBox) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);

        this.iconView.setTag(null);

        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

        this.nameText.setTag(null);
        this.countText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-invalidate bit; it lies in masks 11, 13 and 8, so the next pass
            // refreshes every view.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTournamentChanged((Tournament) object, fieldId);
        }
        return false;
    }

    private boolean onTournamentChanged(Tournament tournament, int fieldId) {
        // Id 0 is a whole-object notice; any id other than 0, 79 or 75 marks nothing and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 270 is the Tournament variable id; other ids return false.
        if (270 == variableId) {
            setTournament((Tournament) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTournament(@Nullable Tournament Tournament) {
        // Registering at local id 0 routes later notices from this model to onTournamentChanged.
        updateRegistration(0, Tournament);
        this.TournamentModel = Tournament;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Tournament tournament = this.TournamentModel;

        String tournamentGetEventsCount = null;
        boolean tournamentGetFavorite = false;

        if ((15L & dirtyFlags) != 0) {
            // Example: a notice for property 75 gives flags 4, so 15 & 4 passes but 4 & 11 is 0.
            // The favorite value stays false here, but it is not applied either, because the icon
            // update below uses the same mask 11.
            tournamentGetFavorite = (dirtyFlags & 11L) != 0 && (tournament != null) && tournament.getFavorite();
            if ((dirtyFlags & 13L) != 0) {
                // A null model yields "0".
                int eventsCount = (tournament != null) ? tournament.getEventsCount() : 0;
                tournamentGetEventsCount = Integer.toString(eventsCount);
            }

        }

        int colorBackground = 0;
        int colorTextHeader = 0;
        int colorTextSelection = 0;

        long dirtyFlagsValue1 = (dirtyFlags & 8L);
        if (dirtyFlagsValue1 != 0) {
            // The theme is read only under bit 8, so a new model alone does not recolor the card.
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                colorBackground = sportColors.getPrimaryTone();
                colorTextHeader = sportColors.getTextColor();
                colorTextSelection = sportColors.getAccentColor();
            }
        }

        if ((11L & dirtyFlags) != 0) {
            iconView.setSelected(tournamentGetFavorite);
        }

        if (dirtyFlagsValue1 != 0) {
            cardView.setCardBackgroundColor(colorBackground);

            // nameText gets the header text color and countText gets the accent color; both stay 0
            // when no theme is available.
            ViewBindings.setTextColorRes(nameText, colorTextHeader, false);
            ViewBindings.setTextColorRes(countText, colorTextSelection, false);
        }

        if ((dirtyFlags & 13L) != 0) {
            // The count string is written to nameText under mask 13, after its color was set in
            // the same pass when bit 8 was present.
            TextViewBindingAdapter.setText(nameText, tournamentGetEventsCount);
        }
    }
}
