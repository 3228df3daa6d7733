package account;

import kotlinx.coroutines.flow.Flow;

/** Lambda type: builds a [Flow] from a [Boolean] flag. */
public interface BooleanFlowSource { Flow createFlow(boolean isEnabled); }
