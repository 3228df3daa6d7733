/*
 * Shares one zero-length KSerializer array so callers need not allocate one.
 */
package app.util.internal;

import kotlinx.serialization.KSerializer;

/**
 * Контейнер пустых массивов.
 */
public abstract class EmptyArrays {

    public static final KSerializer[] EMPTY_ARRAY =
            new KSerializer[0];
}
