/*
 * Runtime-retained annotation naming a serializer class in with, defaulting to ExtendedSerializer.
 */
package app.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoMessage {
    Class with() default ExtendedSerializer.class;
}
