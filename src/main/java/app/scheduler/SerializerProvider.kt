/*
 * Produces a contextual serializer from the serializers of its type arguments. The constant
 * variant ignores them and returns one fixed serializer. Its equality follows the wrapped
 * serializer, so registering the same serializer twice passes the builder's duplicate check.
 */
package app.scheduler

import app.proto.ExtendedSerializer

internal sealed class SerializerProvider {
    abstract fun provide(typeArgumentsSerializers: List<ExtendedSerializer<*>>): ExtendedSerializer<*>?
    class ConstantSerializerProvider(private val serializer: ExtendedSerializer<*>) : SerializerProvider() {
        override fun provide(typeArgumentsSerializers: List<ExtendedSerializer<*>>): ExtendedSerializer<*> = serializer
        override fun equals(other: Any?): Boolean = (other is ConstantSerializerProvider) && (other.serializer == serializer)
        override fun hashCode(): Int = serializer.hashCode()
    }
}
