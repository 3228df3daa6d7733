/*
 * Holds references to an overlay container, a plain overlay view and a Lottie animation view,
 * assigned once by the constructor; starting and stopping the animation is left to whoever uses
 * the binding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieOverlayBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout overlayLayout;

    public final View overlayView;

    public final LottieAnimationView animationView;

    protected LottieOverlayBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, View overlay, LottieAnimationView lottieAnimationView) {
        super(obj, view, i);
        this.overlayLayout = constraintLayout;
        this.overlayView = overlay;
        this.animationView = lottieAnimationView;
    }
}
