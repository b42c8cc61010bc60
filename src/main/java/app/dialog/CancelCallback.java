package app.dialog;

/**
 * CancelCallback.java: <br/>
 * <ul>
 * <li>Callback for dialog on cancel</li>
 * </ul>
 */
public interface CancelCallback {

    /**
     * onCancel() method: dialog is cancelled
     */
    public void onCancel();
}
