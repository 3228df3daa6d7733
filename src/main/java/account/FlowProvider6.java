package account;

import kotlinx.coroutines.flow.Flow;

/** Lambda provider: returns a [Flow]. */
public interface FlowProvider6 { Flow invoke(); }
