/*
 * Holds one shared NoOp instance whose call and accept bodies are empty. Outside this package,
 * getInstance is the only way to obtain a NoOp.
 */
package app.listener;

public abstract class NoOpCallbacks {

    private final static NoOp instance = new NoOp();

    public static NoOp getInstance() {
        return instance;
    }

    public final static class NoOp implements Action, ValueConsumer {
        NoOp() {
        }

        @Override
        public void call() {
        }

        @Override
        public void accept(Object value) {
        }
    }
}
