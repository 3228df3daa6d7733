/*
 * Answers serializer lookups from the maps a builder collected. Contextual lookups go by exact
 * class. Polymorphic lookups go first by base class and then by serial name or the value's runtime
 * class. When that finds nothing, the lookup falls back to the base class's default provider
 * function, if there is one.
 */
package app.scheduler

import app.proto.ExtendedSerializer
import app.proto.MessageDeserializer
import app.proto.MessageSerializer
import kotlin.reflect.KClass

internal class SerializersModuleImpl(
    private val contextualFactories: Map<KClass<*>, SerializerProvider>,
    val polyBaseSerializers:  Map<KClass<*>, Map<KClass<*>, ExtendedSerializer<*>>>,
    private val polyBaseDefaultSerializerProviders : Map<KClass<*>, Function1<Any, MessageDeserializer<*>?>?>,
    private val polyBaseNamedSerializers: Map<KClass<*>, Map<String, ExtendedSerializer<*>>>,
    private val polyBaseDefaultDeserializerProviders : Map<KClass<*>, Function1<String, MessageSerializer<*>?>?>,
    val hasInterfaceContextualSerializer: Boolean,
    ) : SerializersModule() {
    /**
     * Only an exact KClass key matches, so a subclass of a registered class gets null. The result
     * is an unchecked cast of whatever the provider returns.
     */
    override fun <T : Any> getContextual(kClass: KClass<T>, typeArgumentsSerializers: List<ExtendedSerializer<*>>): ExtendedSerializer<T>? {
        ((contextualFactories[kClass] ?: return null).provide(typeArgumentsSerializers))?.let { return it as ExtendedSerializer<T>? } ?: return null
    }

    override fun <T : Any> getPolymorphicDeserializer(baseClass: KClass<T>, serialName: String?): MessageSerializer<out T>? {
        // The named entry wins. A null serialName finds no named entry and reaches the default
        // provider, which receives that null.
        return polyBaseNamedSerializers[baseClass]?.get(serialName)?.let<MessageSerializer<*>?, MessageSerializer<T>> { it as MessageSerializer<T> } ?:
        (polyBaseDefaultDeserializerProviders[baseClass] as? (String?) -> MessageSerializer<T>?)?.invoke(serialName)
    }

    override fun <Base : Any> getPolymorphicSerializer(baseClass: KClass<Base>, value: Base): MessageDeserializer<out Base>? {
        // Values outside baseClass return null before any map is consulted.
        if (!baseClass.isInstance(value)) return null
        // The lookup key is the exact runtime class, so an instance of a subclass of a registered
        // subclass misses here and goes to the default provider.
        polyBaseSerializers[baseClass]?.get(value::class)?.let<MessageSerializer<*>?, MessageDeserializer<Base>> { it as MessageDeserializer<Base> }?.let { return it } ?:
        (polyBaseDefaultSerializerProviders[baseClass] as? (Base) -> MessageDeserializer<out Base>?)?.invoke(value)?.let { return it }
        return null
    }
}
