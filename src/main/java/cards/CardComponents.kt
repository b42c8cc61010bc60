package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import content.ContentSource

/** A card's title. */
class CardModel(@JvmField val title: String)

/** How the cards of a list are drawn: their padding in dp. */
class CardStyle(@JvmField val padding: Float)

object CardComponents {
    /** A clickable card of [card]'s title and where its content comes from. */
    @JvmStatic
    fun card(card: CardModel, onClick: () -> Unit, source: ContentSource, composer: Composer, changed: Int) =
        composer.invokeComposable {
            Card(Modifier.clickable(onClick = onClick)) { Text(card.title); Text(source.name) }
        }

    /** A column of cards, one per item of [list] (a CardModel's title or the item's text). */
    @JvmStatic
    fun cardList(modifier: Modifier, list: List<*>, style: CardStyle, composer: Composer, changed: Int) =
        composer.invokeComposable {
            Column(modifier) {
                list.forEach { item ->
                    Card(Modifier.padding(style.padding.dp)) {
                        Text((item as? CardModel)?.title ?: item.toString())
                    }
                }
            }
        }
}
