package app.dialog;

import android.content.DialogInterface;

/**
 * ButtonClickListener.java: <br/>
 * <ul>
 * <li>Listener use for dialog button</li>
 * </ul>
 */
public final class ButtonClickListener implements DialogInterface.OnClickListener {

    public final int action;
    /**
     * The owner's callback is read at click time, so a callback cleared on detach is respected.
     */
    public final AlertDialogFragment owner;


    /**
     * Constructor
     *
     * @param fragment : the fragment owner of the button
     * @param flag     : flag about the action required
     */
    public ButtonClickListener(AlertDialogFragment fragment, int flag) {
        this.action = flag;
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Action 0 reports onFragmentAdded and every other value reports onFragmentRemoved.
        // Neither is called once callback is null.
        switch (action) {
            // 0: positive button
            case 0:
                if (owner.callback != null) {
                    owner.callback.onFragmentAdded(owner);
                }
                break;
            // any other flag: negative button
            default:
                if (owner.callback != null) {
                    owner.callback.onFragmentRemoved(owner);
                }
                break;
        }
    }
}
