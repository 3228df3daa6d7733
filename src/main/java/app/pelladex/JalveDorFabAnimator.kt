package app.pelladex

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.consent2.AppDialogManager
import app.util4.vibrate2

/**
 * Shakes the given view horizontally, triggers a vibration, and then calls
 * AppDialogManager.clearDialogDismissed.
 */
internal fun animateShake(jalveDorFab: View) {
    // runCatching swallows any exception, so a failure in vibrate2 or in the animation skips the
    // remaining steps without crashing.
    runCatching {
        jalveDorFab.context.vibrate2(500L)
        ObjectAnimator.ofFloat(jalveDorFab, "translationX", -20f).apply { duration = 100 }
            .let { shakeLeft ->
                ObjectAnimator.ofFloat(jalveDorFab, "translationX", 20f).apply { duration = 100 }
                    .let { shakeRight ->
                        ObjectAnimator.ofFloat(jalveDorFab, "translationX", 0f).apply { duration = 100 }
                            .let { reset ->
                                AnimatorSet().apply {
                                    // Moves translationX to -20, then to 20, then back to 0, each
                                    // over 100 ms, for about 300 ms in total.
                                    playSequentially(shakeLeft, shakeRight, reset)
                                    start()
                                }
                            }
                    }
            }
        // This runs as soon as start() returns, not when the shake ends.
        AppDialogManager.clearDialogDismissed()
    }
}
