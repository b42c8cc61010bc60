package app.ui.localization;

import com.zenvitix.marine.androidapp.R;

import app.ui4.o7_2;

import yt.l;
import yt.u_2;

/**
 * Font resources.
 */
public abstract class FontResources {
    public static final o7_2 fontLoader = new o7_2();
    /**
     * The three formats differ only in the int passed to a_2: 3, 4 and 5.
     */
    public static final u_2 jsonFormat = l.d(new kotlinx.serialization.json.a_2(3));
    public static final u_2 jsonLenient = l.d(new kotlinx.serialization.json.a_2(4));

    public static final u_2 jsonStrict = l.d(new kotlinx.serialization.json.a_2(5));
    public static final q3.l robotoLight = pu.a_2.d(uv.b_2.a(R.font.roboto_light));
    public static final q3.l robotoRegular = pu.a_2.d(uv.b_2.a(R.font.roboto_regular));

    static {
        // La police Roboto Bold est créée sans être conservée
        pu.a_2.d(uv.b_2.a(R.font.roboto_bold));
    }

    /**
     * This runs after the static block above, because static initialisers execute in declaration
     * order.
     */
    public static final q3.l robotoMedium = pu.a_2.d(uv.b_2.a(R.font.roboto_medium));
}
