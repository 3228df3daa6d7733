package extensions

import androidx.recyclerview.widget.RecyclerView

/** Jumps the list back to its first item. */
fun RecyclerView.scrollRecyclerToTop() = scrollToPosition(0)
