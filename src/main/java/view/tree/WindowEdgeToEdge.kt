package view.tree

import android.view.Window
import androidx.core.view.WindowCompat

/** Lays the window's content out edge to edge (behind the system bars), or inside them when [decorFitsSystemWindows]. */
fun Window.applyEdgeToEdge(decorFitsSystemWindows: Boolean) =
    WindowCompat.setDecorFitsSystemWindows(this, decorFitsSystemWindows)
