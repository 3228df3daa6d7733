package com.selvetia.app.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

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
        DividerItemDecoration horizontalDivider = new DividerItemDecoration(context, RecyclerView.VERTICAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Only for football outside PlayerFootball or basketball outside
                // CornersOrPlayerBasketball; then offsets are cleared for every item when
                // state.getItemCount() is at most 3, else the last two. Example: state.getItemCount() of 6 clears
                // positions 4 and 5.
                if (((periodId != SportPeriodType.PlayerFootball.getPeriodId() && sportId == SportType.FOOTBALL.getId()) ||
                        (periodId != SportPeriodType.CornersOrPlayerBasketball.getPeriodId() && sportId == SportType.BASKETBALL.getId())) &&
                        (position == state.getItemCount() - 1 || state.getItemCount() <= 3 || state.getItemCount() > 3 && position == state.getItemCount() - 2)) {
                    outRect.setEmpty();
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        };

        DividerItemDecoration verticalDivider = new DividerItemDecoration(context, RecyclerView.HORIZONTAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // The last position never gets an offset, and above 3 items every odd position is
                // cleared too. Example: state.getItemCount() of 6 clears positions 1, 3 and 5.
                if (position == state.getItemCount() - 1 || (state.getItemCount() > 3 && position % 2 == 1)) {
                    outRect.setEmpty();
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        };

        Drawable horizontalDividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_horizontal);
        Drawable verticalDividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_vertical_1);

        // A null drawable lookup is skipped, so setDrawable is never passed null.
        if (horizontalDividerDrawable != null) {
            horizontalDivider.setDrawable(horizontalDividerDrawable);
        }
        if (verticalDividerDrawable != null) {
            verticalDivider.setDrawable(verticalDividerDrawable);
        }

        recyclerView.addItemDecoration(horizontalDivider);
        recyclerView.addItemDecoration(verticalDivider);
    }

    /**
     * Adds only the HORIZONTAL decoration, with no sport or position rules.
     */
    public static void addDividerWithDrawable(RecyclerView recyclerView, Context context, Integer dividerDrawableRes) {
        DividerItemDecoration verticalDivider = new DividerItemDecoration(context, RecyclerView.HORIZONTAL);

        Drawable dividerDrawable = ContextCompat.getDrawable(context, dividerDrawableRes);
        if (dividerDrawable != null) {
            verticalDivider.setDrawable(dividerDrawable);
        }

        recyclerView.addItemDecoration(verticalDivider);
    }

    public static void addHorizontalDivider(RecyclerView recyclerView, Context context) {
        DividerItemDecoration verticalDivider = new DividerItemDecoration(context, RecyclerView.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_horizontal);
        if (dividerDrawable != null) {
            verticalDivider.setDrawable(dividerDrawable);
        }

        recyclerView.addItemDecoration(verticalDivider);
    }

    /**
     * Attaches a snap helper to the RecyclerView.
     */
    public static void addSnapHelper(RecyclerView recyclerView) {
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    /**
     * Returns the screen width less a fixed horizontal margin.
     */
    public static int getItemWidth(Context context) {
        // The result is not clamped, so a screen narrower than the margins gives zero or a
        // negative width. Example: a width of 1080 with 72 of margin gives 1008.
        int horizontalMargins = DimensionUtils.dpToPx(24);
        int screenWidth = ViewUtils.getScreenWidth(context);

        return screenWidth - horizontalMargins;
    }

    /**
     * Setup for center-zoomed RecyclerView with SnapHelper
     */
    public static void setupCenterZoomList(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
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

        new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }
}
