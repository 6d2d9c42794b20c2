package com.platform.mediacenter.ui.screens.detail.data

object MockCommentsData {
    /**
     * Every rating is 8, and relativeTime is display-ready relative text rather than a timestamp,
     * so entries cannot be ordered by date as stored.
     */
    val mockComments = listOf(
        UiComment(
            id = "c1",
            userName = "کاربر اول",
            rating = 8,
            text = "فیلم \"خاندان گینس\"، با بازی قوی ریچارد مادن و کارگردانی دقیق نیل مارشال.",
            relativeTime = "3 ماه پیش",
            likeCount = 12,
            dislikeCount = 4
        ),
        UiComment(
            id = "c2",
            userName = "کاربر دوم",
            rating = 8,
            text = "بازی‌ها بسیار خوب بودند و داستان پرکشش بود.",
            relativeTime = "2 ماه پیش",
            likeCount = 9,
            dislikeCount = 1
        ),
        UiComment(
            id = "c3",
            userName = "کاربر سوم",
            rating = 8,
            text = "موسیقی و تدوین قابل تحسین، مخصوصاً در سکانس‌های اکشن.",
            relativeTime = "1 ماه پیش",
            likeCount = 5,
            dislikeCount = 2
        )
    )
}
