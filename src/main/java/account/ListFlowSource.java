package account;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/** Lambda type: builds a [Flow] from a list. */
public interface ListFlowSource { Flow createFlow(List items); }
