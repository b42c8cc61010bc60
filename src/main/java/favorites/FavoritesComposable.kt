package favorites

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.invokeComposable
import com.zenvitix.marine.data.database.model.Favorite

/** The favourites editing screen's state: [FavoritesReady] once its favourites are loaded. */
interface FavoritesUiState

/** The favourites, loaded and ready to be saved. */
class FavoritesReady(@JvmField val favorites: List<Favorite>) : FavoritesUiState

/** The favourites top bar's navigation icon ([kind] 0): a back arrow that calls [onBack]. */
class FavoritesComposable(private val kind: Int, private val onBack: Function0<*>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.invokeComposable {
            IconButton(onClick = { onBack.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") }
        }
    }
}

/** The favourites top bar's shared composable lambdas: [actionIcon] is the save action's check mark. */
object FavoritesSingletons {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val actionIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(-1190396537, false) { composer: Composer, _: Int ->
        composer.invokeComposable { Icon(Icons.Filled.Check, "") }
    } as Function2<Composer, Int, Unit>
}
