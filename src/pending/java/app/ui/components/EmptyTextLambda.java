package app.ui.components;

import app.ui4.w1_2;

import app.coroutine3.p_2;

import n2.c_2;

import kotlin.jvm.functions.Function2;

import yt.j0_2;

/**
 * All three kinds run the same code, so what is drawn does not depend on kind.
 */
public final class EmptyTextLambda implements Function2 {
    public final int kind;
    public final c_2 text;

    public EmptyTextLambda(c_2 text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.kind;
        // Read as Number, so any boxed numeric type is accepted. For example, changed 6 gives 6 &
        // 3 = 2.
        int changed = ((Number) changedObj).intValue();
        switch (i) {
            case 0:
                p_2 composer = (p_2) composerObj;
                // Drawing is skipped only when the low two bits equal 2 and composer.A() is true.
                // Otherwise w1_2.a runs with the stored text.
                if ((changed & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    w1_2.a(this.text, "", null, 0L, composer, 48, 12);
                }
                return j0_2.a;
            case 1:
                p_2 composer2 = (p_2) composerObj;
                if ((changed & 3) == 2 && composer2.A()) {
                    composer2.R();
                } else {
                    w1_2.a(this.text, "", null, 0L, composer2, 48, 12);
                }
                return j0_2.a;
            default:
                p_2 composer3 = (p_2) composerObj;
                if ((changed & 3) == 2 && composer3.A()) {
                    composer3.R();
                } else {
                    w1_2.a(this.text, "", null, 0L, composer3, 48, 12);
                }
                return j0_2.a;
        }
    }
}
