package transitions;

import androidx.transition.Fade;

/**
 * Enter and exit transition of a screen: a plain fade.
 */
public class ScreenTransition extends Fade {
}
