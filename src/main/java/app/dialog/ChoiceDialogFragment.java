package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zenvitix.marine.androidapp.R;

import java.util.ArrayList;

/**
 * Single-choice list dialog built from the title, items and selected arguments.
 */
public class ChoiceDialogFragment extends DialogFragment {

    public String title;
    public ArrayList items;
    public int selectedIndex;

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
            // items must be present and hold only CharSequence elements, because onCreateDialog
            // copies them into a CharSequence array.
            items = (ArrayList) getArguments().getSerializable("items");
            // A missing selected key yields 0, which preselects the first item.
            selectedIndex = getArguments().getInt("selected");
        }
    }

    /**
     * onCreateDialog() method: Greateing the build of the alert dialog that is going to be shown of the screen
     *
     * @param savedInstanceState : A bundle object
     * @return the alert dialog
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        // Set buttons
        builder.setNegativeButton(this.getString(R.string.dialog_cancel),
                (DialogInterface.OnClickListener) null);
        builder.setSingleChoiceItems((CharSequence[]) this.items.toArray(new CharSequence[this.items.size()]), selectedIndex,
                new com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.ChoiceClickListener(this, 1));

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
