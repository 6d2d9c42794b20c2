package com.platform.mediacenter.ui.screens.detail.data

object MockPicturesData {
    /**
     * Only two image URLs alternate across five entries (pic1, pic3 and pic5 share one; pic2 and
     * pic4 the other), so a cache or key built on image instead of id merges them. They are remote
     * https URLs and load only with network access.
     */
    val mockImages = listOf(
        UiPicture(
            id = "pic1",
            image = "https://vigiato.net/wp-content/uploads/2025/12/EE576FE1-3FCD-44B3-AA87-83EF01A4CF89.jpeg",
            caption = "صحنه‌ای از سریال \"خاندان\"",
            likeCount = 12,
            disLikeCount = 4
        ),
        UiPicture(
            id = "pic2",
            image = "https://vigiato.net/wp-content/uploads/2025/12/2F01999A-9469-4BD7-BB74-A5405103C40E.jpeg",
            caption = "منظره‌ی درام‌ی",
            likeCount = 18,
            disLikeCount = 2
        ),
        UiPicture(
            id = "pic3",
            image = "https://vigiato.net/wp-content/uploads/2025/12/EE576FE1-3FCD-44B3-AA87-83EF01A4CF89.jpeg",
            caption = "صحنه‌ی رویایی",
            likeCount = 25,
            disLikeCount = 1
        ),
        UiPicture(
            id = "pic4",
            image = "https://vigiato.net/wp-content/uploads/2025/12/2F01999A-9469-4BD7-BB74-A5405103C40E.jpeg",
            caption = "لحظه‌ی تنهایی",
            likeCount = 8,
            disLikeCount = 3
        ),
        UiPicture(
            id = "pic5",
            image = "https://vigiato.net/wp-content/uploads/2025/12/EE576FE1-3FCD-44B3-AA87-83EF01A4CF89.jpeg",
            caption = "طبیعت‌گرایانه",
            likeCount = 16,
            disLikeCount = 5
        )
    )
}
