/*
 * Describes a serializable type's shape: its serial name, kind, annotations and elements by index
 * and name, plus nullability and inline flags. The nested Defaults class supplies fallback answers
 * for the optional members.
 */
package app.serialization.descriptor;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface SerialDescriptor {
    /**
     * Maps an element name to its index; getElementName performs the reverse lookup.
     */
    int getElementIndex(String str);

    int getElementsCount();

    String getElementName(int i);

    SerialDescriptor getElementDescriptor(int i);

    List getAnnotations();

    String getSerialName();

    ViewState getKind();

    boolean isElementOptional(int i);

    // Default values for the descriptor's optional members.
    public static abstract class Defaults {
        public static List getAnnotations(SerialDescriptor serialDescriptor) {
            // The defaults are an empty annotation list and false for both nullable and inline.
            return CollectionsKt.emptyList();
        }

        public static boolean isNullableDefault(SerialDescriptor serialDescriptor) {
            return false;
        }

        public static boolean isInlineDefault(SerialDescriptor serialDescriptor) {
            return false;
        }
    }


    boolean isNullable();
    boolean isInline();

}
