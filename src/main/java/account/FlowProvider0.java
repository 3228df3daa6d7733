package account;

import kotlinx.coroutines.flow.Flow;

/** Lambda provider: returns a [Flow]. */
public interface FlowProvider0 { Flow invoke(); }
