/*
 * Binds a finished-matches section: a heading from the stored sport translations plus text, card
 * and divider colours from the current sport theme. Nothing is observed and no variables are
 * accepted. The single dirty bit 1 is set only by invalidateAll, and each rebind re-reads the
 * translations and colours from their static sources.
 */
package app.databinding;

import app.binding.views.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FinishedMatchesBinding extends FavoriteTeamMatchesCompletedBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private final CardView cardView;
    private final TextView titleText;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // These three views are located by resource id instead of a binding tag. They land at
        // indices 6, 7 and 8 of the nine-slot array, so the constructor has no tag to clear on
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finished_matches_tournament_view, 6);
        sViewsWithIds.put(R.id.finished_matches_tournament_img, 7);
        sViewsWithIds.put(R.id.finished_matches_rv, 8);
    }

    public FinishedMatchesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FinishedMatchesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[8],
                (TextView) bindings[1],
                (AppCompatImageView) bindings[7],
                (TextView) bindings[3],
                (View) bindings[6],
                (View) bindings[4]);
                // Only tag-mapped views are cleared; the views located by id through sViewsWithIds
                // are left untouched.
                this.teamNameText.setTag(null);
                this.scoreText.setTag(null);
                this.bottomDivider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[2];
        this.cardView.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs the single bit. That is enough because bit 1 is the only bit
            // executeBindings checks.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock, so a new invalidation during binding is not lost and
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SportTranslationsData sportTranslations = null;
        ColorTheme sportColors = null;
        String teamPageFinishedMatches = null;
        int sportColorsTextColor = 0;
        int sportColorsGreyTone = 0;
        int sportColorsBlueTone3 = 0;
        
        if ((dirtyFlags & 1L) != 0) {

            sportTranslations = TranslationsPrefService.getSportTranslations();
            sportColors = ThemeWrapper.getSportColors();
            if ((dirtyFlags & 1L) != 0) {
                // Missing translations leave the heading null, which clears the text.
                if (sportTranslations != null) {
                    // read sportTranslations.getTeamPageFinishedMatches()
                    teamPageFinishedMatches = sportTranslations.getTeamPageFinishedMatches();
                }
                // A missing theme leaves every colour at 0, and those zeros are still applied
                // below.
                if (sportColors != null) {
                    sportColorsTextColor = sportColors.getPlaceBetTone13();
                    sportColorsGreyTone = sportColors.getGreyTone();
                    sportColorsBlueTone3 = sportColors.getWhiteTone10();
                }
            }
        }
        if ((dirtyFlags & 1L) != 0) {
            TextViewBindingAdapter.setText(this.teamNameText, teamPageFinishedMatches);
            // The same theme colour goes to all three text views, so they change together when the
            // theme changes.
            ViewBindings.setTextColorRes(this.teamNameText, sportColorsBlueTone3, false);
            ViewBindings.setTextColorRes(this.scoreText, sportColorsBlueTone3, false);
            ViewBindings.setBackgroundColorValue(this.bottomDivider, sportColorsGreyTone);
            this.cardView.setCardBackgroundColor(sportColorsTextColor);
            ViewBindings.setTextColorRes(this.titleText, sportColorsBlueTone3, false);
        }
    }
}
