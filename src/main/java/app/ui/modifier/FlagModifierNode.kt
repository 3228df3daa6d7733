package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode

// All instances share the companion as their traverse key.
class FlagModifierNode(var enabled: Boolean) :
    Modifier.Node(),
    TraversableNode {
    /**
     * Because the key never varies, traversal finds every FlagModifierNode whatever its enabled
     * value.
     */
    override val traverseKey: Any = Companion

    companion object
}
