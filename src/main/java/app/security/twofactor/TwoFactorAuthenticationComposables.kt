package app.security.twofactor

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

// Lazy list item contents used by the two-factor authentication screen.
object TwoFactorAuthenticationComposables {
    /**
     * Both lambdas ignore their LazyItemScope receiver and only delegate to the content objects.
     */
    val sessionTextLambda: @Composable LazyItemScope.() -> Unit = {
        SessionTextContent.drawSessionText()
    }
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        DividerContent.drawDivider()
    }
}
