package app.reactive;

/**
 * Observable.toFlowable has no case for BUFFER; BUFFER is handled by its buffering default branch.
 */
public enum BackpressureStrategy {

    /**
     * Leaves the flow without any backpressure handling.
     */
    MISSING,

    /**
     * Signals an error in case the downstream can't keep up.
     */
    ERROR,

    /**
     * Buffers items until the downstream consumes them.
     */
    BUFFER,

    /**
     * Drops items if the downstream can't keep up with the flow of items.
     */
    DROP,

    /**
     * Keeps only the latest item if the downstream can't keep up with the flow of items.
     */
    LATEST,
}
