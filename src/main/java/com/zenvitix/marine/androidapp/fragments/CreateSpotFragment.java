/*
 * Form for creating a spot: name, description, contact mail, a spot type chosen from a spinner,
 * and a public or private choice. Callers read the input through the getters and check it with
 * checkIfEverythingOkay. On phones the form's own button asks the hosting CreateSpotActivity to
 * send the spot; on large screens that button is hidden. The user's mail comes from the view model
 * and is copied into the mail field once the field exists. Spinner position 0 is a placeholder.
 * The chosen position is kept as the adapter's highlight index, which both validation and
 * getSpotType read.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.CreateSpotActivity;
import com.zenvitix.marine.androidapp.adapters.HideAndHighlightItemAdapter;
import com.zenvitix.marine.androidapp.ui.spot.create.CreateSpotFragmentViewModel;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.data.database.models.EntityType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CreateSpotFragment extends Hilt_CreateSpotFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private static final String TAG = "CreateSpotFragment";

    /**
     * The limit is checked only in checkIfEverythingOkay. The input filter does not cut the name
     * to this length.
     */
    private static final int NAME_MAX_SIZE = 64;
    /**
     * Used only by checkIfEverythingOkay. setLoggedInUserEmail checks with Android's
     * Patterns.EMAIL_ADDRESS instead, so a prefilled address must still pass this pattern.
     */
    private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    private EditText mNameEditText;
    private EditText mDescriptionEditText;
    private EditText mMailEditText;
    private Spinner mSpotTypeSpinner;
    private RadioGroup mPublicPrivateRadioGroup;
    private TextView mCreateSpotButton;
    private HideAndHighlightItemAdapter mHideAndHighlightItemAdapter;
    private View mSpinnerSeparatorView;
    private TextView mSpinnerRequireTextView;
    private RelativeLayout mPrivatePublicRelativeLayout;
    private TextView mSpinnerHighlightTextView;
    private View mRootView;
    /**
     * Latest value from the view model. It can arrive before or after onCreateView.
     */
    private String userMail;
    private CreateSpotFragmentViewModel viewModel;


    public CreateSpotFragment() {
    }

    public static CreateSpotFragment newInstance() {
        CreateSpotFragment fragment = new CreateSpotFragment();

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CreateSpotFragmentViewModel.class);
        // Observed with the fragment lifecycle. A value arriving once the view exists is copied
        // into the mail field.
        viewModel.getUserMail().observe(this, mail -> {
            userMail = mail;
            if (mMailEditText != null) {
                setLoggedInUserEmail();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // mRootView must be set before initViews, which finds every view through it.
        mRootView = inflater.inflate(R.layout.fragment_create_spot, container, false);
        initViews();

        return mRootView;
    }

    private void initViews() {

        // '&' and '%' are rejected
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // One rejected character drops the whole inserted chunk: pasting "a&b" inserts
                // nothing. Returning null keeps the input unchanged.
                for (int i = start; i < end; i++) {
                    if (source.charAt(i) == '&' || source.charAt(i) == '%') {
                        return "";
                    }
                }
                return null;
            }
        };
        mNameEditText = mRootView.findViewById(R.id.name_edittext);
        // Only the name field gets this filter. Description and mail still accept '&' and '%'.
        mNameEditText.setFilters(new InputFilter[]{filter});
        mDescriptionEditText = mRootView.findViewById(R.id.description_edittext);
        mMailEditText = mRootView.findViewById(R.id.mail_edittext);
        mSpotTypeSpinner = mRootView.findViewById(R.id.spot_type_spinner);
        mSpinnerSeparatorView = mRootView.findViewById(R.id.spinner_separator_view);
        mPrivatePublicRelativeLayout = mRootView.findViewById(R.id.spot_private_public_layout);
        mSpinnerRequireTextView = mRootView.findViewById(R.id.spinner_require_textview);
        mSpinnerHighlightTextView = mRootView.findViewById(R.id.spinner_highlight_textview);


        mPublicPrivateRadioGroup = mRootView.findViewById(R.id.spot_radio_group);
        mCreateSpotButton = mRootView.findViewById(R.id.create_spot_textview);

        boolean isTablet = ScreenUtils.isScreenLarge(getContext());
        // Each field gets the same left and right margin, which ScreenUtils derives from whether
        // the screen is large.
        ScreenUtils.getsINSTANCE().setLeftRightMargins(mNameEditText, (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet), (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet));
        ScreenUtils.getsINSTANCE().setLeftRightMargins(mDescriptionEditText, (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet), (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet));
        ScreenUtils.getsINSTANCE().setLeftRightMargins(mMailEditText, (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet), (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet));
        // The spinner's left margin is 10 dp smaller than the other fields' margin. Its right
        // margin is the same.
        ScreenUtils.getsINSTANCE().setLeftRightMargins(mSpotTypeSpinner, (int) (ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet) - ScreenUtils.getsINSTANCE().dpToPx(10, getActivity())), (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet));
        ScreenUtils.getsINSTANCE().setLeftRightMargins(mSpinnerSeparatorView, (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet), (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet));
        ScreenUtils.getsINSTANCE().setLeftRightMargins(mPrivatePublicRelativeLayout, (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet), (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet));
        ScreenUtils.getsINSTANCE().setLeftRightMargins(mSpinnerRequireTextView, (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet), (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet));
        ScreenUtils.getsINSTANCE().setLeftRightMargins(mSpinnerHighlightTextView, (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet), (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet));

        String[] spinnerArrayList = getResources().getStringArray(R.array.create_spot_type_list);

        List<Integer> iconList = new ArrayList<>();
        // Both icon lists line up by position with the spinner strings. Entry 0 is the placeholder
        // row with no icon. Positions 1 and 2 share the port icon, matching getSpotType, which
        // maps both to HARBOUR.
        iconList.add(0);
        iconList.add(R.drawable.ic_circle_port);
        iconList.add(R.drawable.ic_circle_port);
        iconList.add(R.drawable.ic_circle_mouillage);
        iconList.add(R.drawable.ic_circle_peche);
        iconList.add(R.drawable.ic_circle_spot_glisse);
        iconList.add(R.drawable.ic_circle_spot_plongee);
        iconList.add(R.drawable.ic_circle_plage);
        iconList.add(R.drawable.ic_circle_crique);

        List<Integer> highlightList = new ArrayList<>();
        highlightList.add(0);
        highlightList.add(R.drawable.ic_circle_port_color);
        highlightList.add(R.drawable.ic_circle_port_color);
        highlightList.add(R.drawable.ic_circle_mouillage_color);
        highlightList.add(R.drawable.ic_circle_peche_color);
        highlightList.add(R.drawable.ic_circle_spot_glisse_color);
        highlightList.add(R.drawable.ic_circle_spot_plongee_color);
        highlightList.add(R.drawable.ic_circle_plage_color);
        highlightList.add(R.drawable.ic_circle_crique_color);

        // The -1 passed last is the starting highlight index. onItemSelected replaces it with the
        // position the spinner reports.
        mHideAndHighlightItemAdapter = new HideAndHighlightItemAdapter(getActivity(), R.layout.item_simple_spinner, Arrays.asList(spinnerArrayList), iconList, highlightList, -1);
        mSpotTypeSpinner.setAdapter(mHideAndHighlightItemAdapter);
        mSpotTypeSpinner.setOnItemSelectedListener(this);

        mCreateSpotButton.setOnClickListener(this);

        // On large screens the button is hidden, so onClick can only fire on smaller screens.
        if (ScreenUtils.isScreenLarge(getContext()))
            mCreateSpotButton.setVisibility(View.GONE);
        else
            mCreateSpotButton.setVisibility(View.VISIBLE);
    }

    public boolean checkIfEverythingOkay() {
        // All three checks run without returning early, so every invalid field shows its error at
        // the same time. The result is true only if every check passes.
        boolean state = true;
        if (mNameEditText.getText().toString().equals("")) {
            mNameEditText.setError(getString(R.string.create_spot_require));
            state = false;
        } else {
            // Length counts Java chars, so a 65-character name fails and a 64-character name
            // passes.
            if (mNameEditText.getText().toString().length() > NAME_MAX_SIZE) {
                mNameEditText.setError(getString(R.string.create_spot_name_too_long));
                state = false;
            } else {
                state = true;
            }
        }
       if (mMailEditText.getText().toString().equals("")) {
            mMailEditText.setError(getString(R.string.create_spot_require));
            state = false;
        } else {
           if (!mMailEditText.getText().toString().matches(EMAIL_PATTERN)) {
               mMailEditText.setError(getString(R.string.create_spot_mail_error));
               state = false;
           } else {
               mMailEditText.setError(null);
           }
        }


        // Index 0 means the placeholder is still chosen. The label and separator turn red and the
        // separator grows to 2 dp.
        if (mHideAndHighlightItemAdapter.getHighlightItemIndex() == 0) {
            state = false;
            mSpinnerRequireTextView.setTextColor(getResources().getColor(R.color.rouge_alerte));
            mSpinnerSeparatorView.setBackgroundColor(getResources().getColor(R.color.rouge_alerte));
            // New LayoutParams replace the old ones along with their margins, which is why the
            // margins are applied again afterwards.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtils.getsINSTANCE().dpToPx(2, getActivity()));
            mSpinnerSeparatorView.setLayoutParams(layoutParams);

            boolean isTablet = ScreenUtils.isScreenLarge(getContext());
            ScreenUtils.getsINSTANCE().setLeftRightMargins(mSpinnerSeparatorView, (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet), (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet));
        }

        return state;
    }

    public String getSpotName() {
        return mNameEditText.getText().toString();
    }

    public String getSpotDescription() {
        return mDescriptionEditText.getText().toString();
    }

    public EntityType getSpotType() {
        // Spinner positions 1 to 8 map to types in list order, with the two port rows both
        // HARBOUR. Position 0, and any position above 8, give UNKNOWN.
        switch (mHideAndHighlightItemAdapter.getHighlightItemIndex()) {
            case 1:
            case 2:
                return EntityType.HARBOUR;
            case 3:
                return EntityType.ANCHORAGE;
            case 4:
                return EntityType.FISHING;
            case 5:
                return EntityType.BOARDING;
            case 6:
                return EntityType.DIVING;
            case 7:
                return EntityType.BEACH;
            case 8:
                return EntityType.COVE;
            default:
                return EntityType.UNKNOWN;
        }
    }

    public boolean isSpotPublic() {
        // getCheckedRadioButtonId returns -1 when no button is checked, so an unchecked group
        // counts as private.
        return mPublicPrivateRadioGroup.getCheckedRadioButtonId() == R.id.public_radio_button;
    }

    public String getEmailAddress() {
        return mMailEditText.getText().toString();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Stores the position that checkIfEverythingOkay and getSpotType read later.
        mHideAndHighlightItemAdapter.setHighlightItemIndex(i);

        // Choosing the placeholder again leaves the styling as it was. A real type restores the
        // grey label and a 1 dp separator, then applies the margins again for the same reason as
        // in validation.
        if (i != 0) {
            mSpinnerHighlightTextView.setVisibility(View.VISIBLE);
            mSpinnerRequireTextView.setTextColor(getResources().getColor(R.color.gris_3));
            mSpinnerSeparatorView.setBackgroundColor(getResources().getColor(R.color.gris_3));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtils.getsINSTANCE().dpToPx(1, getActivity()));
            mSpinnerSeparatorView.setLayoutParams(layoutParams);

            boolean isTablet = ScreenUtils.isScreenLarge(getContext());
            ScreenUtils.getsINSTANCE().setLeftRightMargins(mSpinnerSeparatorView, (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet), (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity(), isTablet));
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a mail value that arrived before the view existed. The observer in onCreate
        // covers values that arrive later.
        setLoggedInUserEmail();
    }

    /**
     * This method inject user email to the spot creation dialog if user is logged in
     */
    private void setLoggedInUserEmail() {
        // Only a non-empty mail that matches Android's pattern is copied. Otherwise the field
        // keeps what it holds.
        if (!TextUtils.isEmpty(userMail) && Patterns.EMAIL_ADDRESS.matcher(userMail).matches()) {
            mMailEditText.setText(userMail);
        }
    }

    @Override
    public void onClick(View view) {
        // Casts the host activity, so this fragment must sit inside CreateSpotActivity or the
        // click throws ClassCastException.
        if (view == mCreateSpotButton) {
            ((CreateSpotActivity) getActivity()).sendNewSpot();
        }
    }
}
