package com.selvetia.app.managers.layout;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scales and fades each child by the distance from its center to the viewport center, along the
 * current orientation.
 */
public final class CenterZoomLayoutManager extends LinearLayoutManager {
    /**
     * Creates a vertical LinearLayoutManager
     *
     * @param context Current context, will be used to access resources.
     */
    public CenterZoomLayoutManager(@NonNull Context context) {
        super(context);
    }

    /**
     * @param context       Current context, will be used to access resources.
     * @param orientation   Layout orientation. Should be {@link #HORIZONTAL} or {@link
     *                      #VERTICAL}.
     * @param reverseLayout When set to true, layouts from end to start.
     */
    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Applies a scale transformation to child views based on their distance from the center of the viewport.
     * This creates a centered zoom effect.
     */
    private void applyScaleToChildren() {
        if (getOrientation() == HORIZONTAL) {
            float mid = getWidth() / 2.0f;
            // Children farther than 95% of the half extent are clamped, so the smallest scale is
            // 0.9.
            float maxDistance = 0.95f * mid;
            float scale;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != null) {
                    float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
                    // Example: width 1000 gives mid 500 and maxDistance 475. A child centered at
                    // 737.5 is 237.5 away, so its scale is 0.95.
                    float distance = Math.min(maxDistance, Math.abs(mid - childMid));

                    // Calculate scale based on a linear function:
                    // scale = 1 - (0.1 / maxDistance) * distance
                    scale = distance * (0.9f - 1.0f) / maxDistance + 1.0f;

                    setChildScale(child, scale);
                }
            }
        } else {
            float mid = getHeight() / 2.0f;
            float maxDistance = 0.95f * mid;
            float scale;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != null) {
                    float childMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
                    float distance = Math.min(maxDistance, Math.abs(mid - childMid));

                    // Calculate scale based on a linear function:
                    // scale = 1 - (0.1 / maxDistance) * distance
                    scale = distance * (0.9f - 1.0f) / maxDistance + 1.0f;
                    setChildScale(child, scale);
                }
            }
        }
    }

    /**
     * Sets the scale of a view.
     *
     * @param child The view to be scaled.
     * @param scale The scale factor to apply.
     */
    private void setChildScale(View child, float scale) {
        // Width is boosted by 10% and capped at 1. A scale of 0.9 gives scaleX 0.99, and any scale
        // of 0.91 or more gives scaleX 1. Alpha drops to scale * 0.7 below 0.95, so 0.9 becomes
        // 0.63, and it jumps sharply at that threshold.
        float temp = scale * 1.1f;
        child.setScaleX(temp < 1 ? temp : 1);
        child.setScaleY(scale);
        child.setAlpha(scale < 0.95 ? scale * 0.7f : scale);
    }

    /**
     * Overrides the horizontal scrolling to apply the center zoom effect.
     *
     * @param dx       The distance in pixels to scroll.
     * @param recycler The recycler for the view.
     * @param state    The state of the RecyclerView.
     * @return The number of pixels actually scrolled.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // Scaling runs before super scrolls, so it reflects child positions from before this
            // scroll step.
            applyScaleToChildren();
            return super.scrollHorizontallyBy(dx, recycler, state);
        }
        // In the other orientation the manager reports that no pixels were scrolled.
        return 0;
    }

    /**
     * Overrides the vertical scrolling to apply the center zoom effect.
     *
     * @param dy       The distance in pixels to scroll.
     * @param recycler The recycler for the view.
     * @param state    The state of the RecyclerView.
     * @return The number of pixels actually scrolled.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == LinearLayoutManager.VERTICAL) {
            applyScaleToChildren();
            return super.scrollVerticallyBy(dy, recycler, state);
        }
        return 0;
    }

    /**
     * Overrides the child layout to apply the center zoom effect.
     *
     * @param recycler The recycler for the view.
     * @param state    The state of the RecyclerView.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Runs after super so that children are already laid out and their decorated bounds are
        // current.
        applyScaleToChildren();
    }
}
