package app.scheduler

import app.proto.ExtendedSerializer
import app.proto.MessageDeserializer
import app.proto.MessageSerializer
import kotlin.reflect.KClass

/**
 * Looks up contextual and polymorphic serializers. The polymorphic deserializer lookup returns a
 * MessageSerializer, and the serializer lookup returns a MessageDeserializer.
 */
sealed class SerializersModule {
    /**
     * Returns the contextual serializer registered for [kClass], built with [typeArgumentsSerializers],
     * or null if none is registered.
     */
    abstract fun <T : Any> getContextual(kClass: KClass<T>,typeArgumentsSerializers: List<ExtendedSerializer<*>> = emptyList()): ExtendedSerializer<T>?

    /**
     * Finds the serializer registered under [serialName] for subclasses of [baseClass],
     * falling back to the default deserializer provider of [baseClass].
     */
    abstract fun <T : Any> getPolymorphicDeserializer(baseClass: KClass<T>, serialName: String?): MessageSerializer<out T>?

    /**
     * Finds the serializer registered for the class of [value] under [baseClass],
     * falling back to the default serializer provider of [baseClass].
     * Returns null if [value] is not an instance of [baseClass].
     */
    abstract fun <Base : Any> getPolymorphicSerializer(baseClass: KClass<Base>, value: Base): MessageDeserializer<out Base>?

}
