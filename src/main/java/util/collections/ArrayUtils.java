package util.collections;

import java.lang.reflect.Array;

abstract class ArrayUtils
{

    /**
     * <p>
     * Returns an array with the specified size, re-using the input array if it
     * can accommodate all the elements (i.e. if it is at least as large as the
     * specified size). If a new array is created, then the input array
     * component type is used for the resulting array.
     * </p>
     */
    static Object[] resizeArray(Object[] inputArray, int size)
    {
        Object[] result;
        // A size equal to the length reuses the array with no null marker; for example, an empty
        // array with size 0 comes back unchanged.
        if (inputArray.length < size)
        {
            Class inputArrayClass = inputArray.getClass();
            // The component type keeps the runtime type, so a String[] input yields a String[] of
            // the requested size.
            result = (Object[]) Array.newInstance(inputArrayClass.getComponentType(), size);
        }
        else
        {
            result = inputArray;
            if (inputArray.length > size)
            {
                // Reset the entry 1 past the requested size as a marker
                result[size] = null;
            }
        }
        return result;
    }
}
