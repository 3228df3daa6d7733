/*
 * Abstract base for a market row binding. It keeps a Market value for subclasses, plus final
 * references to three nested TitleSubtitleCountBinding rows, a title TextView and the root
 * ConstraintLayout. The subclass constructor supplies all of these.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Market;

public abstract class MarketItemBindingBase extends ViewDataBinding {

    /**
     * Protected and with no setter here, so a subclass must assign it and bind it to the views.
     */
    protected Market market;

    @NonNull
    public final TitleSubtitleCountBinding leftIcon;
    @NonNull
    public final TitleSubtitleCountBinding centerIcon;
    @NonNull
    public final TitleSubtitleCountBinding rightIcon;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    protected MarketItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                    TitleSubtitleCountBinding leftIcon,
                                    TitleSubtitleCountBinding centerIcon,
                                    TitleSubtitleCountBinding rightIcon,
                                    TextView titleText,
                                    ConstraintLayout rootLayout) {
        // The field count goes straight to ViewDataBinding, which sizes its observable listener
        // slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
