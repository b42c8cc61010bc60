package sheet;

import android.app.Dialog;
import android.content.Context;

/**
 * A cancelable sheet dialog (app.ui.ClickHandler2's default kind): a click outside its content cancels it when the
 * theme's close-on-touch-outside flag, resolved once, allows it.
 */
public class BottomSheetHost extends Dialog {
    public boolean cancelable = true;
    public boolean closeOnTouchOutside = true;
    public boolean closeOnTouchOutsideResolved;

    public BottomSheetHost(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }
}
