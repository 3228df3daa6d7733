/*
 * Builds a message by replacing each %s in the template with the next argument's string form and
 * appending leftover arguments in square brackets, so format("a %s b", 1, 2) returns "a 1 b [2]".
 */
package ipc.binder;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class MessageFormatter {
    public static String format(String template, Object... args) {
        int argIndex;
        // Overwrites the caller's args array with strings, so an array passed in explicitly comes
        // back changed.
        for (argIndex = 0; argIndex < args.length; ++argIndex) {
            String objectStr;
            Object obj = args[argIndex];
            if (obj == null) {
                objectStr = "null";
            } else {
                try {
                    objectStr = obj.toString();
                } catch (Exception e) {
                    // The fallback text uses the class name and identity hash, so the failing
                    // object's own methods are not called again.
                    String objectToString =
                            obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString", "Exception during lenientFormat for " +
                            objectToString,
                            e);
                    objectStr = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[argIndex] = objectStr;
        }
        // Capacity guess: the template length plus 16 characters per argument.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int templateStart = 0;
        argIndex = 0;
        while (argIndex < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            // Once no %s remains, leftover arguments go to the bracketed tail; placeholders beyond
            // the last argument stay as literal text.
            if (placeholderStart == -1) break;
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex++]);
            for (int i = argIndex; i < args.length; ++i) {
                builder.append(", ");
                builder.append(args[i]);
            }

            builder.append(']');
        }

        return builder.toString();
    }
}
