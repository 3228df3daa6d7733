package app.graphics.path

/**
 * Any subclass's first use initializes the companion, so the library is loaded before its native
 * methods can be called.
 */
internal abstract class NativePathLoader {

    private companion object {
        // Loads the native path library when the class is first initialized.
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
