package account;

import kotlinx.coroutines.flow.Flow;

/** Lambda provider: returns a [Flow]. */
public interface FlowProvider3<T> { Flow<T> invoke(); }
