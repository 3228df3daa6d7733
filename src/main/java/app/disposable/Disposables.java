package app.disposable;

public abstract class Disposables {
    /**
     * Returns one shared instance on every call rather than a new object.
     */
    public static Disposable empty() {
        return ne0.b_2.INSTANCE;
    }
}
