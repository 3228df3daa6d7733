/*
 * Forwards push messages, push tokens, sign-in ids, a startMetaMap request and a chat logout to
 * classes that are looked up by name at runtime, so this module compiles whether or not a build
 * includes them. Every function repeats the same steps: load the class, create an instance with
 * its no-argument constructor, find a public method by name and exact parameter types, and invoke
 * it with the caller's arguments. The functions share no state and need no particular call order.
 * Exceptions do not reach callers, and isXpushMessage is the only one that returns a value.
 */
package app.flavor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope

// Flavor-specific integrations are reached through reflection, so a failed lookup is only logged.

fun shareRemoteMessage(context: Context, remoteMessage: RemoteMessage) {
    runCatching {
        // If the class is not in the build, this throws and control goes straight to onFailure, so
        // the call becomes a logged no-op.
        val flavorManagerClass = Class.forName("com.selvetia.app.FlavorManager")
        // A new instance is built on every call and dropped afterwards, so any state the target
        // needs across calls must be kept outside that instance; the class also needs a public
        // no-argument constructor.
        val instance = flavorManagerClass.getDeclaredConstructor().newInstance()
        // getMethod finds only public methods whose declared parameter types match these classes
        // exactly, so a target declared with a supertype parameter is not found.
        val method = flavorManagerClass.getMethod(
            "fcmShareRemoteMessage",
            Context::class.java,
            RemoteMessage::class.java
        )
        // An exception thrown inside the target method arrives wrapped by reflection and is also
        // caught by runCatching.
        method.invoke(instance, context, remoteMessage)
    }.onFailure {
        Log.w(
            "FlavorInit",
            "Failed to initialize fcmShareRemoteMessage via reflection for "
        )
    }
}

fun shareToken(context: Context, token: String) {
    runCatching {
        val flavorManagerClass = Class.forName("com.selvetia.app.FlavorManager")
        val instance = flavorManagerClass.getDeclaredConstructor().newInstance()
        // token::class.java resolves to java.lang.String, so the target must declare a String
        // parameter.
        val method = flavorManagerClass.getMethod(
            "fcmShareToken",
            Context::class.java,
            token::class.java
        )
        method.invoke(instance, context, token)
    }.onFailure {
        Log.w(
            "FlavorInit",
            "Failed to initialize fcmShare Token via reflection for "
        )
    }
}

fun initOneSignal(application: Application) {
    runCatching {
        val flavorManagerClass = Class.forName("com.selvetia.app.FlavorManager")
        val instance = flavorManagerClass.getDeclaredConstructor().newInstance()
        val method = flavorManagerClass.getMethod("initOneSignal", Application::class.java)
        method.invoke(instance, application)
    }.onFailure {
        Log.w(
            "FlavorInit",
            "Failed to initialize OneSignal via reflection for "
        )
    }
}

fun initXTreamPush(application: Application) {
    runCatching {
        val flavorManagerClass = Class.forName("com.selvetia.app.FlavorManager")
        val instance = flavorManagerClass.getDeclaredConstructor().newInstance()
        val method = flavorManagerClass.getMethod("initializeXTreamPush", Application::class.java)
        method.invoke(instance, application)
    }.onFailure {
        Log.w(
            "FlavorInit",
            "Failed to initialize XTreamPush via reflection for "
        )
    }
}

fun isXpushMessage(context: Context, remoteMessage: RemoteMessage): Boolean {
    return runCatching<Boolean> {
        val flavorManagerClass = Class.forName("com.selvetia.app.FlavorManager")
        val instance = flavorManagerClass.getDeclaredConstructor().newInstance()
        val method = flavorManagerClass.getMethod(
            "isXpushMessage",
            Context::class.java,
            RemoteMessage::class.java
        )
        // The reflective result is boxed; a null result, such as from a method returning void, or
        // any non-Boolean value becomes false.
        method.invoke(instance, context, remoteMessage) as? Boolean ?: false
    }.getOrElse {
        Log.w(
            "FlavorInit",
            "Failed to initialize isXpushMessage via reflection for "
        )
        // A failed lookup also yields false, so a caller cannot tell "not this kind of message"
        // apart from "the class or method is missing".
        false
    }
}

fun onRotationXTreamPush(activity: Activity) {
    runCatching {
        val flavorManagerClass = Class.forName("com.selvetia.app.FlavorManager")
        val instance = flavorManagerClass.getDeclaredConstructor().newInstance()
        val method = flavorManagerClass.getMethod("onRotationXTreamPush", Activity::class.java)
        method.invoke(instance, activity)
    }.onFailure {
        Log.w(
            "FlavorInit",
            "Failed to initialize onRotationXTreamPush via reflection for "
        )
    }
}

fun signInOneSignal(userId: String) {
    runCatching {
        val flavorManagerClass = Class.forName("com.selvetia.app.FlavorManager")
        val instance = flavorManagerClass.getDeclaredConstructor().newInstance()
        val method = flavorManagerClass.getMethod("signInOneSignal", userId::class.java)
        method.invoke(instance, userId)
    }.onFailure {
        // Sign-in and startMetaMap failures are logged at error level, while the other hooks log
        // warnings.
        Log.e(
            "FlavorInit",
            "Failed to sign in OneSignal via reflection for "
        )
    }
}

fun signInXTreamPush(userId: String) {
    runCatching {
        val flavorManagerClass = Class.forName("com.selvetia.app.FlavorManager")
        val instance = flavorManagerClass.getDeclaredConstructor().newInstance()
        val method = flavorManagerClass.getMethod("signInXTreamPush", userId::class.java)
        method.invoke(instance, userId)
    }.onFailure {
        Log.e(
            "FlavorInit",
            "Failed to sign in signInXTreamPush via reflection for "
        )
    }
}

fun startMetaMap(userId: String, clientId: String, flowId: String, activity: Activity) {
    runCatching {
        val flavorManagerClass = Class.forName("com.selvetia.app.FlavorManager")
        val instance = flavorManagerClass.getDeclaredConstructor().newInstance()
        val method =
            flavorManagerClass.getMethod(
                "startMetaMap",
                userId::class.java,
                clientId::class.java,
                flowId::class.java,
                Activity::class.java
            )
        // Arguments are passed in the same order as the parameter types given to getMethod, and
        // that order must match the target's signature.
        method.invoke(instance, userId, clientId, flowId, activity)
    }.onFailure {
        Log.e(
            "FlavorInit",
            "Failed to sign in startMetaMap via reflection for "
        )
    }
}


fun logOutZendeskUser(scope: CoroutineScope) {
    runCatching {
        // This hook uses a different class from the others, and the caller's CoroutineScope is
        // handed to it unchanged.
        val chatManagerClass = Class.forName("com.selvetia.app.ZendeskChatManager")
        val instance = chatManagerClass.getDeclaredConstructor().newInstance()
        val method = chatManagerClass.getMethod("logOutUser", CoroutineScope::class.java)
        method.invoke(instance, scope)
    }.onFailure { exception ->
        exception.printStackTrace()
        // The stack trace is printed before the log line, and this is the only hook here that
        // records the exception itself.
        Log.e("FlavorInit", "Failed to init Zendesk chat via reflection for ")
    }
}
