/*
 * Adds a bounds setter that passes left, top, right and bottom to View.setLeftTopRightBottom, and,
 * like its parent, switches itself off for good after the first NoSuchMethodError.
 */
package androidx.transition;

import android.view.View;

abstract class r0_2 extends p0 {
    private static boolean g = true;

    r0_2() {
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (g) {
            try {
                r0_2.a_2.a(view, left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                g = false;
            }
        }
    }

    abstract static class a_2 {
        static void a(View view, int left, int top, int right, int bottom) {
            view.setLeftTopRightBottom(left, top, right, bottom);
        }
    }

}
