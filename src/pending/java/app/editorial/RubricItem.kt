package app.editorial

import com.google.gson.annotations.SerializedName as JsonKey
import app.ui.brand.BrandColors
import app.ui.localization.ThemeColors
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.data.database.model.EntityType

data class RubricItem(
    @field:JsonKey("id") private val id: Int,
    @field:JsonKey("name") val name: String,
) {
    /**
     * Only the STOP_OVER entity id gets the night-blue colors and the carnet icon. Every other id,
     * unknown ones included, gets the news style.
     */
    val color: Long
        get() = if (id == EntityType.STOP_OVER.id) BrandColors.nightBlue else BrandColors.sunYellow
    val textColor: Long
        get() = if (id == EntityType.STOP_OVER.id) ThemeColors.m3OnPrimary else ThemeColors.m3OnSecondary
    val iconRes: Int
        get() = if (id == EntityType.STOP_OVER.id) R.drawable.img_carnet else R.drawable.img_news

    /**
     * The label printed is LocalEditorialArticleRubric, not this class's name.
     */
    override fun toString(): String = "LocalEditorialArticleRubric(id=$id, name=$name)"
}
