package account;

import kotlinx.coroutines.flow.Flow;

import java.util.Map;

/** Lambda type: builds a [Flow] from maps and a key. */
public interface MapFlowSource { Flow createFlow(Map input, Map additional, String key, boolean isVisible); }
