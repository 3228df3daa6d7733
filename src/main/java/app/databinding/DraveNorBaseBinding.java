package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.skydoves.androidveil.VeilRecyclerFrameView;

/**
 * Base binding of the bet history screen: the date list, the bets, the empty state and the retry button.
 */
public abstract class DraveNorBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView betHistoryEmptyImg;

    @NonNull
    public final Group betHistoryEmptyState;

    @NonNull
    public final TextView textEmpty;

    @NonNull
    public final RecyclerView dateRecycle;

    @NonNull
    public final MaterialButton buttonRetry;

    @NonNull
    public final VeilRecyclerFrameView rvBetHistory;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    protected DraveNorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView betHistoryEmptyImg,
            Group betHistoryEmptyState,
            TextView textEmpty,
            RecyclerView dateRecycle,
            MaterialButton buttonRetry,
            VeilRecyclerFrameView rvBetHistory,
            SwipeRefreshLayout swipeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.betHistoryEmptyImg = betHistoryEmptyImg;
        this.betHistoryEmptyState = betHistoryEmptyState;
        this.textEmpty = textEmpty;
        this.dateRecycle = dateRecycle;
        this.buttonRetry = buttonRetry;
        this.rvBetHistory = rvBetHistory;
        this.swipeLayout = swipeLayout;
    }
}
