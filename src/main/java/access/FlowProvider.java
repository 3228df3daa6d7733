package access;

import kotlinx.coroutines.flow.Flow;

/** Lambda provider: returns a [Flow]. */
public interface FlowProvider<T> { Flow<T> invoke(); }
