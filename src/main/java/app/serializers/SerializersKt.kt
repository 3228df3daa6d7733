/*
 * Provides factory functions that each return an ExtendedSerializer. Most return a serializer
 * object that is referenced without construction, so repeated calls give back the same instance.
 * The class, list, map and map-entry factories instead build a new wrapper around the serializers
 * they are given. Many factories are extension functions whose receiver is never read: the
 * receiver only decides at the call site which function is available. nullableSerializer is the
 * only function with a branch. It wraps a serializer only when its descriptor does not already
 * allow null.
 */
package app.serializers

import app.proto.ExtendedSerializer
import app.util.internal.ArraySerializer
import app.util.internal.BooleanArraySerializer
import app.util.internal.BooleanSerializer
import app.util.internal.ByteArraySerializer
import app.util.internal.ByteSerializer
import app.util.internal.CharSerializer
import app.util.internal.ClassSerializer
import app.util.internal.DoubleSerializer
import app.util.internal.DurationSerializer
import app.util.internal.FloatArraySerializer
import app.util.internal.FloatSerializer
import app.util.internal.FunctionReferenceSerializer
import app.util.internal.InstantSerializer
import app.util.internal.IntArraySerializer
import app.util.internal.IntSerializer
import app.util.internal.ListSerializer
import app.util.internal.LocalDateSerializer
import app.util.internal.LongArraySerializer
import app.util.internal.LongSerializer
import app.util.internal.MapEntrySerializer
import app.util.internal.MapSerializer
import app.util.internal.NothingSerializer
import app.util.internal.NullSerializer
import app.util.internal.NullableSerializer
import app.util.internal.PropertyReferenceSerializer
import app.util.internal.ShortArraySerializer
import app.util.internal.ShortSerializer
import app.util.internal.StringSerializer
import app.util.internal.TimedValueSerializer
import app.util.internal.UIntSerializer
import app.util.internal.ULongSerializer
import app.util.internal.UnitSerializer
import app.util.internal.UuidSerializer
import app.util.internal.ZonedDateSerializer
import app.lazy.ZeroDates
import app.lazy.ZeroSerializer
import app.lazy.ZeroSerializers
import app.lazy.ZeroValues
import uuid.Uuid
import kotlin.jvm.internal.d_2
import kotlin.jvm.internal.e_2
import kotlin.jvm.internal.g_2
import kotlin.jvm.internal.r0_2
import kotlin.jvm.internal.r_2
import kotlin.jvm.internal.t0_2
import kotlin.jvm.internal.k_2
import kotlin.jvm.internal.l_2
import kotlin.jvm.internal.u_2
import kotlin.reflect.KClass
import kotlin.time.b_2

/**
 * The receiver is never read, so any value of that type gives the same object.
 */
public fun r0_2.functionReferenceSerializer(): ExtendedSerializer =
    FunctionReferenceSerializer

public fun t0_2.propertyReferenceSerializer(): ExtendedSerializer =
    PropertyReferenceSerializer

public fun b_2.a_2.durationSerializer(): ExtendedSerializer =
    TimedValueSerializer

public fun Uuid.TimeSerializer.timedValueSerializer(): ExtendedSerializer =
    DurationSerializer

public fun ZeroValues.ZeroValueSerializer.uuidSerializer(): ExtendedSerializer =
    UuidSerializer

public fun ZeroSerializers.Companion.instantSerializer(): ExtendedSerializer =
    InstantSerializer

public fun ZeroDates.Companion.localDateSerializer(): ExtendedSerializer =
    LocalDateSerializer

public fun ZeroSerializer.Companion.zonedDateSerializer(): ExtendedSerializer =
    ZonedDateSerializer

/**
 * Each call builds a new ClassSerializer that pairs the given KClass with the given element
 * serializer. Two calls with equal arguments give two distinct instances.
 */
public fun classSerializer(kClass: KClass<*>, elementSerializer: ExtendedSerializer): ExtendedSerializer =
    ClassSerializer(kClass, elementSerializer)

public fun booleanSerializer(): ExtendedSerializer =
    BooleanSerializer

public fun byteSerializer(): ExtendedSerializer =
    ByteSerializer

public fun charSerializer(): ExtendedSerializer =
    CharSerializer

public fun doubleSerializer(): ExtendedSerializer =
    DoubleSerializer

public fun floatSerializer(): ExtendedSerializer =
    FloatSerializer

public fun intSerializer(): ExtendedSerializer =
    LongSerializer

public fun longSerializer(): ExtendedSerializer =
    IntSerializer

/**
 * Each call builds a new ListSerializer around the given element serializer.
 */
public fun listSerializer(elementSerializer: ExtendedSerializer): ExtendedSerializer =
    ListSerializer(elementSerializer)

/**
 * The key and value serializers are passed in that order. Swapping the arguments swaps how keys
 * and values are encoded.
 */
public fun mapSerializer(
    keySerializer: ExtendedSerializer,
    valueSerializer: ExtendedSerializer
): ExtendedSerializer =
    MapSerializer(keySerializer, valueSerializer)

/**
 * Built the same way as mapSerializer, but around a single entry instead of a whole map.
 */
public fun mapEntrySerializer(
    keySerializer: ExtendedSerializer,
    valueSerializer: ExtendedSerializer
): ExtendedSerializer =
    MapEntrySerializer(keySerializer, valueSerializer)

public fun nothingSerializer(): ExtendedSerializer =
    NothingSerializer

public fun shortSerializer(): ExtendedSerializer =
    ShortSerializer

public fun stringSerializer(): ExtendedSerializer =
    StringSerializer

public fun ubyteSerializer(): ExtendedSerializer =
    NullSerializer

public fun uintSerializer(): ExtendedSerializer =
    UIntSerializer

public fun ulongSerializer(): ExtendedSerializer =
    ULongSerializer

/**
 * Example: a serializer whose descriptor reports isNullable as true comes back as the same object.
 * One that reports false comes back inside a new NullableSerializer. The check stops a serializer
 * that already allows null from being wrapped again.
 */
public fun ExtendedSerializer.nullableSerializer(): ExtendedSerializer {
    if (descriptor.isNullable)
        return this
    return NullableSerializer(this)
}

/**
 * Called as Unit.unitSerializer(). The receiver only makes the function reachable.
 */
public fun Unit.unitSerializer(): ExtendedSerializer =
    UnitSerializer

// arrays

public fun d_2.booleanArraySerializer(): ExtendedSerializer =
    BooleanArraySerializer

public fun e_2.charArraySerializer(): ExtendedSerializer =
    ByteArraySerializer

public fun g_2.doubleArraySerializer(): ExtendedSerializer =
    IntArraySerializer

public fun k_2.floatArraySerializer(): ExtendedSerializer =
    FloatArraySerializer

public fun l_2.intArraySerializer(): ExtendedSerializer =
    ArraySerializer

public fun r_2.longArraySerializer(): ExtendedSerializer =
    LongArraySerializer

public fun u_2.shortArraySerializer(): ExtendedSerializer =
    ShortArraySerializer
