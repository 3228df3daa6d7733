/*
 * Counts down once and, when time runs out, navigates the host fragment's activity back and shows
 * a short snackbar with the translated finished-event text. Ticks are ignored, so only the end
 * time matters.
 */
package com.selvetia.app.application.details;

import android.os.CountDownTimer;

import app.consent2.AppDialogManager;

import com.selvetia.data.prefs.TranslationsPrefService;

import androidx.compose.material3.SnackbarDuration;

class FinishCountdownTimer extends CountDownTimer {
    final LiveMatchDetailsFragment fragment;

    FinishCountdownTimer(LiveMatchDetailsFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // A fragment detached before the countdown ends has no activity, so nothing is navigated
        // or shown.
        if (fragment.getActivity() == null) {
            return;
        }

        fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
        AppDialogManager.showSnackBar(
                TranslationsPrefService.getSportTranslations().getEventViewFinishedEventPopUp(),
                SnackbarDuration.Short,
                () -> null
        );
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // no-op
    }
}
