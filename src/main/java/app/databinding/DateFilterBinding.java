/*
 * Holds final references to the views of a date-filter layout (text items, icons, a label, and
 * their scrolling and constraint containers) so that subclasses can fill them in. Subclasses pass
 * the found views up through the protected constructor. The class binds no data and keeps no dirty
 * state of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DateFilterBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final TextView label;

    /**
     * Each view argument is stored unchanged in its matching final field, so the subclass must
     * supply non-null views from the inflated layout. bindingComponent, root and localFieldCount
     * go straight to ViewDataBinding, where localFieldCount sets how many observed fields are
     * tracked.
     */
    protected DateFilterBinding(@Nullable Object bindingComponent,
                                @NonNull View root,
                                int localFieldCount,
                                @NonNull TextView firstText,
                                @NonNull TextView secondText,
                                @NonNull TextView thirdText,
                                @NonNull TextView fourthText,
                                @NonNull ConstraintLayout container,
                                @NonNull HorizontalScrollView scrollView,
                                @NonNull AppCompatImageView startIcon,
                                @NonNull AppCompatImageView endIcon,
                                @NonNull TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.container = container;
        this.scrollView = scrollView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.label = label;
    }
}
