/*
 * Gives a bet history row's fourteen views to the code that fills the row, as final public fields
 * set once by a generated subclass's constructor. The class is abstract and has no variables or
 * logic. Any text, icon or card state shown in the row is set by whoever holds the binding, not
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding of a bet history row: the bet type, amount, status, odds, teams and date texts, with the status card and icons.
 */
public abstract class DraveNorItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clBetHistory;

    @NonNull
    public final AppCompatImageView ivCancel;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialCardView statusCard;

    @NonNull
    public final ImageView statusInfo;

    @NonNull
    public final TextView totalOddsText;

    @NonNull
    public final TextView amountTitle;

    @NonNull
    public final TextView tvBetAmount;

    @NonNull
    public final TextView tvBetStatus;

    @NonNull
    public final TextView tvBetType;

    @NonNull
    public final TextView tvDateAndTime;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView tvFactorRange;

    @NonNull
    public final TextView tvTeamNames;

    /**
     * The three leading arguments go straight to ViewDataBinding, where localFieldCount is the
     * number of observables the subclass tracks. The fourteen views follow in a fixed order. The
     * nine TextViews from totalOddsText to tvTeamNames share a type, so two of them swapped in a
     * subclass's call still compile; the order here must match the subclass's casts.
     */
    protected DraveNorItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBetHistory,
            AppCompatImageView ivCancel,
            ImageView iconView,
            MaterialCardView statusCard,
            ImageView statusInfo,
            TextView totalOddsText,
            TextView amountTitle,
            TextView tvBetAmount,
            TextView tvBetStatus,
            TextView tvBetType,
            TextView tvDateAndTime,
            TextView resultText,
            TextView tvFactorRange,
            TextView tvTeamNames) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBetHistory = clBetHistory;
        this.ivCancel = ivCancel;
        this.iconView = iconView;
        this.statusCard = statusCard;
        this.statusInfo = statusInfo;
        this.totalOddsText = totalOddsText;
        this.amountTitle = amountTitle;
        this.tvBetAmount = tvBetAmount;
        this.tvBetStatus = tvBetStatus;
        this.tvBetType = tvBetType;
        this.tvDateAndTime = tvDateAndTime;
        this.resultText = resultText;
        this.tvFactorRange = tvFactorRange;
        this.tvTeamNames = tvTeamNames;
    }
}
