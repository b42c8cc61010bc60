/*
 * Holds shared typography and font families as static fields, filled in source order when the
 * class is first used.
 */
package app.ui.localization;

import com.zenvitix.marine.androidapp.R;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

import app.compose.ComposeBridge;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Font resources.
 */
public abstract class FontResources {
    public static final Typography fontLoader = new Typography();
    /**
     * LazyKt.lazy invokes each TextStyleFactory only when its value is first read, and Kotlin's
     * default lazy mode synchronizes that first call.
     */
    public static final Lazy jsonFormat = LazyKt.lazy(new TextStyleFactory(3));
    public static final Lazy jsonLenient = LazyKt.lazy(new TextStyleFactory(4));

    public static final Lazy jsonStrict = LazyKt.lazy(new TextStyleFactory(5));
    public static final FontFamily robotoLight = FontFamilyKt.FontFamily(ComposeBridge.font(R.font.roboto_light));
    public static final FontFamily robotoRegular = FontFamilyKt.FontFamily(ComposeBridge.font(R.font.roboto_regular));

    static {
        // La police Roboto Bold est créée sans être conservée
        FontFamilyKt.FontFamily(ComposeBridge.font(R.font.roboto_bold));
    }

    /**
     * Created after the static block above, since static initializers run in source order.
     */
    public static final FontFamily robotoMedium = FontFamilyKt.FontFamily(ComposeBridge.font(R.font.roboto_medium));
}
