/*
 * Collects independent view helpers that keep no state between calls. They decode an image into a
 * fixed-size bitmap, read a view's screen position and the display width, report an adapter's
 * emptiness after range changes, and switch drag on an AppBarLayout.
 */
package com.selvetia.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ViewUtils {

    /**
     * Decodes a byte array into a scaled Bitmap.
     *
     * @param image The byte array representing the encoded image.
     * @return The scaled Bitmap, or a 1x1 bitmap when the array is null.
     **/
    public static Bitmap decodeScaledBitmap(byte[] image) {
        if (image == null) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        // Every decoded image is forced to 40 by 40 pixels regardless of its aspect ratio, with
        // filtering off.
        int maxBounds = 40;

        final Bitmap toScale = BitmapFactory.decodeByteArray(image, 0, image.length);

        return Bitmap.createScaledBitmap(toScale, maxBounds, maxBounds, false);
    }


    public static int getScreenY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // getLocationOnScreen fills x at index 0 and y at index 1.
        return location[1];
    }
    /**
     * Package-private; reads the width in pixels from the default display's metrics through the
     * window service.
     */
    static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    public interface EmptyStateListener {
        void onEmptyChanged(boolean isEmpty);
    }

    /**
     * The listener gets the current emptiness after every range notification, even when it hasn't
     * changed, and is not called at registration. notifyDataSetChanged goes to onChanged, which is
     * not overridden, so it does not reach the listener.
     */
    public static void observeEmptyState(RecyclerView.Adapter<?> adapter, EmptyStateListener listener) {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int positionStart, int itemCount) {
                listener.onEmptyChanged(adapter.getItemCount() == 0);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                listener.onEmptyChanged(adapter.getItemCount() == 0);
            }

            @Override public void onItemRangeInserted(int positionStart, int itemCount) {
                listener.onEmptyChanged(adapter.getItemCount() == 0);
            }

            @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                listener.onEmptyChanged(adapter.getItemCount() == 0);
            }

            @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
                listener.onEmptyChanged(adapter.getItemCount() == 0);
            }
        });
    }

    /**
     * The drag callback returns value, so true allows dragging and false blocks it; false also
     * expands the bar. The cast needs the bar to sit in a CoordinatorLayout, and when it has no
     * behavior the callback is skipped but the expansion still happens.
     */
    public static void setAppBarExpanded(boolean value, AppBarLayout binding) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return value;
                }
            });
        }
        if (Boolean.FALSE.equals(value)) {
            binding.setExpanded(true);
        }
    }
}
