package format;

/**
 * Turns a boxed value into an int, such as a sport id into its icon resource.
 */
public interface ToIntConverter {

    int convert(Integer input);
}
