/*
 * Exposes two cards, two text views, a content frame, two icons and the root of one card layout,
 * plus an int position that a subclass binds through setPosition.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class OutcomeCardBinding extends ViewDataBinding {

    public final MaterialCardView firstCard;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final FrameLayout contentFrame;
    public final MaterialCardView secondCard;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final ConstraintLayout rootLayout;

    /**
     * A primitive int, so it starts at 0 rather than null; position 0 and a value never set cannot
     * be told apart.
     */
    protected int selectedIndex;

    protected OutcomeCardBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            MaterialCardView firstCard,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            FrameLayout contentFrame,
            MaterialCardView secondCard,
            AppCompatImageView leftIcon,
            AppCompatImageView rightIcon,
            ConstraintLayout rootLayout
    ) {
        // Views are stored in the order passed; firstCard and secondCard share a type, as do the
        // two icons, so a subclass must pass each pair in the right order.
        super(bindingComponent, root, localFieldCount);
        this.firstCard = firstCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
        this.secondCard = secondCard;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.rootLayout = rootLayout;
    }

    public abstract void setPosition(int position);
}
