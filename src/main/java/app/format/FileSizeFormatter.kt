package app.format

fun formatFileSize(bytes: Long): String {
    // Below 1 MiB the size truncates to whole KB, so 1023 bytes shows "0 KB".
    return if (bytes < 1_048_576) {
        val kb = bytes / 1024
        "$kb KB"
    } else {
        val mb = bytes / (1024.0 * 1024.0)
        String.format("%.2f MB", mb)
    }
}
