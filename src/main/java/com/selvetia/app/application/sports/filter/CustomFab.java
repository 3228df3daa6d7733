/*
 * Provides a fixed-size filter button whose look switches between a normal and a highlighted
 * state. Every constructor funnels into init, which sets size, placement, background, scaling and
 * clickability. Afterwards setCurrent swaps the background, scale and icon tint when the button
 * becomes, or stops being, the selected one. The icon id is stored and read back by callers
 * through its getter.
 */
package com.selvetia.app.application.sports.filter;

import androidx.core.graphics.drawable.DrawableCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.selvetia.melbetgh.R;

import app.util4.DimensionUtils;

import androidx.core.content.ContextCompat;

public final class CustomFab extends AppCompatImageView {

    private int icon;
    private int myTag;
    private float animYPos;

    public CustomFab(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomFab(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFab(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int fabSize = DimensionUtils.dpToPx(45);
        // Width and height come from the same value, so the button is square. These params assume
        // a FrameLayout parent, where the gravity anchors the button at the bottom centre.
        FrameLayout.LayoutParams parameters = new FrameLayout.LayoutParams(fabSize, fabSize);
        parameters.gravity = Gravity.BOTTOM | Gravity.CENTER;
        parameters.setMarginStart(DimensionUtils.dpToPx(10));
        setLayoutParams(parameters);
        setBackgroundResource(R.drawable.sports_filter_shape);
        // This runs while icon still holds its field default of 0. setIcon later only stores a new
        // id and does not reapply it here.
        setImageResource(this.icon);
        setScaleType(ScaleType.CENTER_INSIDE);
        setClickable(true);
        setFocusable(true);
    }

    public int getIcon() {
        return this.icon;
    }

    public int getMyTag() {
        return this.myTag;
    }

    public void setAnimYPos(float animYPos) {
        this.animYPos = animYPos;
    }

    public void setCurrent(boolean isCurrent) {
        if (isCurrent) {
            // The 1.1 scale enlarges the selected button by ten percent. The else branch restores
            // the scale to 1.
            setScaleX(1.1f);
            setScaleY(1.1f);
            setBackgroundResource(R.drawable.circular_secondary_color_shape);
            Drawable drawable = getDrawable();
            drawable = DrawableCompat.wrap(drawable);
            // mutate gives this view its own drawable state, so the tint is not shared with other
            // users of the same resource drawable.
            drawable = drawable.mutate();
            DrawableCompat.setTint(
                    drawable,
                    ContextCompat.getColor(getContext(), R.color.sport_filter_selected_item_color)
            );
        } else {
            setScaleX(1f);
            setScaleY(1f);
            setBackgroundResource(R.drawable.sports_filter_shape);
            Drawable drawable = getDrawable();
            drawable = DrawableCompat.wrap(drawable);
            drawable = drawable.mutate();
            DrawableCompat.setTint(
                    drawable,
                    ContextCompat.getColor(getContext(), R.color.sport_filter_item_color)
            );
        }
        // invalidate forces a redraw with the new background and tint, and requestLayout asks for
        // a fresh layout pass.
        invalidate();
        requestLayout();
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }


}
