package app.camera.pool;

import androidx.camera.core.ImageProxy;

import androidx.camera.core.ImageInfo;

import androidx.camera.core.impl.CameraCaptureMetaData.AeState;
import androidx.camera.core.impl.CameraCaptureMetaData.AfState;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraCaptureResults;

/**
 * A specialized {@link BoundedPool} that only keeps images whose capture state has settled.
 *
 * <p>
 * Images whose capture state has not settled are not pooled; they are handed straight to
 * {@link Pool.EvictListener#onEvict(Object item)}.
 * </p>
 */
public final class FocusAwarePool extends BoundedPool {

    /**
     * onEvict receives every unsettled image, not only the items pushed out by capacity.
     */
    public FocusAwarePool(int capacity, EvictListener onEvict) {
        super(capacity, onEvict);
    }

    /**
     * Checks whether the capture result behind the given image info has settled.
     *
     * <p>
     * The capture state is considered settled when:
     * <ul>
     *   <li>Auto-focus state is {@code LOCKED_FOCUSED} or {@code PASSIVE_FOCUSED}</li>
     *   <li>Exposure state is {@code CONVERGED}</li>
     *   <li>White balance state is {@code CONVERGED}</li>
     * </ul>
     * </p>
     *
     * @return {@code true} if the capture state has settled, otherwise {@code false}.
     */
    private boolean isFocusLocked(ImageInfo imageInfo) {
        CameraCaptureResult focusMetadata = CameraCaptureResults.retrieveCameraCaptureResult(imageInfo);

        // Images without readable capture metadata count as unsettled and are never pooled.
        if (focusMetadata == null) return false;

        // Check auto-focus state
        if (focusMetadata.getAfState() != AfState.LOCKED_FOCUSED &&
                focusMetadata.getAfState() != AfState.PASSIVE_FOCUSED) {
            return false;
        }

        // Check if exposure has converged
        if (focusMetadata.getAeState() != AeState.CONVERGED) return false;

        // Check if white balance has converged
        return focusMetadata.getAwbState() == AwbState.CONVERGED;
    }


    /**
     * Releases the given image into the pool if its capture state has settled.
     *
     * <p>
     * Otherwise the image is handed straight to {@link EvictListener#onEvict}
     * instead of being pooled.
     * </p>
     */
    public void release(ImageProxy image) {
        // Requires a non-null onEvict, because unsettled images go to it without BoundedPool's
        // null check. This method overloads release(Object) rather than overriding it, so a call
        // made with an Object-typed argument reaches BoundedPool.release and skips the settle
        // check.
        if (isFocusLocked(image.getImageInfo())) {
            // Only settled images are pooled
            super.release(image);
        } else {
            // Unsettled images go straight to the listener
            onEvict.onEvict(image);
        }
    }
}
