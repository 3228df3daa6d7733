/*
 * Lets one child, the surface, be dragged sideways with a ViewDragHelper while the drag view set
 * through addDragView follows it. Touches reach the helper only once a drag view is set. The
 * helper's callback clamps the surface between 0 and openLeft, stores the offset in surfaceLeft,
 * re-places the menu, and on release settles to open or closed. open and close start the same
 * settle animation, which computeScroll keeps stepping. onLayout reapplies surfaceLeft, so a
 * relayout does not snap the surface back.
 */
package com.selvetia.app.base.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose surface (the child that is not the drag view) slides aside to reveal the drag view,
 * a menu, at one edge. PullOut moves the menu in beside the surface; LayDown leaves the menu in
 * place under it. The menu listener hears each time the menu opens, so a list can close the one
 * it opened before.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode { LayDown, PullOut }

    public enum DragEdge { Left, Right }

    public interface OnMenuStateListener {
        void onSwipeMenuStateChanged(SwipeLayout layout);

        /** Forgets the open menu without closing it. */
        void reset();
    }

    private final ViewDragHelper dragHelper;
    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge dragEdge = DragEdge.Right;
    private View dragView;
    private OnMenuStateListener menuStateListener;
    /**
     * Surface offset last reported by the drag; 0 means closed.
     */
    private int surfaceLeft;
    /**
     * Last requested state, so the listener fires only on a change from closed to open.
     */
    private boolean opened;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        requestLayout();
    }

    public void addDragView(DragEdge edge, View view) {
        this.dragEdge = edge;
        this.dragView = view;
        requestLayout();
    }

    public void setOnMenuStateListener(OnMenuStateListener listener) {
        this.menuStateListener = listener;
    }

    public void open() {
        settleTo(openLeft());
    }

    public void close() {
        settleTo(0);
    }

    private View surface() {
        // Searches from the topmost child down for the first child that is not the drag view; null
        // if there is none.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != dragView) {
                return child;
            }
        }
        return null;
    }

    /** Surface offset when the menu is fully shown: negative for a right-edge menu. */
    private int openLeft() {
        int width = dragView == null ? 0 : dragView.getWidth();
        // Example: a 120 px menu on the right gives -120, and on the left +120. No drag view, or
        // one not yet measured, gives 0, so open acts like close.
        return dragEdge == DragEdge.Right ? -width : width;
    }

    private void settleTo(int left) {
        View surface = surface();
        if (surface == null) {
            return;
        }
        // The invalidate starts computeScroll, which drives the rest of the slide.
        if (dragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        setOpened(left != 0);
    }

    private void setOpened(boolean value) {
        boolean wasOpened = opened;
        opened = value;
        if (value && !wasOpened && menuStateListener != null) {
            menuStateListener.onSwipeMenuStateChanged(this);
        }
    }

    /** Places the menu beside the surface (PullOut) or at its own edge under it (LayDown). */
    private void placeDragView() {
        View surface = surface();
        if (dragView == null || surface == null) {
            return;
        }
        int width = dragView.getWidth();
        int left;
        if (dragEdge == DragEdge.Right) {
            // Example: a 360 px row has a 120 px menu and the surface at -120. PullOut puts the
            // menu at the surface's right edge, 240. LayDown always puts it at 360 - 120 = 240,
            // whatever the drag.
            left = showMode == ShowMode.PullOut ? surface.getRight() : getWidth() - width;
        } else {
            left = showMode == ShowMode.PullOut ? surface.getLeft() - width : 0;
        }
        // offsetLeftAndRight moves by a delta, so subtracting the current left lands the menu
        // exactly at left.
        dragView.offsetLeftAndRight(left - dragView.getLeft());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = surface();
        if (surface != null) {
            // super.onLayout puts children back at their gravity place, so the stored offset is
            // applied again here.
            surface.offsetLeftAndRight(surfaceLeft - surface.getLeft());
        }
        placeDragView();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragView != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Consuming every event keeps the rest of the gesture coming to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return dragView != null && child == surface();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return dragView == null ? 0 : dragView.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int open = openLeft();
            // Clamps left into [open, 0] or [0, open], whichever range holds. With open -120, a
            // drag to -200 stops at -120 and one to 30 stops at 0.
            return Math.max(Math.min(0, open), Math.min(Math.max(0, open), left));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            surfaceLeft = left;
            placeDragView();
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int open = openLeft();
            // A fling towards the menu side opens it; otherwise it opens past half its width.
            boolean flingOpen = open < 0 ? xvel < 0 : xvel > 0;
            boolean pastHalf = Math.abs(surfaceLeft) > Math.abs(open) / 2;
            // Example: open is -120 and the surface is released at -70 with no velocity; 70 > 60,
            // so it opens. Any non-zero velocity decides by its direction alone.
            int target = (xvel != 0 ? flingOpen : pastHalf) ? open : 0;
            dragHelper.settleCapturedViewAt(target, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            setOpened(target != 0);
        }
    }
}
