/*
 * Binds a bottom-sheet card that shows match and league comments, coloured from the current sport
 * theme. The constructor maps nine view slots, hands them to the superclass and calls
 * invalidateAll. executeBindings then reads the translations and the theme once per rebind and
 * pushes texts, tints and colours into the views. There are no variables and no observed fields,
 * so new translations or colours reach the views only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class MatchInfoBinding extends MatchInfoBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // No layouts are included; the two groups are found by id and placed in slots 7 and 8 of
        // the bindings array.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tournament_info_grp, 7);
        viewIds.put(R.id.match_info_grp, 8);
    }

    // views
    @NonNull
    private final MaterialCardView card;

    /**
     * Bit 0x1 is the only flag used; the starting value of -1 is replaced when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public MatchInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private MatchInfoBinding(DataBindingComponent bindingComponent, View view,
                             Object[] bindings) {
        // Slot 0, the card root, is kept in this class, and slots 1 to 8 go to the superclass in
        // its parameter order. Slot 8 holds the view with id match_info_grp and slot 7 the one
        // with id tournament_info_grp. The local field count is 0 because nothing is observed.
        super(bindingComponent, view, 0
                , (BottomSheetDragHandleView) bindings[1], (TextView) bindings[3], (Group) bindings[8], (TextView) bindings[2], (TextView) bindings[6], (Group) bindings[7], (TextView) bindings[5], (ImageView) bindings[4]);
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.dragHandle.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.infoView.setTag(null);
        this.footnoteView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, so a caller setting any variable
        // sees success while nothing changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives during
        // binding sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String matchComment = null;
        String leagueComment = null;
        int textColorMain = 0;
        int colorSportItem = 0;
        int colorBackgroundCard = 0;
        int textColorAccent = 0;

        if ((dirtyFlags & 0x1L) != 0) {

            SportTranslationsData sportTranslationsData = TranslationsPrefService.getSportTranslations();
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            // Missing translations leave both texts null and a missing theme leaves every colour
            // at 0, which setCardBackgroundColor treats as fully transparent.
            if (sportTranslationsData != null) {
                matchComment = sportTranslationsData.getMatchComment();
                leagueComment = sportTranslationsData.getLeagueComment();
            }

            if (colorTheme != null) {
                textColorMain = colorTheme.getTextColor();
                colorSportItem = colorTheme.getTextTint();
                colorBackgroundCard = colorTheme.getPrimaryTone();
                textColorAccent = colorTheme.getAccentColor();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindings.setTint(this.dragHandle, colorSportItem);
            ViewBindings.setTextColorRes(this.titleView, textColorAccent, false);
            TextViewBindingAdapter.setText(this.subtitleView, matchComment);
            ViewBindings.setTextColorRes(this.subtitleView, textColorMain, false);
            this.card.setCardBackgroundColor(colorBackgroundCard);
            ViewBindings.setTextColorRes(this.infoView, textColorAccent, false);
            TextViewBindingAdapter.setText(this.footnoteView, leagueComment);
            ViewBindings.setTextColorRes(this.footnoteView, textColorMain, false);
            ViewBindings.setTint(this.iconView, textColorAccent);
        }
    }
}
