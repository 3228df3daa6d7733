/*
 * Adapts a DiskLruCache to the Cache interface, hashing every caller key to a SHA-256 hex string
 * before it reaches the underlying cache. Each entry holds two files, metadata at index 0 and data
 * at index 1, and the wrappers expose them as paths. Snapshots and editors are wrapped so that
 * moving from one to the other stays within Cache types. A null from the underlying cache passes
 * through as null.
 */
package diskcache

import kotlin.coroutines.CoroutineContext
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    coroutineContext: CoroutineContext,
) : Cache {

    companion object {
        /**
         * Number of files per entry; it must cover both index constants below.
         */
        private const val VALUE_COUNT = 2
        private const val ENTRY_METADATA = 0
        private const val ENTRY_DATA = 1
    }

    private val cache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        coroutineContext = coroutineContext,
        maxSize = maxSize,
        appVersion = 3,
        valueCount = VALUE_COUNT,
    )

    private fun key(key: String): String {
        // The hex of a SHA-256 digest is always 64 lowercase hex characters, whatever the length
        // or characters of the input key.
        return key.encodeUtf8().sha256().hex()
    }

    override fun edit(key: String): Cache.Editor? {
        return cache.edit(key(key))?.let(::EditorWrapper)
    }

    override fun get(key: String): Cache.Snapshot? {
        return cache[key(key)]?.let(::SnapshotWrapper)
    }

    private class SnapshotWrapper(
        private val snapshot: DiskLruCache.DiskLruSnapshot,
    ) : Cache.Snapshot {
        override fun close() {
            snapshot.close()
        }

        override fun edit(): Cache.Editor? {
            return snapshot.edit()?.let(::EditorWrapper)
        }

        override fun getData(): Path {
            // Readers and writers must use the same indices, or data and metadata would be
            // swapped.
            return snapshot.file(ENTRY_DATA)
        }

        override fun getMetadata(): Path {
            return snapshot.file(ENTRY_METADATA)
        }
    }

    private class EditorWrapper(
        private val editor: DiskLruCache.DiskLruEditor,
    ) : Cache.Editor {

        override fun abort() {
            editor.abort()
        }

        override fun snapshot(): Cache.Snapshot? {
            return editor.snapshot()?.let(::SnapshotWrapper)
        }

        override fun getData(): Path {
            return editor.file(ENTRY_DATA)
        }

        override fun getMetadata(): Path {
            return editor.file(ENTRY_METADATA)
        }
    }
}
