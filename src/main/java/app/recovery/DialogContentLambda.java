/*
 * Stores the arguments of one composable call so that invoke can replay it with the Composer it
 * receives, casting value and content to the types the chosen target takes.
 */
package app.recovery;

import app.ui7.FormComponents;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;

// Recomposition callback shared by two composables; kind selects which one is invoked.
public final class DialogContentLambda implements Function2 {
    public final Object value;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final Function content;
    public final int key;
    public final int kind;
    public DialogContentLambda(Object value, boolean flagOne, boolean flagTwo, Function content, int key, int kind) {
        this.kind = kind;
        this.value = value;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.content = content;
        this.key = key;
    }

    @Override
    public Object invoke(final Object composerObject, final Object changed) {
        Composer composer = (Composer) composerObject;
        switch (kind){
            case 0:{
                // changed is only dereferenced here, so a null throws NullPointerException; its
                // value is not passed on.
                changed.getClass();
                // key | 1 sets the low bit of the stored flags, which Compose treats as forcing
                // this call to recompose, before updateChangedFlags adjusts them.
                RecoverScreenKt.RecoverContent((Modifier) this.value, this.flagOne, this.flagTwo, (Function1) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(key | 1), 0);

            }
            break;
            default:{
                // Every kind other than 0 lands here, so value must be a String and content a
                // Function0, or the casts throw ClassCastException.
                changed.getClass();
                FormComponents.FadedContainer((String) this.value, this.flagOne, this.flagTwo, (Function0) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(key | 1));
            }
            break;

        }


        return Unit.INSTANCE;
    }
}
