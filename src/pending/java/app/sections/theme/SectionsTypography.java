package app.sections.theme;

import com.eldetra.component.sections.R;

import app.coroutine3.t2_2;

/**
 * typography is created once, when the class loads.
 */
public abstract class SectionsTypography {

    public static final t2_2 typography;

    static {
        kotlinx.serialization.json.a_2 factory = new kotlinx.serialization.json.a_2(25);
        typography = new t2_2(factory);
        new SectionsFonts(pu.a_2.d(uv.b_2.a(R.font.roboto_bold)), pu.a_2.d(uv.b_2.a(R.font.roboto_light)),
                pu.a_2.d(uv.b_2.a(R.font.roboto_medium)), pu.a_2.d(uv.b_2.a(R.font.roboto_regular)));
    }

}
