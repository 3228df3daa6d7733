/*
 * Forwards the animation matrix setter and the two matrix transforms straight to the matching View
 * methods, each through a small static helper. A NoSuchMethodError from any helper clears that
 * operation's static flag, after which the operation returns without doing anything.
 */
package androidx.transition;

import android.graphics.Matrix;
import android.view.View;

abstract class p0 extends ViewUtilsApi19 {

    /**
     * The flags are static, so one failed call turns the operation off for every instance.
     */
    private static boolean d = true;
    private static boolean e = true;
    private static boolean f = true;

    p0() {
    }

    @Override
    public void setAnimationMatrix(View view, Matrix matrix) {
        if (d) {
            try {
                a_2.a(view, matrix);
            } catch (NoSuchMethodError e) {
                // Later calls skip the View call entirely rather than retry it.
                d = false;
            }
        }
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (p0.e) {
            try {
                a_2.b(view, matrix);
            } catch (NoSuchMethodError e) {
                p0.e = false;
            }
        }
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (f) {
            try {
                a_2.c(view, matrix);
            } catch (NoSuchMethodError e) {
                f = false;
            }
        }
    }

    abstract static class a_2 {

        static void a(View view, Matrix matrix) {
            view.setAnimationMatrix(matrix);
        }

        static void b(View view, Matrix matrix) {
            view.transformMatrixToGlobal(matrix);
        }

        static void c(View view, Matrix matrix) {
            view.transformMatrixToLocal(matrix);
        }
    }
}
