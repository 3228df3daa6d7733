/*
 * Holds final references to the views of one swipeable list row, including a nested TabListBinding
 * for market odds. It also holds the bindable values (stake, match, status text, label, hint,
 * initial factor and several visibility and selection flags) that a subclass reads when binding.
 * No setters or inflate methods are declared, so views and values reach this class only through a
 * subclass and its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.HighlightTextView;
import com.selvetia.app.base.view.widgets.StakeText;
import com.selvetia.app.base.view.widgets.SwipeLayout;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;

public abstract class JalveDorItemBinding7 extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final View separator;
    public final TextView subtitleText;
    public final LinearLayoutCompat actionsLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconView;
    public final ImageView logoImage;
    public final FrameLayout overlayFrame;
    public final AppCompatImageView deleteIcon;
    public final LinearLayout bottomLayout;
    public final SwipeLayout swipeLayout;
    /**
     * marketOdds is the binding of an included layout, so its views are reached through its own
     * fields rather than directly from this class.
     */
    public final TabListBinding marketOdds;
    public final HighlightTextView highlightText;
    public final StakeText stakeText;
    public final TextView amountText;
    public final TextView winText;
    public final View bottomDivider;

    /**
     * stake and match only hold model objects here; any update of the views from them happens in a
     * subclass.
     */
    protected Stake stake;

    protected String statusText;

    protected Match match;

    /**
     * taxesVisible and initialFactor are boxed, so null is possible and distinct from false or 0.0. String and
     * object fields also start as null.
     */
    protected Boolean taxesVisible;

    protected String label;

    protected Double initialFactor;

    protected String hint;

    /**
     * cashOutVisible, selected and previousFactorVisible are primitive booleans, so they start as false and can never
     * be null.
     */
    protected boolean cashOutVisible;

    protected boolean selected;

    protected boolean previousFactorVisible;

    /**
     * Views are passed positionally, and many share a type, such as the several TextViews, so
     * swapping two of them would compile but wire the wrong views.
     */
    protected JalveDorItemBinding7(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout rootLayout,
            TextView titleText,
            View separator,
            TextView subtitleText,
            LinearLayoutCompat actionsLayout,
            ConstraintLayout contentLayout,
            AppCompatImageView iconView,
            ImageView logoImage,
            FrameLayout overlayFrame,
            AppCompatImageView deleteIcon,
            LinearLayout bottomLayout,
            SwipeLayout swipeLayout,
            TabListBinding marketOdds,
            HighlightTextView highlightText,
            StakeText stakeText,
            TextView amountText,
            TextView winText,
            View bottomDivider
    ) {
        // The super call comes first and registers the root view and the observed-field count;
        // then every view field is assigned once in parameter order.
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.separator = separator;
        this.subtitleText = subtitleText;
        this.actionsLayout = actionsLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.logoImage = logoImage;
        this.overlayFrame = overlayFrame;
        this.deleteIcon = deleteIcon;
        this.bottomLayout = bottomLayout;
        this.swipeLayout = swipeLayout;
        this.marketOdds = marketOdds;
        this.highlightText = highlightText;
        this.stakeText = stakeText;
        this.amountText = amountText;
        this.winText = winText;
        this.bottomDivider = bottomDivider;
    }
}
