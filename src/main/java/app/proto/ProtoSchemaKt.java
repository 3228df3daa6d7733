package app.proto;

import kotlin.reflect.KClass;

/**
 * Static entry points that delegate lookup to ProtoSchemas and add no caching or checks of their
 * own.
 */
public abstract class ProtoSchemaKt {
    /**
     * Returns the ExtendedSerializer that ProtoSchemas.schemaFor finds for the given class.
     */
    public static final ExtendedSerializer schemaOf(KClass message) {
        return ProtoSchemas.schemaFor(message);
    }

    /**
     * Returns the ExtendedSerializer that ProtoSchemas.descriptorFor finds for the given class.
     */
    public static final ExtendedSerializer descriptorOf(KClass message) {
        return ProtoSchemas.descriptorFor(message);
    }
}
