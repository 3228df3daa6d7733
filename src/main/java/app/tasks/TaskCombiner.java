package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskCombiner {

  /**
   * Continuations run on whichever thread completes the input task, so they must stay short and
   * never block.
   */
  private static final Executor DIRECT_EXECUTOR = Runnable::run;

  /**
   * Completes with the result or failure of whichever task finishes first. The returned task is
   * cancelled only when both tasks are cancelled.
   */
  public static <T> Task<T> race(Task<T> first, Task<T> second) {
    CancellationTokenSource outCts = new CancellationTokenSource();
    // Tied to outCts, so calling outCts.cancel() moves the returned task into the cancelled state.
    TaskCompletionSource<T> outTcs = new TaskCompletionSource<>(outCts.getToken());
    // Only a cancellation flips this. A success or failure never touches it, so cancelling needs
    // both inputs cancelled.
    AtomicBoolean resultSet = new AtomicBoolean(false);

    Continuation<T, Task<Void>> continuation =
        task -> {
          if (task.isSuccessful()) {
            // The trySet calls let the slower task be ignored instead of throwing.
            outTcs.trySetResult(task.getResult());
          } else if (task.getException() != null) {
            outTcs.trySetException(task.getException());
          } else {
            // the first cancelled task only sets the flag; the second one cancels the result
            if (resultSet.getAndSet(true)) {
              outCts.cancel();
            }
          }
          return Tasks.forResult(null);
        };

    first.continueWithTask(DIRECT_EXECUTOR, continuation);
    second.continueWithTask(DIRECT_EXECUTOR, continuation);

    return outTcs.getTask();
  }
}
