package account;

import kotlinx.coroutines.flow.Flow;

/** Lambda type: builds a [Flow] from an int. */
public interface IntFlowSource { Flow createFlow(int verificationInfo); }
