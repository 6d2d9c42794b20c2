package com.platform.mediacenter.ui.screens.detail.data

object MockCommentsData {
    /**
     * Every rating is 8, and date is display-ready relative text rather than a timestamp, so
     * entries cannot be ordered by date as stored.
     */
    val mockComments = listOf(
        UiComment(
            id = "c1",
            user = "کاربر اول",
            rating = 8,
            content = "فیلم \"خاندان گینس\"، با بازی قوی ریچارد مادن و کارگردانی دقیق نیل مارشال.",
            date = "3 ماه پیش",
            likeCount = 12,
            disLikeCount = 4
        ),
        UiComment(
            id = "c2",
            user = "کاربر دوم",
            rating = 8,
            content = "بازی‌ها بسیار خوب بودند و داستان پرکشش بود.",
            date = "2 ماه پیش",
            likeCount = 9,
            disLikeCount = 1
        ),
        UiComment(
            id = "c3",
            user = "کاربر سوم",
            rating = 8,
            content = "موسیقی و تدوین قابل تحسین، مخصوصاً در سکانس‌های اکشن.",
            date = "1 ماه پیش",
            likeCount = 5,
            disLikeCount = 2
        )
    )
}
