/*
 * Concrete binding for a row with a button image, a name text, a flag image and a card, which
 * colors its views from the sport theme. The constructor maps five views, three by binding tag and
 * two by id, and passes four of them to the superclass. It keeps the root card privately and
 * schedules the first pass. Each pass reads ThemeWrapper.getSportColors() once and applies three
 * colors. No variables or observable fields take part, so the single dirty bit is the only
 * trigger.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public class FavoriteTeamItemBindingImpl extends FavoriteTeamItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // favorite_team_ly fills slot 3 and favorite_team_flag fills slot 4; slots 0 to 2 come
        // from binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selvetia.melbetgh.R.id.favorite_team_ly, 3);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.favorite_team_flag, 4);
    }
    // views
    @NonNull
    private final MaterialCardView cardView;
    // StateFields
    private long dirtyFlags = -1;
    /**
     * dirtyFlags starts at -1, with every bit set, so a pass counts as pending from construction.
     * The 5 is the array length, covering slots 0 to 4.
     */
    public FavoriteTeamItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private FavoriteTeamItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go to the superclass in its parameter order, not slot order: slot 2, then 4, 3
        // and 1. The casts throw ClassCastException if a slot holds another view type.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Tags are cleared only on the tag-mapped views in slots 0 to 2; the id-mapped layout and
        // flag views are left alone.
        this.favoriteButton.setTag(null);
        this.teamName.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Slot 0 is the root card; only its background color is bound.
        this.cardView.setTag(null);
        setRootTag(root);
       invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets or tests.
                dirtyFlags = 1;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps this pass from erasing an invalidateAll made
        // on another thread.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ColorTheme colorщSport = null;
        int colorщSportAccentColor = 0;
        int colorщSportWhiteTone10 = 0;
        int colorщSportGreyTone = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            colorщSport = ThemeWrapper.getSportColors();

            // If the theme is null, all three ints stay 0, and the card background then becomes 0,
            // which is transparent as an ARGB value.
            if (colorщSport != null) {
                // read: app.theme.ColorTheme.getAccentColor()
                colorщSportAccentColor = colorщSport.getAccentColor();
                // read: app.theme.ColorTheme.getWhiteTone10()
                colorщSportWhiteTone10 = colorщSport.getWhiteTone10();
                // read: app.theme.ColorTheme.getGreyTone()
                colorщSportGreyTone = colorщSport.getGreyTone();
            }
        }
        // Example: flags 1 give 1 & 0x1 = 1, so accentColor goes to the button tint, whiteTone10
        // to the name and greyTone to the card.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setImageTint(this.favoriteButton, colorщSportAccentColor);
            ViewBindings.setTextColorRes(this.teamName, colorщSportWhiteTone10, false);
            this.cardView.setCardBackgroundColor(colorщSportGreyTone);
        }
    }
}
