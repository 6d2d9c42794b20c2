// Part of the backend stand-in (see StubServer.kt): the titles' download files (the links that
// StubJson.downloadLinks builds). Each is a few hundred KB of bytes generated from its id; a Range
// request gets the rest with 206 (unless a test sets StubState.downloadIgnoresRange). The bytes go
// out in small chunks with short sleeps; a test may hold one answer part-way (StubState.downloadHoldAt).
package com.platform.mediacenter.stub

object DownloadRoutes : StubRoutes {
    val QUALITIES = listOf("480p", "720p")
    private const val CHUNK = 4096
    private const val CHUNK_MS = 20L

    /** Movies and episodes: what has download files. */
    private val owners = StubData.titles.flatMap { t ->
        if (t.isSeries) t.seasons.flatMap { s -> s.episodes.map { it.fileId } } else listOf(t.id)
    }

    fun size(fileId: String) = 200_000 + Math.floorMod(fileId.hashCode(), 150_000)

    fun bytes(fileId: String) = ByteArray(size(fileId)) { (it * 31 + (it shr 9) + fileId.hashCode()).toByte() }

    override fun register(server: StubServer) {
        server.route("files/") { call ->
            val fileId = call.path.removePrefix("files/").substringBeforeLast('.')
            if (fileId.substringBeforeLast('-') !in owners || fileId.substringAfterLast('-') !in QUALITIES) {
                return@route Reply.error(404, "no such file: $fileId")
            }
            val all = bytes(fileId)
            val range = call.header("Range").also { call.state.downloadRanges += it.orEmpty() }
                .takeUnless { call.state.downloadIgnoresRange }
            val from = range?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull() ?: 0
            val holdAt = if (range == null) call.state.downloadHoldAt.also { call.state.downloadHoldAt = -1 } else -1
            val hold = call.state.downloadHold
            Reply.paced(all, from, range != null, "video/mp4", CHUNK, CHUNK_MS) { start ->
                if (holdAt in start until start + CHUNK) hold.await(30, java.util.concurrent.TimeUnit.SECONDS)
            }
        }
    }
}
