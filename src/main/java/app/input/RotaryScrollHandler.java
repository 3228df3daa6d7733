/*
 * Contract for a Compose delegatable node that receives rotary scroll events through two
 * boolean-returning callbacks.
 */
package app.input;

import androidx.compose.ui.node.DelegatableNode;

public interface RotaryScrollHandler extends DelegatableNode {
    boolean onRotaryScroll(RotaryScrollEvent event);

    boolean onPreRotaryScroll(RotaryScrollEvent event);
}
