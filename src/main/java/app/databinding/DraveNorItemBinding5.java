/*
 * Applies sport theme colors and one translated label to an item card. Of its 15 binding slots,
 * eleven are found by view id through VIEW_IDS and the rest by layout tag. No layouts are included
 * and no fields are observed. invalidateAll sets bit 1, and executeBindings then reads the
 * translations and theme once. It sets the card background, the icon background, the amount title
 * text and the result text color.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public class DraveNorItemBinding5 extends DraveNorItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 4 to 14 are filled by view id; slots 0 to 3 come from tags on the views.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cl_bet_history, 4);
        VIEW_IDS.put(R.id.tv_bet_type, 5);
        VIEW_IDS.put(R.id.status_card, 6);
        VIEW_IDS.put(R.id.tv_bet_status, 7);
        VIEW_IDS.put(R.id.status_info, 8);
        VIEW_IDS.put(R.id.tv_date_and_time, 9);
        VIEW_IDS.put(R.id.iv_cancel, 10);
        VIEW_IDS.put(R.id.tv_team_names, 11);
        VIEW_IDS.put(R.id.total_odds_text, 12);
        VIEW_IDS.put(R.id.tv_factor_range, 13);
        VIEW_IDS.put(R.id.tv_bet_amount, 14);
    }

    private final MaterialCardView cardView;

    private long mDirtyFlags = -1L;

    public DraveNorItemBinding5(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                15,
                INCLUDES,
                VIEW_IDS));
    }

    private DraveNorItemBinding5(DataBindingComponent component, View view, Object[] bindings) {
        // The 0 declares no observed local fields, which is why onFieldChange always returns
        // false.
        super(
                component,
                view,
                0,
                (ConstraintLayout) bindings[4],
                (AppCompatImageView) bindings[10],
                (ImageView) bindings[1],
                (MaterialCardView) bindings[6],
                (ImageView) bindings[8],
                (TextView) bindings[12],
                (TextView) bindings[2],
                (TextView) bindings[14],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[13],
                (TextView) bindings[11]);

        // The root card, slot 0, is held in this class rather than passed to the base class.
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        iconView.setTag(null);
        amountTitle.setTag(null);
        resultText.setTag(null);

        setRootTag(view);
        // Runs last so that every view field is assigned before the first binding pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the single flag in use, so invalidation sets it outright rather than OR-ing
            // it in.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so an invalidateAll racing with this pass sets the
        // bit again for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String toolbarEventType = null;
        int toolbarTextColor = 0;
        int toolbarTextColor2 = 0;
        int toolbarTextColor3 = 0;
        if ((dirtyFlags & 0B000000001L) != 0L) {
            SportTranslationsData data = TranslationsPrefService.getSportTranslations();
            ColorTheme item = ThemeWrapper.getSportColors();
            // A null translations object leaves amountTitle text null; a null theme applies 0 for
            // all three colors.
            if (data != null) {
                toolbarEventType = data.getDraveNorAmount();

            }
            if (item != null) {
                toolbarTextColor = item.getSportTone3();
                toolbarTextColor2 = item.getSuccess();
                toolbarTextColor3 = item.getGreyTone();

            }
        }
        if ((dirtyFlags & 0B000000001L) != 0L) {
            // Example: with a theme present, cardView gets the greyTone color, iconView the
            // sportTone3 background and resultText the success text color.
            this.cardView.setCardBackgroundColor(toolbarTextColor3);
            ViewBindings.setBackgroundColorValue(this.iconView, toolbarTextColor);
            TextViewBindingAdapter.setText(this.amountTitle, toolbarEventType);
           ViewBindings.setTextColorRes(this.resultText, toolbarTextColor2, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags are the only pending state, since there is no child binding to ask.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
