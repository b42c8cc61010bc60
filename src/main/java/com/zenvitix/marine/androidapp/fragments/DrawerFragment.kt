/*
 * Shows the navigation drawer as a RecyclerView of entries built for the device language and
 * forwards taps to the hosting activity. The highlighted position starts from the newInstance
 * argument, is replaced by any saved state in onViewCreated, and is written back in
 * onSaveInstanceState. Taps go from NavigationAdapter to onNavigationItemSelected, which records
 * the position and passes it to the activity listener. The activity can also push a position in
 * through setCurrentItemSelected.
 */
package com.zenvitix.marine.androidapp.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvitix.marine.androidapp.adapters.NavigationAdapter
import com.zenvitix.marine.androidapp.databinding.FragmentDrawerBinding
import com.zenvitix.marine.androidapp.utils.getDrawerEntries
import com.zenvitix.marine.androidapp.views.decoration.DrawerItemDecoration
import java.util.Locale

class DrawerFragment : AbstractFragment(), NavigationAdapter.NavigationItemListener {
    private var _binding: FragmentDrawerBinding? = null
    private val binding get() = _binding!!
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Stays -1 when the fragment is created without arguments.
     */
    private var itemSelected = -1
    private var adapter: NavigationAdapter? = null

    companion object {
        private const val CURRENT_POSITION = "current_position"

        @JvmStatic
        fun newInstance(position: Int): DrawerFragment {
            val fragment = DrawerFragment()
            val args = Bundle()
            args.putInt(CURRENT_POSITION, position)
            fragment.arguments = args
            return fragment
        }

        const val TAG = "DrawerFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            itemSelected = requireArguments().getInt(CURRENT_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDrawerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state takes priority over the creation argument, so a position the user picked
        // after launch survives recreation.
        savedInstanceState?.let {
            itemSelected = it.getInt(CURRENT_POSITION)
        }
        val language = Locale.getDefault().language
        val items = getDrawerEntries(language)

        adapter = NavigationAdapter(items, this)
        adapter!!.setCurrentItemSelected(itemSelected)

        binding.navigationRecyclerview.adapter = adapter

        // The last four entries are separated from the main items
        binding.navigationRecyclerview.addItemDecoration(
            DrawerItemDecoration(
                resources,
                items.size - 4
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, binding throws, so view access must stay between
        // these two calls.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnFragmentInteractionListener; if it doesn't, attaching
        // fails with a ClassCastException that names the activity.
        listener = try {
            activity as OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener : AbstractFragment.OnFragmentInteractionListener {
        fun onNavigationItemSelected(positionItem: Int)
    }

    override fun onNavigationItemSelected(positionItem: Int) {
        itemSelected = positionItem
        // listener is non-null only between onAttach and onDetach, so a tap delivered outside that
        // window throws.
        listener!!.onNavigationItemSelected(itemSelected)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(CURRENT_POSITION, itemSelected)
        super.onSaveInstanceState(outState)
    }

    fun setCurrentItemSelected(position: Int) {
        itemSelected = position
        // adapter is created in onViewCreated, so calling this before then throws a
        // NullPointerException.
        adapter!!.setCurrentItemSelected(itemSelected)
    }

}
