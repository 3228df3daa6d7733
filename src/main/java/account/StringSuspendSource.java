package account;

import kotlin.coroutines.Continuation;

/** Lambda type: suspend call taking a [String]. */
public interface StringSuspendSource { Object load(String input, Continuation cont); }
