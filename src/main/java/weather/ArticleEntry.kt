package weather

/** Opens the article with this id (a news item of a bulletin). */
data class ArticleEntry(val id: Int) : BulletinEntry()
