/*
 * Gives empty bodies for the start, end, cancel, pause and resume callbacks, so a subclass
 * overrides only the transition events it handles.
 */
package androidx.transition;

public abstract class z_2 implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
