/*
 * Starts coroutines with a Unit result. b takes an existing continuation, while c first builds one
 * from a two-argument function, a receiver and a completion. Both intercept the continuation and
 * hand it, together with Result.b(Unit), to h_2.b. Any throwable goes to a, which fails the
 * completion and rethrows.
 */
package dg0;

import calvovan.h_2;

import coroutines.Continuation;

import intrinsics.IntrinsicsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DispatchException;

import app.lazy.Result;
import app.lazy.ResultKt;

public abstract class a_2 {
   public static final void b(Continuation continuation, Continuation completion) {
      try {
         continuation = IntrinsicsKt.intercepted(continuation);
         Result.Companion companion = Result.Companion;
         h_2.b(continuation, Result.b(Unit.INSTANCE));
      } catch (Throwable e) {
         // Because a always throws, b never returns normally after a failure.
         a(completion, e);
      }
   }

   public static final void c(Function2 function, Object receiver, Continuation completion) {
      try {
         // Binds the function and receiver to the completion before intercepting.
         Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function, receiver, completion));
         Result.Companion companion = Result.Companion;
         h_2.b(continuation, Result.b(Unit.INSTANCE));
      } catch (Throwable e) {
         a(completion, e);
      }

   }

   /** Resumes the completion with the failure and rethrows it. */
   private static final void a(Continuation completion, Throwable e) {
      // Unwraps a DispatchException so the completion receives its cause instead.
      if (e instanceof DispatchException) {
         e = ((DispatchException)e).getCause();
      }

      Result.Companion companion = Result.Companion;
      completion.resumeWith(Result.b(ResultKt.createFailure(e)));
      throw sneakyThrow(e);
   }

   /** Rethrows any throwable without declaring it. */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T is erased, so checked exceptions pass through without a throws
      // clause.
      throw (T) thrown;
   }
}
