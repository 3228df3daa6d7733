package androidx.transition;

/**
 * Empty bodies for every listener callback, so subclasses override only the ones they use.
 */
public abstract class z_2 implements Transition.h_2 {
    @Override
    public void f(Transition transition) {
    }

    @Override
    public void d(Transition transition) {
    }

    @Override
    public void a(Transition transition) {
    }

    @Override
    public void i(Transition transition) {
    }

    @Override
    public void k(Transition transition) {
    }
}
