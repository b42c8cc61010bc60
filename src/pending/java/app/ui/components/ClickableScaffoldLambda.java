package app.ui.components;

import app.ui.DelegatingAction;

import app.ui4.y3_2;

import app.coroutine3.l;
import app.coroutine3.p_2;

import n2.c_2;

import u1.n_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import yt.j0_2;

/**
 * Builds a remembered click wrapper around onClick and passes it to y3_2.g, along with
 * EmptyTextLambda content of the matching kind. The three kinds differ only in their keys and
 * DelegatingAction codes.
 */
public final class ClickableScaffoldLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final c_2 content;

    public ClickableScaffoldLambda(Function0 onClick, c_2 content, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) composerObj;
                int intValue = ((Number) changedObj).intValue();
                // Same skip rule as EmptyTextLambda: when the low two bits equal 2 and
                // composer.A() is true, only composer.R() runs.
                if ((intValue & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    composer.X(-1337474206);
                    Function0 function0 = this.onClick;
                    boolean changed = composer.f(function0);
                    Object remembered = composer.L();
                    // A new DelegatingAction is built and stored through i0 only when composer.f
                    // reports that onClick changed or L() returns l.a. Otherwise the stored one is
                    // reused.
                    if (changed || remembered == l.a) {
                        remembered = new DelegatingAction(5, function0);
                        composer.i0(remembered);
                    }
                    Function0 function02 = (Function0) remembered;
                    composer.p(false);
                    // 196608 is 0x30000, with bits 16 and 17 set. The inner lambda gets
                    // this.content and kind 0.
                    y3_2.g(function02, null, false, null, n_2.c(2128019224, new EmptyTextLambda(this.content, 0), composer), composer, 196608);
                }
                return j0_2.a;
            case 1:
                p_2 composer2 = (p_2) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                if ((intValue2 & 3) == 2 && composer2.A()) {
                    composer2.R();
                } else {
                    composer2.X(-1337468222);
                    Function0 function03 = this.onClick;
                    boolean changed2 = composer2.f(function03);
                    Object remembered2 = composer2.L();
                    if (changed2 || remembered2 == l.a) {
                        remembered2 = new DelegatingAction(6, function03);
                        composer2.i0(remembered2);
                    }
                    Function0 function04 = (Function0) remembered2;
                    composer2.p(false);
                    y3_2.g(function04, null, false, null, n_2.c(122528345, new EmptyTextLambda(this.content, 1), composer2), composer2, 196608);
                }
                return j0_2.a;
            default:
                p_2 composer3 = (p_2) composerObj;
                int intValue3 = ((Number) changedObj).intValue();
                if ((intValue3 & 3) == 2 && composer3.A()) {
                    composer3.R();
                } else {
                    composer3.X(-1059789113);
                    Function0 function05 = this.onClick;
                    boolean changed3 = composer3.f(function05);
                    Object remembered3 = composer3.L();
                    if (changed3 || remembered3 == l.a) {
                        remembered3 = new DelegatingAction(13, function05);
                        composer3.i0(remembered3);
                    }
                    Function0 function06 = (Function0) remembered3;
                    composer3.p(false);
                    y3_2.g(function06, null, false, null, n_2.c(-1173046216, new EmptyTextLambda(this.content, 2), composer3), composer3, 196608);
                }
                return j0_2.a;
        }
    }
}
