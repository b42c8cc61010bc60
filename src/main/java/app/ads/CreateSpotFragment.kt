/*
 * A form for creating a spot: a name field with a symbol filter, a description field, a spot-type
 * spinner whose rows carry icons, and a public/private radio group. The spinner reports each
 * selection back into the adapter's selectedPosition, which both validateForm and onClick read. On
 * the create button, onClick validates the form and maps the selected row to an EntityType. It
 * then passes the fields, the host CreateSpotActivity's coordinates and locationName to
 * DataManager.createSpot, and shows the host's loading dialog. The remaining members wrap the
 * fragment's context and inflater in InflaterContextWrapper and inject the advertising manager
 * once, on attach.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.brinevo.DrawableSpinnerAdapter
import app.core.AppBindings
import app.ui.ChangeObserver
import app.user.UserStateViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import com.bumptech.glide.e_2
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.CreateSpotActivity
import com.zenvitix.marine.androidapp.managers.DataManager
import com.zenvitix.marine.data.database.model.EntityType
import injection.FragmentComponentManager
import injection.InflaterContextWrapper

class CreateSpotFragment : BaseAdsFragment(), AdapterView.OnItemSelectedListener, View.OnClickListener {

    lateinit var rootView: View

    lateinit var nameEditText: EditText

    lateinit var descriptionEditText: EditText

    lateinit var spotTypeSpinner: Spinner

    lateinit var spinnerSeparatorView: View

    lateinit var privatePublicLayout: RelativeLayout

    lateinit var requireTextView: TextView

    lateinit var highlightTextView: TextView

    lateinit var spotTypeAdapter: DrawableSpinnerAdapter

    lateinit var visibilityRadioGroup: RadioGroup

    lateinit var createSpotButton: TextView

    /**
     * Never assigned in this class; onClick passes it to createSpot as it stands, null included.
     */
    var locationName: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_create_spot, container, false)
        val symbolFilter = SymbolFilter()

        // Edit texts
        nameEditText = rootView.findViewById<EditText>(R.id.name_edittext)!!
        // Assigning the array replaces any filters declared in the layout, so SymbolFilter is the
        // only filter on the name; the 64-character limit is checked in validateForm instead of by
        // a length filter. The description field gets no filter.
        nameEditText.filters = arrayOf<InputFilter>(symbolFilter)
        descriptionEditText = rootView.findViewById<EditText>(R.id.description_edittext)!!

        // Spinner and its separator
        spotTypeSpinner = rootView.findViewById<Spinner>(R.id.spot_type_spinner)!!
        spinnerSeparatorView = rootView.findViewById<View>(R.id.spinner_separator_view)!!

        // Private/public
        privatePublicLayout = rootView.findViewById<RelativeLayout>(R.id.spot_private_public_layout)!!
        requireTextView = rootView.findViewById<TextView>(R.id.spinner_require_textview)!!
        highlightTextView = rootView.findViewById<TextView>(R.id.spinner_highlight_textview)!!
        visibilityRadioGroup = rootView.findViewById<RadioGroup>(R.id.spot_radio_group)!!
        createSpotButton = rootView.findViewById<TextView>(R.id.create_spot_textview)!!

        // Set sizes
        val isTabletMode: Boolean = e_2.H(context)
        // Every view here gets the same pair of e_2.B values for the current isTabletMode; only
        // the spinner's first value is reduced by e_2.t(10f, ...).
        e_2.K(nameEditText, e_2.B(this.activity, isTabletMode).toInt(), e_2.B(this.activity, isTabletMode).toInt())
        e_2.K(descriptionEditText, e_2.B(this.activity, isTabletMode).toInt(), e_2.B(this.activity, isTabletMode).toInt())
        e_2.K(spotTypeSpinner, (e_2.B(this.activity, isTabletMode) - e_2.t(10f, this.activity)).toInt(), e_2.B(this.activity, isTabletMode).toInt())
        e_2.K(spinnerSeparatorView, e_2.B(this.activity, isTabletMode).toInt(), e_2.B(this.activity, isTabletMode).toInt())
        e_2.K(privatePublicLayout, e_2.B(this.activity, isTabletMode).toInt(), e_2.B(this.activity, isTabletMode).toInt())
        e_2.K(requireTextView, e_2.B(this.activity, isTabletMode).toInt(), e_2.B(this.activity, isTabletMode).toInt())
        e_2.K(highlightTextView, e_2.B(this.activity, isTabletMode).toInt(), e_2.B(this.activity, isTabletMode).toInt())

        // Spot type spinner
        val spotTypeNames = resources.getStringArray(R.array.create_spot_type_list)
        // Index i belongs to spinner row i, so this list must keep the length and order of
        // create_spot_type_list. Row 0 gets 0, which is never a valid resource id. Rows 1 and 2
        // share the port icon, matching onClick, which maps both to HARBOUR.
        val spotTypeIcons = arrayListOf(
                0,
                R.drawable.ic_circle_port,
                R.drawable.ic_circle_port,
                R.drawable.ic_circle_mouillage,
                R.drawable.ic_circle_peche,
                R.drawable.ic_circle_spot_glisse,
                R.drawable.ic_circle_spot_plongee,
                R.drawable.ic_circle_plage,
                R.drawable.ic_circle_crique
        )
        // Same index order as spotTypeIcons, holding the coloured variant of each icon.
        val spotTypeSelectedIcons = arrayListOf(
                0,
                R.drawable.ic_circle_port_color,
                R.drawable.ic_circle_port_color,
                R.drawable.ic_circle_mouillage_color,
                R.drawable.ic_circle_peche_color,
                R.drawable.ic_circle_spot_glisse_color,
                R.drawable.ic_circle_spot_plongee_color,
                R.drawable.ic_circle_plage_color,
                R.drawable.ic_circle_crique_color
        )
        spotTypeAdapter = DrawableSpinnerAdapter(activity, R.layout.item_simple_spinner, spotTypeNames.asList())
        // Stays -1 until onItemSelected first runs. validateForm rejects only position 0, and
        // onClick maps -1 to UNKNOWN.
        spotTypeAdapter.selectedPosition = -1
        spotTypeAdapter.context = activity
        spotTypeAdapter.labels = spotTypeNames.asList()
        spotTypeAdapter.icons = spotTypeIcons
        spotTypeAdapter.selectedItemTextColors = spotTypeSelectedIcons
        spotTypeSpinner.adapter = spotTypeAdapter
        // With this fragment as listener, onItemSelected keeps spotTypeAdapter.selectedPosition in
        // step with the spinner.
        spotTypeSpinner.onItemSelectedListener = this

        // The click is handled by onClick, which acts only when the view is this button.
        createSpotButton.setOnClickListener(this)

        // Hide on tablet mode
        if (e_2.H(context)) {
            createSpotButton.visibility = View.GONE
        } else {
            createSpotButton.visibility = View.VISIBLE
        }
        return rootView
    }

    /**
     * Mirrors the spinner position into the adapter. For any row except 0 it undoes the red
     * styling that validateForm sets: grey label, grey separator, height 1f. Picking row 0 leaves
     * the current styling as it is.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        spotTypeAdapter.selectedPosition = position
        if (position != 0) {
            highlightTextView.visibility = View.VISIBLE
            requireTextView.setTextColor(resources.getColor(R.color.gris_3))
            spinnerSeparatorView.setBackgroundColor(resources.getColor(R.color.gris_3))
            // A fresh LayoutParams discards the size applied in onCreateView, so the e_2.K sizing
            // is applied again just below.
            spinnerSeparatorView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, e_2.t(1f, activity).toInt())
            val isTabletMode = e_2.H(context)
            e_2.K(spinnerSeparatorView, e_2.B(activity, isTabletMode).toInt(), e_2.B(activity, isTabletMode).toInt())
        }
    }

    /**
     * A cleared selection leaves selectedPosition at its last value.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Every check runs even after an earlier one fails, so all errors are shown in one pass. An
     * empty name gets an error message, and so does a name longer than 64 characters. Type
     * position 0 turns the label and separator red and thickens the separator to 2f.
     */
    fun validateForm(): Boolean {
        var isValid = true

        // Validate the name field
        if (nameEditText.text.toString() == "") {
            isValid = false
            nameEditText.error = getString(R.string.create_spot_require)
        } else if (nameEditText.text.toString().length > 64) {
            isValid = false
            nameEditText.error = getString(R.string.create_spot_name_too_long)
        }

        // Validate the spot type
        if (spotTypeAdapter.selectedPosition == 0) {
            isValid = false
            requireTextView.setTextColor(resources.getColor(R.color.rouge_alerte))
            spinnerSeparatorView.setBackgroundColor(resources.getColor(R.color.rouge_alerte))
            // Same re-layout as in onItemSelected, with a 2f height, so the separator has to be
            // sized again afterwards.
            spinnerSeparatorView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, e_2.t(2f, activity).toInt())
            val isTabletMode = e_2.H(context)
            e_2.K(spinnerSeparatorView, e_2.B(activity, isTabletMode).toInt(), e_2.B(activity, isTabletMode).toInt())
        }

        return isValid
    }

    override fun onClick(view: View) {
        if (view == createSpotButton) {
            // A host that is not a CreateSpotActivity throws ClassCastException; a detached
            // fragment has a null activity and fails at the !! below. The form is read through the
            // host's createSpotFragment property, not through this.
            val createSpotActivity = activity as CreateSpotActivity?
            if (createSpotActivity!!.createSpotFragment.validateForm()) {
                val spotName = createSpotActivity.createSpotFragment.nameEditText.text.toString()
                val description = createSpotActivity.createSpotFragment.descriptionEditText.text.toString()

                // Retrieve entity type from spotTypeSpinner
                val entityType: EntityType
                // Positions 1 to 8 map to entity types in list order, with the two port rows both
                // HARBOUR. Anything else, including 0 and -1, becomes UNKNOWN.
                entityType = when (createSpotActivity.createSpotFragment.spotTypeAdapter.selectedPosition) {
                    1, 2 -> EntityType.HARBOUR
                    3 -> EntityType.ANCHORAGE
                    4 -> EntityType.FISHING
                    5 -> EntityType.BOARDING
                    6 -> EntityType.DIVING
                    7 -> EntityType.BEACH
                    8 -> EntityType.COVE
                    else -> EntityType.UNKNOWN
                }

                // Retrieve visibility
                val visibility: Boolean = createSpotActivity.createSpotFragment.visibilityRadioGroup.checkedRadioButtonId == R.id.public_radio_button
                val location = createSpotActivity.createSpotFragment.locationName

                // Create spot
                try {
                    val spotLatitude = createSpotActivity.coordinates.latitude
                    val spotLongitude = createSpotActivity.coordinates.longitude
                    // The enum's id is sent, not the EntityType itself; the host is passed for the
                    // last two arguments.
                    DataManager.getInstance().createSpot(visibility, description, location, spotLatitude, spotLongitude, spotName, entityType.id, createSpotActivity, createSpotActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // Reached only when createSpot did not throw.
                createSpotActivity.showDialog(createSpotActivity.loadingDialog!!)
            } else {
                // An invalid form only logs here; the visible error states are set by
                // validateForm.
                Log.d("CreateSpotActivity", "probleme dans les champs...")
            }
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        // Scoped to this fragment, so each fragment instance gets its own UserStateViewModel.
        val viewModel= ViewModelProvider(
                this,
                defaultViewModelProviderFactory
        ).get(UserStateViewModel::class.java)
        // Observing with the fragment as LifecycleOwner ties the observer to the fragment's
        // lifecycle, not the view's, so it stays registered across view recreation until
        // onDestroy.
        viewModel.state.observe(this, ChangeObserver(this, 4))
    }

    /**
     * Null until initFragmentContext first runs; then reused for the life of the instance.
     */
    var fragmentContext: InflaterContextWrapper? = null

    /**
     * Returns null only when the base context is null and contextReady is false. Otherwise it
     * returns the single wrapper, which happens even after detach when contextReady is true.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initFragmentContext()
        return fragmentContext
    }

    /**
     * Views inflated by this fragment get an inflater whose context is an InflaterContextWrapper
     * built from the base inflater and this fragment.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val result = super.onGetLayoutInflater(savedInstanceState)
        return result.cloneInContext(InflaterContextWrapper(result, this))
    }

    /**
     * Set only inside initFragmentContext, from the base context present at that first call.
     */
    var contextReady = false

    /**
     * Runs its body once. Later calls keep the first wrapper and the first contextReady value from
     * FragmentGetContextFix.
     */
    fun initFragmentContext() {
        if (fragmentContext == null) {
            val wrapper = super.getContext()
            fragmentContext = InflaterContextWrapper(wrapper, this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Both onAttach overloads run the same two steps. The guards in initFragmentContext and
     * injectAdvertisingManager turn every repeat call from either overload into a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initFragmentContext()
        injectAdvertisingManager()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextClue = fragmentContext
        // Throws IllegalStateException when a wrapper already exists and unwraps to a different
        // activity, that is, when this instance is attached again to a new host.
        dagger.hilt.internal.Preconditions.checkState(contextClue == null || FragmentComponentManager.unwrapContext(contextClue) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initFragmentContext()
        injectAdvertisingManager()
    }

    /**
     * One-time guard so injection runs once per fragment instance.
     */
    var injected = false

    /**
     * Pulls AdvertisingManager from the component graph; generatedComponent() must return an
     * AppBindings or the cast throws.
     */
    override fun injectAdvertisingManager() {
        if (!injected) {
            injected = true
            advertisingManager = (generatedComponent() as AppBindings).graph.advertisingManagerProvider.get() as AdvertisingManager
        }
    }
}
