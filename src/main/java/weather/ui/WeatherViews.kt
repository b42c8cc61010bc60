package weather.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import weather.Category
import weather.Section
import weather.Video2

/** Weather screen cards, for callers that pass their Composer explicitly. */
object WeatherViews {

    /** A forecast tab as a card showing its name. */
    @JvmStatic
    fun SectionCard(modifier: Modifier, section: Section, composer: Composer, changed: Int) {
        composer.invokeComposable { Card(modifier) { Text(section.name, Modifier.padding(12.dp)) } }
    }

    /** A category as a card: its name and how many sections it holds. */
    @JvmStatic
    fun CategoryCard(modifier: Modifier, category: Category, composer: Composer, changed: Int) {
        composer.invokeComposable {
            Card(modifier) {
                Column(Modifier.padding(12.dp)) {
                    Text(category.name.orEmpty())
                    Text(category.sections.size.toString())
                }
            }
        }
    }

    /** A video as a card showing its title. */
    @JvmStatic
    fun VideoCard(modifier: Modifier, video: Video2, composer: Composer, changed: Int) {
        composer.invokeComposable { Card(modifier) { Text(video.title, Modifier.padding(12.dp)) } }
    }
}
