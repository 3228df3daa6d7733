/*
 * Two-step client contract: init and execute each take a request and return an untyped Task.
 */
package app.recaptcha2;

import com.google.android.gms.recaptchabase.ExecuteRequest;
import com.google.android.gms.recaptchabase.InitRequest;
import com.google.android.gms.tasks.Task;

public interface RecaptchaClient2 {
    Task init(InitRequest request);
    Task execute(ExecuteRequest request);
}
