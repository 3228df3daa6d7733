package app.codec;

import java.util.List;

/**
 * Every method takes a continuation parameter and returns an untyped Object.
 */
public interface Codec {
    Object read(df0.b_2 continuation);

    Object write(df0.b_2 continuation);

    Object skip(df0.b_2 continuation);

    Object peek(df0.b_2 continuation);

    Object encodeAll(List list, df0.b_2 continuation);

    Object decode(df0.b_2 continuation);
}
