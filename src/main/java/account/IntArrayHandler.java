package account;

import kotlin.coroutines.Continuation;

/** Lambda type: suspend consumer of [IntArray]. */
public interface IntArrayHandler { Object handle(int[] data, Continuation cont); }
