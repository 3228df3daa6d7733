package app.camera.pool;

import android.util.Size;

import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.UseCaseConfig;

import androidx.camera.core.impl.utils.CameraOrientationUtil;

public abstract class CameraRotationHelper {

    /**
     * Compares the current target rotation of the {@link UseCaseConfig.Builder}'s configuration with a new
     * rotation value. If the rotations differ, updates the configuration to reflect the new rotation.
     * if the rotation change involves a 90-degree or 270-degree swap in orientation, also swaps the target resolution's dimensions.
     */
    public static void applyRotation(UseCaseConfig.Builder configBuilder, int newRotation) {
        Object config = configBuilder.getUseCaseConfig();
        int currentRotation = ((ImageOutputConfig) config).getTargetRotation(-1);
        int previousRotation = currentRotation;

        // A value of -1 means no rotation was set, so in that case a rotation is always written.
        if (previousRotation == -1 || previousRotation != newRotation) {
            ((ImageOutputConfig.Builder) configBuilder).setTargetRotation(newRotation);
        }

        // Resolution is swapped only when both rotations are known and they differ.
        if (previousRotation == -1 || newRotation == -1 || previousRotation == newRotation) {
            return;
        }

        // Example: going from 0 to 90 degrees differs by 90, and 90 % 180 = 90, so width and
        // height swap. Going from 0 to 180 gives 0 and keeps them.
        if (Math.abs(CameraOrientationUtil.surfaceRotationToDegrees(newRotation) - CameraOrientationUtil.surfaceRotationToDegrees(previousRotation)) % 180 == 90) {
            Size resolution = ((ImageOutputConfig) config).getTargetResolution(null);
            if (resolution != null) {
                ((ImageOutputConfig.Builder) configBuilder).setTargetResolution(new Size(resolution.getHeight(), resolution.getWidth()));
            }
        }
    }
}
