/*
 * Binds a tournament-header card: the championship name goes into the title text, and the card
 * background comes from the sport theme's main border color. The constructor maps the inflated
 * layout's views into a four-slot array and hands them to the superclass. It then calls
 * invalidateAll, so the first pass paints both values. Setting the name marks bit 1 and asks for a
 * rebind, while bit 2, set only by invalidateAll, is the one that rereads the theme color.
 * executeBindings takes a snapshot of the flags and touches only the views they mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class ChampionshipBinding extends ItemResultTournamentHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 2 and 3 are found by view id, while slots 0 and 1 come from tagged views; that is
        // why only those two tags are cleared in the constructor.
        viewIdMap.put(com.selvetia.melbetgh.R.id.image_championship_icon, 2);
        viewIdMap.put(com.selvetia.melbetgh.R.id.image_collapse, 3);
    }

    @NonNull
    private final MaterialCardView cardView;
    // bits of bindings waiting to run
    private long dirtyFlags = -1L;

    public ChampionshipBinding(@NonNull DataBindingComponent bindable, @NonNull View root) {
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 4, includedLayouts, viewIdMap));
    }

    private ChampionshipBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches; with none registered,
        // onFieldChange is never reached.
        super(bindable, root, 0,
                (ShapeableImageView) bindings[2], (View) bindings[3], (TextView) bindings[1]);

        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is assigned, not OR-ed, so a pending bit 1 is dropped; mask 3 in
            // executeBindings also covers bit 2, so the title is still rewritten.
            dirtyFlags = 2;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 33 is the variable id for the championship name; any other id returns false and nothing
        // is stored.
        if (33 == variableId) {
            setChampionshipName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChampionshipName(@Nullable String championshipName) {
        this.ChampionshipName = championshipName;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets new bits and schedules another pass, instead of having its bits wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String championshipName = this.ChampionshipName;

        int colorHeaderBackground = 0;

        // Example: after only setChampionshipName the flags are 1, so 1 & 3 is 1 and the title
        // updates, while 1 & 2 is 0 and the color is left alone.
        long dirtyFlagsValue = (dirtyFlags & 3L);
        long dirtyFlagsValue2 = (dirtyFlags & 2L);

        if (dirtyFlagsValue2 != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            // With no theme the color stays 0, which as an ARGB int is fully transparent.
            if (sportColors != null) {
                colorHeaderBackground = sportColors.getMainBorder();
            }
        }

        if (dirtyFlagsValue2 != 0) {
            cardView.setCardBackgroundColor(colorHeaderBackground);
        }
        if (dirtyFlagsValue != 0) {
            TextViewBindingAdapter.setText(titleText, championshipName);
        }
    }
}
