package app.dialog;

/**
 * LoadCallback.java: <br/>
 * <ul>
 * <li>Callback for dialog on load</li>
 * </ul>
 */
public interface LoadCallback {

    /**
     * onLoaded() method: Dialog is loaded
     */
    public void onLoaded();
}
