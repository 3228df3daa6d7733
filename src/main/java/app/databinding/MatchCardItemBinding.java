/*
 * Binds a match card item built around a SwipeLayout, with buttons, text views, an icon, two
 * ConstraintLayouts and three bindings of nested layouts. It declares match, item position and
 * market variables but no setters or inflate methods, so creating and filling it is left to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetia.app.base.view.widgets.SwipeLayout;
import com.selvetia.app.model.websocket.data.response.Market;
import com.selvetia.app.model.websocket.data.response.Match;
import com.google.android.material.card.MaterialCardView;

public abstract class MatchCardItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton betButton;

    public final ImageButton infoButton;

    public final com.google.android.material.card.MaterialCardView cardView;

    /**
     * stakeBinding, oddsBinding and oddsSecondaryBinding are bindings of nested layouts rather
     * than views; the two odds bindings share the HighlightTextBinding2 type.
     */
    public final StakeViewBinding stakeBinding;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final HighlightTextBinding2 oddsBinding;

    public final HighlightTextBinding2 oddsSecondaryBinding;

    public final ConstraintLayout detailsLayout;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageButton expandButton;

    public final SwipeLayout swipeLayout;

    public final LinearLayout contentLayout;

    public final TextView timeText;

    /**
     * These three variables are never assigned in this class.
     */
    protected Match mMatch;

    protected int mItemPosition;

    protected Market mMarket;

    /**
     * Same-typed parameters map to fields purely by position: three ImageButtons, three TextViews,
     * two ConstraintLayouts and two HighlightTextBinding2s. A misordered call still compiles but
     * puts views in the wrong fields.
     */
    protected MatchCardItemBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageButton betButton,
        ImageButton infoButton,
        MaterialCardView cardView,
        StakeViewBinding stakeBinding,
        ConstraintLayout rootLayout,
        HighlightTextBinding2 oddsBinding,
        HighlightTextBinding2 oddsSecondaryBinding,
        ConstraintLayout detailsLayout,
        ImageView iconImage,
        TextView titleText,
        TextView subtitleText,
        ImageButton expandButton,
        SwipeLayout swipeLayout,
        LinearLayout contentLayout,
        TextView timeText
    ) {
        // The base constructor runs first with the component, root and local field count.
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.betButton = betButton;
        this.infoButton = infoButton;
        this.cardView = cardView;
        this.stakeBinding = stakeBinding;
        this.rootLayout = rootLayout;
        this.oddsBinding = oddsBinding;
        this.oddsSecondaryBinding = oddsSecondaryBinding;
        this.detailsLayout = detailsLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.expandButton = expandButton;
        this.swipeLayout = swipeLayout;
        this.contentLayout = contentLayout;
        this.timeText = timeText;
    }

}
