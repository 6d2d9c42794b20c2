package com.platform.mediacenter.ui.screens.detail.data

object MockPicturesData {
    /**
     * Only two image URLs alternate across five entries (pic1, pic3 and pic5 share one; pic2 and
     * pic4 the other), so a cache or key built on imageUrl instead of id merges them. They are
     * remote https URLs and load only with network access.
     */
    val mockImages = listOf(
        UiPicture(
            id = "pic1",
            imageUrl = "https://vigiato.net/wp-content/uploads/2025/12/EE576FE1-3FCD-44B3-AA87-83EF01A4CF89.jpeg",
            title = "صحنه‌ای از سریال \"خاندان\"",
            likeCount = 12,
            dislikeCount = 4
        ),
        UiPicture(
            id = "pic2",
            imageUrl = "https://vigiato.net/wp-content/uploads/2025/12/2F01999A-9469-4BD7-BB74-A5405103C40E.jpeg",
            title = "منظره‌ی درام‌ی",
            likeCount = 18,
            dislikeCount = 2
        ),
        UiPicture(
            id = "pic3",
            imageUrl = "https://vigiato.net/wp-content/uploads/2025/12/EE576FE1-3FCD-44B3-AA87-83EF01A4CF89.jpeg",
            title = "صحنه‌ی رویایی",
            likeCount = 25,
            dislikeCount = 1
        ),
        UiPicture(
            id = "pic4",
            imageUrl = "https://vigiato.net/wp-content/uploads/2025/12/2F01999A-9469-4BD7-BB74-A5405103C40E.jpeg",
            title = "لحظه‌ی تنهایی",
            likeCount = 8,
            dislikeCount = 3
        ),
        UiPicture(
            id = "pic5",
            imageUrl = "https://vigiato.net/wp-content/uploads/2025/12/EE576FE1-3FCD-44B3-AA87-83EF01A4CF89.jpeg",
            title = "طبیعت‌گرایانه",
            likeCount = 16,
            dislikeCount = 5
        )
    )
}
