package dialog;

/** What app.ui.ClickHandler2's kind 2 closes: a dialog's owner that dismisses it. */
public interface DialogDismissHandler {
    void dismiss();
}
