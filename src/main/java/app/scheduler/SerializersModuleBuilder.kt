/*
 * Collects contextual serializer registrations in mutable maps, alongside polymorphic maps, and
 * turns them into a SerializersModuleImpl through build(). build hands over the builder's own maps
 * rather than copies, so anything registered after build would also show in the module already
 * built. Registration is guarded against conflicting duplicates and records whether any interface
 * got a contextual serializer.
 */
package app.scheduler

import app.proto.ExtendedSerializer
import app.proto.MessageDeserializer
import app.proto.MessageSerializer
import kotlin.reflect.KClass

class SerializersModuleBuilder {

    /**
     * PublishedApi lets public inline functions reach this internal map and the members marked the
     * same way.
     */
    @PublishedApi
    internal val contextualProviders: HashMap<KClass<*>, SerializerProvider> = HashMap()
    private val polyBaseSerializers = HashMap<KClass<*>, HashMap<KClass<*>, ExtendedSerializer<*>>>()
    private val polyBaseDefaultSerializerProviders = HashMap<KClass<*>, Function1<Any, MessageDeserializer<*>?>?>()
    private val polyBaseNamedSerializers = HashMap<KClass<*>, HashMap<String, ExtendedSerializer<*>>>()
    private val polyBaseDefaultDeserializerProviders = HashMap<KClass<*>, Function1<String, MessageSerializer<*>?>?>()
    @PublishedApi
    internal var hasInterfaceContextualSerializer = false

    @PublishedApi
    internal fun build(): SerializersModule = SerializersModuleImpl(
        contextualProviders,
        polyBaseSerializers,
        polyBaseDefaultSerializerProviders,
        polyBaseNamedSerializers,
        polyBaseDefaultDeserializerProviders,
        hasInterfaceContextualSerializer
    )


    /**
     * Registers [serializer] as the contextual serializer for [kClass].
     */
    fun contextual(kClass: KClass<*>, serializer: ExtendedSerializer<*>) {
        // Registering the same serializer again is accepted, because the new wrapper equals the
        // stored one.
        registerSerializerProvider(kClass, SerializerProvider.ConstantSerializerProvider(serializer))
    }

    /**
     * Registers [provider] as the contextual serializer provider for [forClass].
     * Unless [allowOverwrite] is set, throws if a different provider is already registered for [forClass].
     */
    internal fun registerSerializerProvider(
        forClass: KClass<*>,
        provider: SerializerProvider,
        allowOverwrite: Boolean = false,
    ) {
        val previousValue = contextualProviders[forClass]
        if (!allowOverwrite) {
            // An equal provider passes silently and is stored again, but a different one is
            // rejected unless allowOverwrite is set. An overwrite simply replaces the stored
            // entry.
            if (previousValue != null && previousValue != provider) {
                throw DuplicateSerializerException("Contextual serializer or serializer provider for $forClass already registered in this module")
            }
        }
        contextualProviders[forClass] = provider
        // The flag is only ever set, never cleared, so one interface registration keeps it true
        // for the module.
        if(forClass.java.isInterface){
            hasInterfaceContextualSerializer = true
        }
    }
}
