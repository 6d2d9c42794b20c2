// Part of the backend stand-in (see StubServer.kt): the small data set that it ships. Answers are
// computed from these lists and from StubState.
package com.platform.mediacenter.stub

object StubData {
    data class Genre(val id: String, val name: String)
    data class Country(val id: String, val name: String)
    data class Person(val id: String, val name: String)
    data class Episode(val id: String, val title: String, val fileId: String)
    data class Season(val id: String, val name: String, val episodes: List<Episode>)
    data class Title(
        val id: String,
        val title: String,
        val isSeries: Boolean,
        val genres: List<String>,
        val countries: List<String>,
        val release: Int,
        val imdb: String,
        val quality: String,
        val ageGroup: String,
        val audioType: String,
        val runtimeMinutes: Int,
        val description: String,
        val stars: List<String>,
        val directors: List<String>,
        val writers: List<String>,
        val views: Int,
        val seasons: List<Season> = emptyList()
    ) {
        val type: String get() = if (isSeries) "tvseries" else "movie"
    }
    data class Channel(val id: String, val name: String, val categoryId: String)
    data class TvCategory(val id: String, val name: String)
    data class Plan(val id: String, val name: String, val days: Int, val price: Int)
    data class Discount(val id: String, val code: String, val percent: Int)
    data class Line(val id: String, val name: String, val genreId: String?, val type: String?)

    val genres = listOf(
        Genre("1", "اکشن"), Genre("2", "درام"), Genre("3", "کمدی"),
        Genre("4", "علمی تخیلی"), Genre("5", "انیمیشن")
    )
    val countries = listOf(Country("1", "ایران"), Country("2", "آمریکا"), Country("3", "کره جنوبی"))
    val people = listOf(
        Person("1", "علی رضایی"), Person("2", "سارا محمدی"), Person("3", "رضا کریمی"),
        Person("4", "مریم احمدی"), Person("5", "حسین نوری"), Person("6", "نگار صادقی")
    )

    private fun seasons(prefix: String, count: Int, episodes: Int) = (1..count).map { s ->
        Season("$prefix$s", "فصل $s", (1..episodes).map { e ->
            Episode("$prefix${s}0$e", "قسمت $e", "$prefix${s}0$e")
        })
    }

    val titles = listOf(
        Title("101", "شب های تهران", false, listOf("2"), listOf("1"), 2021, "7.4", "HD", "all", "original", 112,
            "داستان خانواده ای در تهران که راز قدیمی آنها آشکار می شود.", listOf("1", "2"), listOf("3"), listOf("4"), 950),
        Title("102", "مرز", false, listOf("1"), listOf("2"), 2019, "6.8", "FullHD", "all", "dubbed", 98,
            "ماموری که باید یک محموله را از مرز عبور دهد.", listOf("2", "5"), listOf("6"), listOf("6"), 1200),
        Title("103", "سفر به ستاره", false, listOf("4", "1"), listOf("2"), 2023, "8.1", "4K", "all", "subtitle", 131,
            "گروهی از فضانوردان برای نجات زمین راهی سفر می شوند.", listOf("3", "4"), listOf("5"), listOf("1"), 3100),
        Title("104", "خنده بی پایان", false, listOf("3"), listOf("1"), 2020, "6.1", "HD", "all", "original", 90,
            "دو دوست قدیمی که در یک سفر گرفتار ماجراهای خنده دار می شوند.", listOf("5", "6"), listOf("1"), listOf("2"), 400),
        Title("105", "جنگل جادویی", false, listOf("5"), listOf("3"), 2022, "7.0", "HD", "kids", "dubbed", 85,
            "حیوانات جنگل برای نجات خانه شان متحد می شوند.", listOf("6"), listOf("4"), listOf("4"), 2200),
        Title("106", "آخرین نبرد", false, listOf("1", "2"), listOf("3"), 2018, "7.7", "FullHD", "all", "subtitle", 125,
            "سرباز بازنشسته ای که برای آخرین بار به میدان برمی گردد.", listOf("1", "3"), listOf("2"), listOf("5"), 1800),
        Title("201", "خانه کاغذی", true, listOf("2", "1"), listOf("1"), 2022, "8.0", "FullHD", "all", "original", 45,
            "گروهی که نقشه ای بزرگ در سر دارند.", listOf("2", "3"), listOf("1"), listOf("6"), 5000, seasons("2", 2, 3)),
        Title("202", "دوستان", true, listOf("3"), listOf("2"), 2017, "8.9", "HD", "all", "dubbed", 22,
            "زندگی شش دوست در شهری بزرگ.", listOf("4", "5"), listOf("3"), listOf("3"), 4100, seasons("3", 2, 2)),
        Title("203", "ماجراهای کوچک", true, listOf("5"), listOf("3"), 2021, "7.2", "HD", "kids", "dubbed", 15,
            "ماجراهای روزانه یک خرگوش کنجکاو.", listOf("6"), listOf("4"), listOf("4"), 900, seasons("4", 1, 3))
    )

    val tvCategories = listOf(TvCategory("1", "خبری"), TvCategory("2", "ورزشی"))
    val channels = listOf(
        Channel("301", "شبکه خبر", "1"), Channel("302", "خبر جهان", "1"),
        Channel("303", "ورزش یک", "2"), Channel("304", "فوتبال", "2")
    )

    /** The metro lines of Home: the newest titles, then one line per listed genre. */
    val lines = listOf(
        Line("1", "جدیدترین ها", null, null),
        Line("2", "سریال های محبوب", null, "tvseries"),
        Line("3", "اکشن", "1", null)
    )

    val slider = listOf("103", "201", "106")

    val plans = listOf(Plan("1", "یک ماهه", 30, 100000), Plan("2", "سه ماهه", 90, 270000), Plan("3", "یک ساله", 365, 900000))
    val discounts = listOf(Discount("1", "OFF20", 20))

    const val TERMS = "استفاده از این سرویس به معنی پذیرش قوانین آن است. اشتراک شخصی است."
    const val MAX_DEVICES = 2

    /** The second (English) title of each title, which Detail and Home's hero show above it. */
    val secondaryTitles = mapOf(
        "101" to "Tehran Nights", "102" to "The Border", "103" to "Journey to the Star",
        "104" to "Endless Laughter", "105" to "Magic Forest", "106" to "The Last Battle",
        "201" to "Paper House", "202" to "Friends", "203" to "Little Adventures"
    )

    fun title(id: String?): Title? = titles.firstOrNull { it.id == id }
    fun genre(id: String?): Genre? = genres.firstOrNull { it.id == id }
    fun country(id: String?): Country? = countries.firstOrNull { it.id == id }
    fun person(id: String?): Person? = people.firstOrNull { it.id == id }
}
