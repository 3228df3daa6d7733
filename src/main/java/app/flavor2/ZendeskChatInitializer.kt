/*
 * Creates a chat helper by reflection and calls its init method with the context, an optional user
 * and a language code. It looks up the class by name, builds it with its no-argument constructor,
 * then invokes the three-argument method.
 */
package app.flavor2

import android.content.Context
import android.util.Log
import com.selvetia.data.response.user.UserShared

object ZendeskChatInitializer {
    fun initialize(
        context: Context,
        userInfoShared: UserShared?,
        languageCode: String
    ) {
        // A missing class, constructor or method, or an exception thrown inside the invoked
        // method, is caught here and only logged, so the caller never sees it.
        runCatching {
            // Load ZendeskChatManager by reflection
            val clazz = Class.forName("com.selvetia.app.ZendeskChatManager")
            val instance = clazz.getDeclaredConstructor().newInstance()
            val method = clazz.getMethod(
                "initZendeskChat",
                Context::class.java,
                UserShared::class.java,
                String::class.java
            )
            method.invoke(instance, context, userInfoShared, languageCode)
        }.onFailure {
            it.printStackTrace()
            Log.e("FlavorInit", "Failed to init Zendesk chat via reflection for ")
        }
    }
}
