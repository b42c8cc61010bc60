package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zenvitix.marine.androidapp.R;

/**
 * Progress dialog without a title bar that shows the title argument in its layout. loadCallback
 * and cancelCallback are both optional.
 */
public class ProgressDialogFragment extends DialogFragment implements DialogInterface.OnCancelListener {
    public String title;
    public View contentView;
    public LoadCallback loadCallback;
    public CancelCallback cancelCallback;

    /**
     * Constructor
     */
    public ProgressDialogFragment() {
        // Required empty public constructor
    }

    /**
     * newInstance() method: create an instance of the fragment with arguments
     *
     * @param title : title of the dialog
     * @return an instance of ProgressDialogFragment
     */
    public static ProgressDialogFragment newInstance(String title) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();

        // Put arguments to the bundle
        Bundle args = new Bundle();
        // The title travels in the arguments bundle so it survives fragment recreation. onCreate
        // reads it back under the same key.
        args.putString("title", title);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * onCancel() method: OnCancelListener
     *
     * @param dialog : Dialog Interface
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        // Base handling runs first. The callback is notified only when one has been set.
        super.onCancel(dialog);
        if (this.cancelCallback != null) {
            this.cancelCallback.onCancel();
        }
    }

    /**
     * onCreate() method: Called after a fragments has been instantiated
     *
     * @param savedInstanceState : A bundle object
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    /**
     * onCreateView() method: Called for fragments to draw their UI for the first time
     *
     * @param inflater           : LayoutInflater
     * @param container          : ViewGroup
     * @param savedInstanceState : Bundle
     * @return : the view for the dialog
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Touches outside do not dismiss the dialog. Other cancels still reach onCancel.
        getDialog().setCanceledOnTouchOutside(false);
        // Any Exception or OutOfMemoryError from inflating the full loader layout falls back to the light layout. A
        // failure there is not caught.
        try {
            // the content
            contentView = inflater.inflate(R.layout.dialog_loader, container, false);
        } catch (Exception | OutOfMemoryError error) {
            Log.e("ProgressBarDialog", "OutOfMemoryError : ", error);
            // the content
            contentView = inflater.inflate(R.layout.dialog_loader_light, container, false);
        }
        ((TextView) contentView.findViewById(R.id.loading_title)).setText(title);
        return contentView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the callback sees contentView already inflated.
        if (this.loadCallback != null) {
            this.loadCallback.onLoaded();
        }
    }
}
