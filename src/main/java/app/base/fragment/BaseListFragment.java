/*
 * Base for list screens. It sets a vertical LinearLayoutManager on a given RecyclerView and can
 * add two things to it: a scroll listener that asks for more items once the last item is on
 * screen, and a fade-and-slide layout animation. It keeps the configured view so that adapters can
 * be attached later, so setupRecyclerView has to run before setRecyclerAdapter. While the
 * pull-to-refresh spinner is refreshing, it skips activity progress updates.
 */
package app.base.fragment;

import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseListFragment<B extends ViewDataBinding> extends BaseViewModelFragment<B> implements SwipeRefreshLayout.OnRefreshListener {

    protected int currentPage = 1;

    protected RecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set when the scroll listener asks for more items. While it is true, further scroll events
     * request nothing.
     */
    private boolean isLoadingMore;

    public BaseListFragment() {
    }

    private void loadPage(int page) {}

    /**
     * Each row fades in from transparent over 2000 ms. At the same time it slides down over 100 ms
     * from one of its own heights above its slot. The 0.5 delay is a fraction of the animation
     * duration and staggers the start of each row.
     */
    private void applyListAnimation(@NonNull RecyclerView recyclerView) {
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(2000);
        set.addAnimation(animation);

        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(100);
        set.addAnimation(animation);
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        recyclerView.setLayoutAnimation(controller);
    }

    @Override
    protected void setActivityProgress(boolean isLoading) {
        // When the swipe layout is refreshing, activity progress is left untouched. With no
        // swipe layout, the call always goes to the activity.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            return;
        }
        super.setActivityProgress(isLoading);
    }

    @Override
    public void onRefresh() {
    }

    /**
     * The adapter is dropped with a log entry if setupRecyclerView has not stored a list yet.
     */
    protected void setRecyclerAdapter(RecyclerView.Adapter adapter) {
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        } else {
            Log.e("List Fragment: ", "Error: The recycler view does not initialized yet, please set up the recycler view first.");
        }
    }

    /**
     * A null view changes nothing and leaves the stored list unset. Despite its name,
     * isSwipeEnable only controls whether the pagination scroll listener is added.
     */
    protected void setupRecyclerView(RecyclerView recyclerView, boolean isSwipeEnable, boolean needAnimation) {
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            if (isSwipeEnable) {
                recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager));
            }
            if (needAnimation) {
                applyListAnimation(recyclerView);
            }

            this.recyclerView = recyclerView;
        }
    }

    private final class PaginationScrollListener extends RecyclerView.OnScrollListener {

        private final LinearLayoutManager layoutManager;

        private PaginationScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Upward or sideways scrolls (dy <= 0) never trigger a load.
            if (dy > 0) { //check for scroll down
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                if (!isLoadingMore) {
                    // The load triggers once the last item is visible. For example, 10 visible
                    // children starting at position 30 in a list of 40 items gives 40 <= 30 + 10,
                    // so the call runs with the item count, 40, as its argument.
                    if (totalItemCount <= (pastVisibleItems + visibleItemCount)) {
                        isLoadingMore = true;
                        BaseListFragment.this.loadPage(totalItemCount);
                    }
                }
            }
        }
    }
}
