/*
 * Keeps the tail of a task chain under a lock. Each enqueue call appends a continuation that runs
 * on the wrapped executor service only after the current tail completes, successfully or not, and
 * stores it as the new tail. execute hands work straight to the service, outside the chain.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Runs enqueued work one after another by chaining each piece onto the previous task. */
public class SerialExecutor implements Executor {

  private final Object lock = new Object();
  private final ExecutorService executorService;
  /**
   * Starts already completed, so the first enqueued piece is scheduled at once.
   */
  private Task lastTask = Tasks.forResult(null);

  SerialExecutor(ExecutorService executorService) {
    this.executorService = executorService;
  }

  /**
   * Exposes the underlying {@link ExecutorService}.
   *
   * @return task executor
   */
  public ExecutorService getExecutorService() {
    return executorService;
  }

  public Task enqueue(Runnable runnable) {
    synchronized (lock) {
      lastTask =
          lastTask.continueWithTask(
              executorService,
              task -> {
                runnable.run();
                return Tasks.forResult(null);
              });
      return lastTask;
    }
  }

  /**
   * The chain waits on the Task that call() returns, not just on call() itself, so the next piece
   * starts only when that task completes.
   */
  public <T> Task<T> enqueueCallable(Callable<Task<T>> callable) {
    synchronized (lock) {
      lastTask = lastTask.continueWithTask(
              executorService,
              task -> callable.call());
      return lastTask;
    }
  }

  @Override
  public void execute(Runnable command) {
    executorService.execute(command);
  }
}
