package un

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import f5.h_2
import app.coroutine.c_2
import o4.o0_2
import t2.l2_2
import t2.y4_2
import x1.b_2
import x1.u0_2
import x1.v0_2

@Composable
private fun SwitchLabel(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = l2_2.a().u(),
    style: o0_2? = null
) {
    // A given style's colour wins over `color`, which only applies when `style` is null.
    val labelColor = style?.h() ?: color
    val textStyle = style ?: y4_2.d().current
    y4_2.b(text, modifier, labelColor, maxLines = 3, style = textStyle)
}

@Composable
fun SwitchWithLabel(
    text: String,
    modifier: Modifier = Modifier,
    style: o0_2? = null,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // Reset from `checked` whenever the caller passes a new value.
    var checkedState by remember(checked) { mutableStateOf(checked) }
    Row(
        modifier = modifier.h(),
        horizontalArrangement = b_2.a.n(h_2.h(20)),
        verticalAlignment = c_2.a.i()
    ) {
        // With empty text only the switch is laid out.
        if (text.length > 0) {
            SwitchLabel(text, u0_2.b(v0_2, Modifier, 1f), style = style)
        }
        // The switch always gets a handler, so it toggles locally even when `onCheckedChange` is
        // null, unlike `CheckBox`.
        SwitchingProvider.Switch(
            modifier = Modifier,
            checked = checkedState,
            onCheckedChange = {
                checkedState = it
                onCheckedChange?.invoke(it)
            }
        )
    }
}
