/*
 * Joins write and serialize under one redeclared getDescriptor shared by both parents.
 */
package app.proto;

import app.serialization.descriptor.SerialDescriptor;

public interface ExtendedSerializer<T> extends MessageDeserializer<T>, MessageSerializer<T> {
    @Override
    SerialDescriptor getDescriptor();
}
