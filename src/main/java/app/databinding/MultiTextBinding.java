/*
 * Holds the twelve view references of a binding layout as public final fields. The protected
 * constructor fills them once from views a subclass has already located. The class adds no binding
 * logic of its own; dirty tracking and executeBindings belong to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract, so it is only created through a concrete binding that locates the views first.
 */
public abstract class MultiTextBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView oddsText;
    @NonNull
    public final MaterialTextView scoreText;
    @NonNull
    public final MaterialTextView timeText;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialTextView teamOneText;
    @NonNull
    public final MaterialTextView teamTwoText;
    /**
     * The separator is typed as a plain View, unlike the other fields, which are text views, a
     * card or a layout.
     */
    @NonNull
    public final View separatorView;
    @NonNull
    public final MaterialTextView statusText;
    @NonNull
    public final MaterialTextView footerText;

    protected MultiTextBinding(final Object bindingComponent, final View root, final int localFieldId, final MaterialTextView titleText, final MaterialTextView subtitleText, final MaterialTextView oddsText, final MaterialTextView scoreText, final MaterialTextView timeText, final MaterialCardView cardView, final ConstraintLayout contentLayout, final MaterialTextView teamOneText, final MaterialTextView teamTwoText, final View separatorView, final MaterialTextView statusText, final MaterialTextView footerText) {
        // localFieldId is handed to ViewDataBinding unchanged. Each field below is assigned
        // exactly once, and callers must pass non-null views to match the @NonNull annotations.
        super(bindingComponent, root, localFieldId);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.oddsText = oddsText;
        this.scoreText = scoreText;
        this.timeText = timeText;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.teamOneText = teamOneText;
        this.teamTwoText = teamTwoText;
        this.separatorView = separatorView;
        this.statusText = statusText;
        this.footerText = footerText;
    }
}
