/*
 * Supplies a fixed, in-memory list of five sample video entries that callers read as ready-made
 * data. Every entry plays the same stream address, so only the ids, text, thumbnails, durations
 * and like/dislike counts tell them apart.
 */
package com.platform.mediacenter.ui.screens.detail.data

/**
 * As a Kotlin object this is one shared instance, so the list is built once on first access and
 * every caller reads the same read-only List.
 */
object MockVideosData {
    /**
     * One HLS playlist (.m3u8) address reused by all five entries, so changing it changes playback
     * for every item at once.
     */
    private const val VIDEO_URL = "https://stream.mux.com/xX02GAZ3TVuTLb6uI6ycgVIXXnh02gX4WoJ00g28FkT1Ps.m3u8"

    /**
     * Ids run "1" to "5" with no repeats, and thumbnails alternate between two images. Duration is
     * text in minutes:seconds form, e.g. "7:45", so any sorting or summing by length must parse it
     * first.
     */
    val mockVideosList: List<MockVideo> = listOf(
        MockVideo(
            id = "1",
            title = "تریلر اصلی",
            description = "پریچوی اصلی از سریال \"خاندان گینس\" با بازیگری خارق\u200cالعاده از بازیگران معروف. این تریلر شامل بهترین صحنه\u200cهای سریال است.",
            thumbnail = "https://vigiato.net/wp-content/uploads/2025/12/2F01999A-9469-4BD7-BB74-A5405103C40E.jpeg",
            duration = "4:16",
            videoUrl = VIDEO_URL,
            likeCount = 122,
            dislikeCount = 6
        ),
        MockVideo(
            id = "2",
            title = "پشتصحنه صحنه اول",
            description = "صحنه اول از پشتصحنه سریال با نکات جالبی درباره کارگردانی و طراحی مجموعه.",
            thumbnail = "https://vigiato.net/wp-content/uploads/2025/12/EE576FE1-3FCD-44B3-AA87-83EF01A4CF89.jpeg",
            duration = "6:16",
            videoUrl = VIDEO_URL,
            likeCount = 98,
            dislikeCount = 3
        ),
        MockVideo(
            id = "3",
            title = "مصاحبه با کارگردان",
            description = "گفتگویی مفصل با کارگردان درباره ساخت و نقش هر بازیگر در این اثر هنری.",
            thumbnail = "https://vigiato.net/wp-content/uploads/2025/12/2F01999A-9469-4BD7-BB74-A5405103C40E.jpeg",
            duration = "7:45",
            videoUrl = VIDEO_URL,
            likeCount = 156,
            dislikeCount = 4
        ),
        MockVideo(
            id = "4",
            title = "نکات جالب ساخت",
            description = "نکات و رازهای جالب از پشتصحنه سریال که شاید در قسمت اول نمی\u200cدیدید.",
            thumbnail = "https://vigiato.net/wp-content/uploads/2025/12/EE576FE1-3FCD-44B3-AA87-83EF01A4CF89.jpeg",
            duration = "5:30",
            videoUrl = VIDEO_URL,
            likeCount = 87,
            dislikeCount = 2
        ),
        MockVideo(
            id = "5",
            title = "مصاحبه با بازیگران",
            description = "صحبتهایی جذاب از بازیگران اصلی درباره تجربه بازی در این سریال معروف.",
            thumbnail = "https://vigiato.net/wp-content/uploads/2025/12/2F01999A-9469-4BD7-BB74-A5405103C40E.jpeg",
            duration = "8:20",
            videoUrl = VIDEO_URL,
            likeCount = 134,
            dislikeCount = 5
        )
    )
}
