package ui.painter;

import coil3.request.ImageRequest;

public abstract class RequestValidator {
    /**
     * Throws if the request has a target or a lifecycle set.
     */
    public static void validateRequest(ImageRequest request) {
        if (request.getTarget() != null) {
            throw new IllegalArgumentException("request.target must be null.");
        }

        // Lifecycle is read through coil3.request.c_2.n, and any non-null result counts as set.
        if (coil3.request.c_2.n(request) != null) {
            throw new IllegalArgumentException("request.lifecycle must be null.");
        }
    }
}
