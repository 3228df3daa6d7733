/*
 * Paints a tournament detail layout from the current sport color theme. The private constructor
 * maps eleven view slots, passes nine of them to GroupStageWinnersBinding2, keeps the root
 * ConstraintLayout and an inner FrameLayout itself, then schedules a rebind. executeBindings acts
 * only on dirty bit 2, which invalidateAll sets. It reads ThemeWrapper once, then applies text
 * colors, an image tint, a background, and card fill and stroke colors.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class SportTournamentDetailBinding2 extends GroupStageWinnersBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 9 and 10 come from these two ids and are passed up without their tags being
        // cleared, unlike slots 0 to 8.
        sViewsWithIds.put(R.id.points, 9);
        sViewsWithIds.put(R.id.prize_icon, 10);
    }

    /**
     * -1 marks every bit as pending until the constructor's invalidateAll narrows it to bit 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mRootFrame;
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    public SportTournamentDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SportTournamentDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[8]
                , (AppCompatImageView) bindings[7]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[9]
                , (AppCompatImageView) bindings[10]
                , (MaterialTextView) bindings[4]
                , (MaterialCardView) bindings[6]
                , (MaterialCardView) bindings[1]
        );

        titleText.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        mRootFrame = (FrameLayout) bindings[2];
        mRootFrame.setTag(null);
        subtitleText.setTag(null);
        iconView.setTag(null);
        valueText.setTag(null);
        countText.setTag(null);
        firstCard.setTag(null);
        secondCard.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit that executeBindings tests.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (57 == variableId) {
            setTournamentDetail((SportTournamentDetail) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only stores the detail in the inherited field. It neither registers for changes nor sets a
     * dirty bit, so the views are repainted only through invalidateAll.
     */
    public void setTournamentDetail(@Nullable SportTournamentDetail tournamentDetail) {
        this.tournamentDetail = tournamentDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int textButtonBase = 0;
        int textBtnBase2 = 0;
        int secondary = 0;
        int viewPagerSelected = 0;
        int divider = 0;
        int surfaceTone = 0;

        // If the theme is null, all six colors stay 0 and are still applied. As color ints, 0 is
        // fully transparent.
        if ((dirtyFlags & 2L) != 0) {
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            if (null != colorTheme) {
                textButtonBase = colorTheme.getButtonBase();
                // textBtnBase2 and divider both come from getTextShade, so the icon tint and the
                // value and count texts share that color.
                textBtnBase2 = colorTheme.getTextShade();
                secondary = colorTheme.getAccentColor();
                viewPagerSelected = colorTheme.getMainBorder();
                divider = colorTheme.getTextShade();
                surfaceTone = colorTheme.getSurfaceTone12();
            }
        }

        if ((dirtyFlags & 2L) != 0) {
            ViewBindings.setTextColorRes(titleText, textButtonBase, false);

            ViewBindings.setBackgroundColorValue(mRootFrame, surfaceTone);

            ViewBindings.setTextColorRes(subtitleText, textButtonBase, false);

            ViewBindings.setImageTint(iconView, textBtnBase2);

            ViewBindings.setTextColorRes(valueText, divider, false);
            ViewBindings.setTextColorRes(countText, divider, false);

            // The two cards swap roles. The first is filled with surfaceTone and outlined with the
            // accent color; the second is filled with the accent color and outlined with the main
            // border color.
            firstCard.setCardBackgroundColor(surfaceTone);
            ViewBindings.setCardStrokeColor(firstCard, secondary);

            ViewBindings.setCardStrokeColor(secondCard, viewPagerSelected);
            secondCard.setCardBackgroundColor(secondary);
        }
    }
}
