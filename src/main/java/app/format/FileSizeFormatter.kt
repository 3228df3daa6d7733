package app.format

fun formatFileSize(bytes: Long): String {
    // Below 1 MiB the size rounds up to whole KB, so a file of a few bytes shows "1 KB".
    return if (bytes < 1_048_576) {
        val kb = (bytes + 1023) / 1024
        "$kb KB"
    } else {
        val mb = bytes / (1024.0 * 1024.0)
        String.format("%.2f MB", mb)
    }
}
