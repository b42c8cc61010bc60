/*
 * Builds the article header as one centred column, top to bottom: the title decoded from HTML, a
 * divider, an author row with a round avatar and an optional name, and the last-update date.
 * ArticleHeaderTitle holds no state of its own. Everything it shows comes from its three
 * parameters. The preview supplies an inline ArticleAuthor object and the current date.
 */
package com.eldetra.component.article.ui.article.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.eldetra.component.article.R
import com.eldetra.component.article.data.model.article.ArticleAuthor
import com.eldetra.component.article.ui.theme.mc_article_gris
import com.eldetra.component.article.utils.ThemePreviews
import com.eldetra.component.article.utils.format
import java.util.Date

/**
 * Display the header
 */
@Composable
fun ArticleHeaderTitle(author: ArticleAuthor, lastUpdate: Date, title: String) {
    Column(
        modifier = Modifier
            .padding(horizontal = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Parsing the title as HTML and then calling toString keeps only its plain text, so
        // entities such as &amp; become characters and tags like <b> are dropped along with their
        // styling.
        Text(
            text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(15.dp))
        // The divider sits between two equal 15dp spacers, so the title and the author row are the
        // same distance from it.
        Divider()
        Spacer(Modifier.height(15.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // ImageRequest.Builder needs an Android Context, and LocalContext can only be read
            // inside composition, so the request is built here in the row.
            val context = LocalContext.current
            val imageRequest = ImageRequest.Builder(context)
                .data(author.pictureUrl)
                .build()

            // Clip comes before size, so the picture is cut to a 35dp circle. The error painter is
            // used when the picture URL fails to load.
            AsyncImage(
                model = imageRequest,
                contentDescription = "",
                modifier = Modifier
                    .clip(CircleShape)
                    .size(35.dp),
                error = painterResource(id = R.drawable.ic_equipe_figaro_nautisme)
            )
            // The 5dp spacer sits inside the let block, so a null name leaves the avatar alone
            // with no trailing gap.
            author.name?.let { name ->
                Spacer(Modifier.width(5.dp))
                Text(
                    text = name,
                    fontSize = 12.sp,
                    color = mc_article_gris
                )
            }
        }
        Spacer(Modifier.height(5.dp))
        // The pattern asks for a two-digit day, the full month name and a four-digit year.
        Text(
            text = lastUpdate.format("dd MMMM yyyy"),
            fontSize = 12.sp,
            color = mc_article_gris
        )
    }
}

/**
 * The preview wraps the header in the default MaterialTheme, so its primary title colour comes
 * from that theme.
 */
@ThemePreviews
@Composable
private fun ArticleHeaderTitlePreview() {
    MaterialTheme {
        ArticleHeaderTitle(
            author = object : ArticleAuthor {
                override val name = "Paul Martin"
                override val pictureUrl = "https://images.example/authors/author.jpg"
            },
            lastUpdate = Date(),
            title = "Transpac 2024 : un skipper en tête à bord d'un trimaran à foils [title]"
        )
    }
}
