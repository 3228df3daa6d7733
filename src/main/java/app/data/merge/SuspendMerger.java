/*
 * Declares suspending operations to merge an update list into an existing list and to reset, each
 * completing through a continuation.
 */
package app.data.merge;

import java.util.List;

import coroutine.SuspendContinuation;

public interface SuspendMerger {

    Object merge(List existing, List updates, SuspendContinuation continuation);

    Object reset(SuspendContinuation continuation);
}
