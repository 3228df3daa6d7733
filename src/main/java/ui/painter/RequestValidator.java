package ui.painter;

import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;

public abstract class RequestValidator {
    /**
     * Throws if the request has a target or a lifecycle set.
     */
    public static void validateRequest(ImageRequest request) {
        if (request.getTarget() != null) {
            throw new IllegalArgumentException("request.target must be null.");
        }

        // Lifecycle is read through ImageRequests_androidKt.getLifecycle, and any non-null result counts as set.
        if (ImageRequests_androidKt.getLifecycle(request) != null) {
            throw new IllegalArgumentException("request.lifecycle must be null.");
        }
    }
}
