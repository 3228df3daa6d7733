package account;

import kotlinx.coroutines.flow.Flow;

/** Lambda provider: returns a [Flow]. */
public interface FlowProvider5 { Flow invoke(); }
