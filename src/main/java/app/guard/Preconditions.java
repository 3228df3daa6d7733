package app.guard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static checks for method arguments.
 */
public abstract class Preconditions {

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    @NonNull
    public static Object checkNotNull(@Nullable Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        // Returning the argument lets the check be used inline; callers must cast, since the
        // return type is Object.
        return reference;
    }
}
