package sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.util.AppUtils
import com.eldetra.component.map.data.model.picker.MapPickerData

/** Sheet composables called with an explicit Composer. */
object SheetUtils {

    /**
     * The map picker's sheet: the picked value (AppUtils.UnitValueRow: in unit [unitId], with its direction when
     * [showDirection]) on a surface with rounded top corners; a tap gives [onClick] the picker data.
     */
    @JvmStatic
    fun BottomSheetContainer(modifier: Modifier?, data: MapPickerData, unitId: Int?, showDirection: Boolean, onClick: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-567915146)
        composer.invokeComposable {
            Surface((modifier ?: Modifier).fillMaxWidth().clickable { onClick(data) }, shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp), tonalElevation = 2.dp) {
                Box(Modifier.padding(16.dp)) { AppUtils.UnitValueRow(data, unitId, showDirection) }
            }
        }
        composer.endRestartGroup()?.updateScope { restartComposer, _ ->
            BottomSheetContainer(modifier, data, unitId, showDirection, onClick, restartComposer, changed or 1)
        }
    }
}
