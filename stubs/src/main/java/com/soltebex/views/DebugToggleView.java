/* Stand-in for the BlueStack (MNG) ad engine's debug pop-up close button: a plain "×" button. */
package com.soltebex.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

public class DebugToggleView extends TextView {
    public DebugToggleView(Context context) {
        super(context);
        setText("\u00D7");
        setTextColor(Color.BLACK);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
    }
}
