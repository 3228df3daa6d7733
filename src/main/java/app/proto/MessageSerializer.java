package app.proto;

import app.serialization.descriptor.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;

/**
 * This is the reading side: it builds an object from a ProtoReader and is paired with
 * MessageDeserializer in ExtendedSerializer.
 */
public interface MessageSerializer {
    Object serialize(Decoder reader);  // Deserialize logic
    SerialDescriptor getDescriptor();
}
