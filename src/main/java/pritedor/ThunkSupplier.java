package pritedor;

import ag0.g_2;

/**
 * A single-method supplier. Each call to invoke returns a g_2.
 */
abstract public interface ThunkSupplier {
   g_2 invoke();
}
