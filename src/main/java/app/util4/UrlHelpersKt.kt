package app.util4

import android.net.Uri
import androidx.core.net.toUri
import java.io.IOException
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

fun String.appendEndpoint(endpoint: String): String {
    val uriBuilder = this.toUri().buildUpon()
    endpoint.split("/").forEach { path ->
        uriBuilder.appendPath(path)
    }
    return uriBuilder.build().toString()
}

// Reads the Location header of the link without following the redirect
fun String?.resolveRedirect(onData: (String?) -> Unit) {
    if (this.isNullOrEmpty()) return
    if (this.startsWith("https://l.")) {
        try {
            runBlocking(Dispatchers.IO) {
                val url = URL(this@resolveRedirect)
                val connection = url.openConnection(Proxy.NO_PROXY) as? HttpURLConnection
                connection?.instanceFollowRedirects = false
                var finalUrl = connection?.getHeaderField("Location")
                connection?.disconnect()
                if (finalUrl == null)
                    finalUrl = this@resolveRedirect
                onData(finalUrl)
            }
        } catch (_: IOException) {
            onData(this)
        }
    } else {
        onData(this)
    }
}

fun Uri?.isPdfUri(): Boolean =
    this?.lastPathSegment?.endsWith(
        suffix = ".pdf",
        ignoreCase = true
    ) == true

fun String.normalizeUrl(): String? {
    return try {
        val uri = this.trim().toUri()
        // The scheme test is case-sensitive, so only lowercase http and https with a host pass.
        if (uri.scheme !in listOf("http", "https") || uri.host.isNullOrBlank()) return null
        val host = uri.authority
        // Runs of slashes collapse to one. removeSurrounding strips the outer slashes only when
        // both ends have one, so "//a//b/" becomes "a/b" while "/a/b" stays.
        val path = uri.path
            ?.replace(Regex("/{2,}"), "/")
            ?.removeSurrounding("/")
            .orEmpty()
        // Blank keys and blank values are dropped, and a repeated key keeps only its first value,
        // so "?x=1&y=&x=2" keeps just x=1.
        val queryMap = uri.queryParameterNames
            .filter { !it.isBlank() && uri.getQueryParameter(it)?.isNotBlank() == true }
            .associateWith { uri.getQueryParameter(it)!! }
        val builder = Uri.Builder()
            .scheme(uri.scheme)
            .authority(host)
            .path(path)
        for ((key, value) in queryMap) {
            builder.appendQueryParameter(key, value)
        }
        uri.fragment?.takeIf { it.isNotBlank() }?.let {
            builder.fragment(it)
        }
        builder.build().toString()
    } catch (_: Exception) {
        null
    }
}
