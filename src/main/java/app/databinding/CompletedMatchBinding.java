/*
 * Colors a completed-match layout from the current sport theme. The constructor maps 11 views, six
 * of them by id, clears the binding tags on the tagged views and calls invalidateAll, which sets
 * dirty bit 1. executeBindings takes that bit, reads ThemeWrapper.getSportColors once, applies
 * text colors to three text views and sets a background color on scoresLayout. There are no
 * binding variables, so new colors need another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selvetia.melbetgh.R;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class CompletedMatchBinding extends DateFilterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill indexes 5 to 10 of the bindings array; indexes 0 to 4 are views tagged in
        // the layout.
        sViewsWithIds.put(R.id.completed_match_home_team_name, 5);
        sViewsWithIds.put(R.id.completed_match_away_team_name, 6);
        sViewsWithIds.put(R.id.completed_match_scores, 7);
        sViewsWithIds.put(R.id.completed_match_scroll_view, 8);
        sViewsWithIds.put(R.id.rightGradient, 9);
        sViewsWithIds.put(R.id.leftGradient, 10);
    }

    @NonNull
    private final ConstraintLayout headerLayout;
    @NonNull
    private final ConstraintLayout scoresLayout;
    private long mDirtyFlags = -1L;

    public CompletedMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CompletedMatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives views in its own parameter order, not in array order. A wrong
        // index binds another TextView silently when the types match, and fails the cast when they
        // differ.
        super(bindingComponent, root, 0
                , (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (ConstraintLayout) bindings[7], (HorizontalScrollView) bindings[8], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[9], (TextView) bindings[3]);
        this.secondText.setTag((Object) null);
        this.fourthText.setTag((Object) null);
        // headerLayout (index 0) and scoresLayout (index 1) are kept here rather than in the
        // superclass; only scoresLayout receives a theme value below.
        this.headerLayout = (ConstraintLayout) bindings[0];
        this.headerLayout.setTag((Object) null);
        this.scoresLayout = (ConstraintLayout) bindings[1];
        this.scoresLayout.setTag((Object) null);
        this.label.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int textColorValue = 0;
        int secondaryHeaderColor = 0;
        int scoresBgColor = 0;
        int textColor = 0;

        ColorTheme sportColors = null;
        // If the theme is null, all four colors stay 0 and are still applied in the next block.
        if ((dirtyFlags & 1L) != 0L) {
            sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                textColorValue = sportColors.getButtonBase();
                secondaryHeaderColor = sportColors.getGreyTone();
                scoresBgColor = sportColors.getWhiteTone10();
                textColor = sportColors.getTextShade();
            }
        }
        if ((dirtyFlags & 1) != 0) {
            // secondText uses whiteTone10, held in scoresBgColor. fourthText uses buttonBase.
            ViewBindings.setTextColorRes(this.secondText,scoresBgColor,false);
            ViewBindings.setTextColorRes(this.fourthText, textColorValue,false);
            // scoresLayout takes greyTone as its background, and label takes textShade.
            ViewBindings.setBackgroundColorValue(this.scoresLayout, secondaryHeaderColor);
            ViewBindings.setTextColorRes(this.label, textColor,false);
        }
    }
}
