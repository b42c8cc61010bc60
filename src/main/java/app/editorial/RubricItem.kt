/*
 * Local rubric that serves both the article and the section rubric interfaces, taking its colors
 * and placeholder icon from the id alone. The stop-over entity type id gets night blue, on-primary
 * text and the carnet image, and every other id gets sun yellow, on-secondary text and the news
 * image. Gson fills id and name through their serialized field names.
 */
package app.editorial

import com.google.gson.annotations.SerializedName
import app.ui.brand.BrandColors
import androidx.compose.ui.graphics.Color
import com.eldetra.component.article.data.model.article.ArticleRubric
import com.eldetra.component.sections.data.model.location.SectionArticleRubric
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.data.database.model.EntityType

data class RubricItem(
    @field:SerializedName("id") override val id: Int,
    @field:SerializedName("name") override val name: String,
) : ArticleRubric, SectionArticleRubric {
    override val color: Color
        get() = if (id == EntityType.STOP_OVER.id) BrandColors.nightBlue else BrandColors.sunYellow
    override val textColor: Color
        get() = if (id == EntityType.STOP_OVER.id) BrandColors.m3OnPrimary else BrandColors.m3OnSecondary
    val iconRes: Int
        get() = if (id == EntityType.STOP_OVER.id) R.drawable.img_carnet else R.drawable.img_news
    override val placeHolderId: Int
        get() = iconRes

    override fun toString(): String = "LocalEditorialArticleRubric(id=$id, name=$name)"
}
