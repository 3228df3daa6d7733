package com.selvetia.app.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k_2;
import androidx.recyclerview.widget.r_2;
import androidx.recyclerview.widget.x_2;

import app.util4.DimensionUtils;

import com.selvetia.app.managers.layout.CenterZoomLayoutManager;
import com.selvetia.data.constants.SportPeriodType;
import com.selvetia.data.constants.SportType;
import com.selvetia.melbetgh.R;

public abstract class RecyclerViewDecorations {

    /**
     * Adds horizontal and vertical dividers to the RecyclerView with sport and period-specific logic.
     *
     * @param recyclerView Target RecyclerView
     * @param context Context for loading drawables
     * @param periodId Current period ID
     * @param sportId Current sport ID
     */
    public static void addDividers(
            RecyclerView recyclerView,
            Context context,
            int periodId,
            int sportId
    ) {
        k_2 horizontalDivider = new k_2(context, RecyclerView.VERTICAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.z_2 state) {
                int position = parent.k0(view);
                // Only for football outside PlayerFootball or basketball outside
                // CornersOrPlayerBasketball; then offsets are cleared for every item when
                // state.b() is at most 3, else the last two. Example: state.b() of 6 clears
                // positions 4 and 5.
                if (((periodId != SportPeriodType.PlayerFootball.getPeriodId() && sportId == SportType.FOOTBALL.getId()) ||
                        (periodId != SportPeriodType.CornersOrPlayerBasketball.getPeriodId() && sportId == SportType.BASKETBALL.getId())) &&
                        (position == state.b() - 1 || state.b() <= 3 || state.b() > 3 && position == state.b() - 2)) {
                    outRect.setEmpty();
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        };

        k_2 verticalDivider = new k_2(context, RecyclerView.HORIZONTAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.z_2 state) {
                int position = parent.k0(view);
                // The last position never gets an offset, and above 3 items every odd position is
                // cleared too. Example: state.b() of 6 clears positions 1, 3 and 5.
                if (position == state.b() - 1 || (state.b() > 3 && position % 2 == 1)) {
                    outRect.setEmpty();
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        };

        Drawable horizontalDividerDrawable = w5.b_2.e(context, R.drawable.divider_horizontal);
        Drawable verticalDividerDrawable = w5.b_2.e(context, R.drawable.divider_vertical_1);

        // A null drawable lookup is skipped, so setDrawable is never passed null.
        if (horizontalDividerDrawable != null) {
            horizontalDivider.setDrawable(horizontalDividerDrawable);
        }
        if (verticalDividerDrawable != null) {
            verticalDivider.setDrawable(verticalDividerDrawable);
        }

        recyclerView.j(horizontalDivider);
        recyclerView.j(verticalDivider);
    }

    /**
     * Adds only the HORIZONTAL decoration, with no sport or position rules.
     */
    public static void addDividerWithDrawable(RecyclerView recyclerView, Context context, Integer dividerDrawableRes) {
        k_2 verticalDivider = new k_2(context, RecyclerView.HORIZONTAL);

        Drawable dividerDrawable = w5.b_2.e(context, dividerDrawableRes);
        if (dividerDrawable != null) {
            verticalDivider.setDrawable(dividerDrawable);
        }

        recyclerView.j(verticalDivider);
    }

    public static void addHorizontalDivider(RecyclerView recyclerView, Context context) {
        k_2 verticalDivider = new k_2(context, RecyclerView.VERTICAL);
        Drawable dividerDrawable = w5.b_2.e(context, R.drawable.divider_horizontal);
        if (dividerDrawable != null) {
            verticalDivider.setDrawable(dividerDrawable);
        }

        recyclerView.j(verticalDivider);
    }

    /**
     * Attaches a snap helper to the RecyclerView.
     */
    public static void addSnapHelper(RecyclerView recyclerView) {
        new x_2().b(recyclerView);
    }

    /**
     * Returns the screen width less a fixed horizontal margin.
     */
    public static int getItemWidth(Context context) {
        // The result is not clamped, so a screen narrower than the margins gives zero or a
        // negative width. Example: a width of 1080 with 72 of margin gives 1008.
        int horizontalMargins = DimensionUtils.toPx(24);
        int screenWidth = ViewUtils.getScreenWidth(context);

        return screenWidth - horizontalMargins;
    }

    /**
     * Setup for center-zoomed RecyclerView with SnapHelper
     */
    public static void setupCenterZoomList(RecyclerView recyclerView, RecyclerView.h_2 adapter) {
        // Clears any fling listener left from an earlier setup before the helper below is
        // attached.
        recyclerView.setOnFlingListener(null);
        // Lets items draw into the padding, so the neighbours of the centred item stay visible.
        recyclerView.setClipToPadding(false);
        recyclerView.setAdapter(adapter);

        CenterZoomLayoutManager layoutManager = new CenterZoomLayoutManager(
                recyclerView.getContext(),
                RecyclerView.HORIZONTAL,
                false
        );
        recyclerView.setLayoutManager(layoutManager);

        new r_2().b(recyclerView);
    }
}
