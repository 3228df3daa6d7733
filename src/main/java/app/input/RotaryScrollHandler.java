package app.input;

import node.ModifierNode;

public interface RotaryScrollHandler extends ModifierNode {
    boolean onRotaryScroll(RotaryScrollEvent event);

    boolean onPreRotaryScroll(RotaryScrollEvent event);
}
