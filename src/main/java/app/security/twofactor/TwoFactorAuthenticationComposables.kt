package app.security.twofactor

import androidx.compose.runtime.Composable
import y1.c_2

// Lazy list item contents used by the two-factor authentication screen.
object TwoFactorAuthenticationComposables {
    /**
     * Both lambdas ignore their c_2 receiver and only delegate to the content objects.
     */
    val sessionTextLambda: @Composable c_2.() -> Unit = {
        SessionTextContent.drawSessionText()
    }
    val dividerLambda: @Composable c_2.() -> Unit = {
        DividerContent.drawDivider()
    }
}
