/*
 * Uses reflection to find the first field declared directly on the object's class that carries
 * @JsonProperty("MID"), and returns its value as an int. Inherited fields aren't searched, and -1
 * means there is no such field or it couldn't be read.
 */
package app.websocket;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Field;

abstract class MidExtractor {
    static int extractMid(Object object) {
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields) {
            JsonProperty annotation = field.getAnnotation(JsonProperty.class);
            if (annotation != null) {
                if (annotation.value().equals("MID")) {
                    try {
                        field.setAccessible(true);
                        return (int) field.get(object);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return -1;
    }
}
