package gambling;

import app.gambling.GamblingLimitsDialogFragment;

/**
 * The object from generatedComponent() is cast to this to fill GamblingLimitsDialogFragment's
 * fields.
 */
public interface LoginPromptDialogComponent {
    void inject(GamblingLimitsDialogFragment gamblingLimitsDialogFragment);
}
