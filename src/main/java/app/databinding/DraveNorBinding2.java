/*
 * Binds a card whose background, stroke and title text come from the current theme and the stored
 * sport translations, and which embeds layout_bet_history through an included binding. The
 * constructor maps five tagged views, wires the included binding and calls invalidateAll, which
 * requests a rebind. executeBindings then checks flag bit 2 to apply the theme values, and it
 * always ends by running the included binding's pending work.
 */
package app.databinding;

import app.binding.views.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DraveNorBinding2 extends ItemDetailsHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final MaterialCardView cardView;

    private final LinearLayout container;

    private final MaterialTextView titleText;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with exactly 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Room for five binding slots, matching the five views mapBindings collects. Slot 1, the
        // container, receives the layout_bet_history include, whose binding lands at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);

        sIncludes.setIncludes(1, new String[] { "layout_bet_history" }, new int[] { 4 },
                new int[] { R.layout.layout_bet_history });

        sViewsWithIds = null;
    }

    public DraveNorBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DraveNorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (DraveNorItemBinding) bindings[4], (FrameLayout) bindings[2]);

        // Ties the included layout's binding to this one so it is handled as part of this binding.
        setContainedBinding(includedBinding);

        cardView = (MaterialCardView) bindings[0];
        // Clears the tag mapBindings used to locate this view, now that the reference is held.
        cardView.setTag(null);

        container = (LinearLayout) bindings[1];
        container.setTag(null);

        titleText = (MaterialTextView) bindings[3];
        titleText.setTag(null);

        rootFrame.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DraveNorItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(DraveNorItemBinding viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bit such as 1 is dropped and only the
            // full-refresh bit 2 remains.
            mDirtyFlags = 2L;
        }

        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        boolean isLightMode = false;
        SportTranslationsData translations = null;
        ColorTheme colors = null;
        int backgroundColor = 0;
        float borderWidth = 0.0F;
        int borderColor = 0;
        int footerColor = 0;
        String bookCodeTitle = null;

        if ((dirtyFlags & 2L) != 0L) {
            isLightMode = ThemeWrapper.isLightMode();

            translations = TranslationsPrefService.getSportTranslations();

            colors = ThemeWrapper.getSportColors();

            if ((dirtyFlags & 2L) != 0L) {
                dirtyFlags |= isLightMode ? 8L : 4L;
            }

            // Light mode gets a stroke width of 1.0; dark mode gets 0, which removes the border.
            borderWidth = isLightMode ? 1.0F : 0.0F;

            // With no stored translations the title stays null and the text view is cleared.
            if (translations != null) {
                bookCodeTitle = translations.getCheckYourQrRegulatorKingrs();
            }

            // If no theme is available, all three colours stay 0, which is a fully transparent
            // ARGB value.
            if (colors != null) {
                footerColor = colors.getSportTone3();
                borderColor = colors.getMainTone5();

                backgroundColor = colors.getGreyTone();
            }
        }

        if ((dirtyFlags & 2L) != 0L) {
            cardView.setCardBackgroundColor(backgroundColor);

            ViewBindings.setCardStrokeWidth(cardView, borderWidth);

            ViewBindings.setCardStrokeColor(cardView, borderColor);

            TextViewBindingAdapter.setText(titleText, bookCodeTitle);

            ViewBindings.setBackgroundTintColor(rootFrame, footerColor);
        }

        // Runs outside the flag check, so the included binding gets its own pass even when this
        // one has nothing to apply.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
