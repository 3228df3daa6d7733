package access;

import flow.Flow;

/** Lambda provider: returns a [Flow]. */
public interface FlowProvider { Flow invoke(); }
