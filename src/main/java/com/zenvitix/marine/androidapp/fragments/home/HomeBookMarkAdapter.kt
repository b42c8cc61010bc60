/*
 * Shows a list of Favorite bookmarks in a RecyclerView, with an optional collapsed mode that caps
 * the visible rows at MAX_BOOKMARKS_DISPLAYED. The adapter holds the list and two flags,
 * expandable and expanded. getItemCount reads the flags to decide how many rows exist, and each
 * bind reads them again to draw the arrow on the expand button. Row taps and arrow taps go out
 * through HomeBookMarkItemListener. The adapter never flips its own expanded state, so the caller
 * must answer those callbacks with setExpanded or setCollapsed, each of which rebinds every row.
 */
package com.zenvitix.marine.androidapp.fragments.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.databinding.ItemHomeBookmarkBinding
import com.zenvitix.marine.androidapp.utils.CoordinateUtils
import com.zenvitix.marine.core.data.database.models.EntityType
import com.zenvitix.marine.core.data.database.models.Favorite

/**
 * When isExpandable is false every item is shown and onBindViewHolder leaves the expand button's
 * visibility as it is; isExpanded only changes the row count while isExpandable is true.
 */
class HomeBookMarkAdapter(
    private var items: List<Favorite>,
    private val listener: HomeBookMarkItemListener,
    private var isExpandable: Boolean = true,
    private var isExpanded: Boolean = false,
) :
    RecyclerView.Adapter<HomeBookMarkAdapter.HomeBookMarkViewHolder>() {
    companion object {
        /**
         * Number of rows shown while collapsed, and also the item count that must be exceeded
         * before the expand button appears.
         */
        const val MAX_BOOKMARKS_DISPLAYED = 3
    }

    /**
     * Replaces the list and rebinds every row, because the visible count and the last row's
     * separator and button can all move.
     */
    fun updateData(bookmarks: List<Favorite>) {
        items = bookmarks
        notifyDataSetChanged()
    }

    /**
     * Both state setters rebind everything, since the row count, the arrow icon and which row is
     * last change together.
     */
    fun setExpanded() {
        isExpanded = true
        notifyDataSetChanged()
    }

    fun setCollapsed() {
        isExpanded = false
        notifyDataSetChanged()
    }

    inner class HomeBookMarkViewHolder(private val binding: ItemHomeBookmarkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind sets both the icon and the click target from isExpanded, so a recycled holder
         * never keeps the arrow of an earlier state. Expanded shows an up arrow that asks to
         * collapse; collapsed shows a down arrow that asks to expand.
         */
        private fun handleExpandState() {
            with(binding) {
                if (isExpanded) {
                    expandButton.setImageResource(R.drawable.ic_arrow_up)
                    expandButton.setOnClickListener {
                        listener.onCollapseButtonClicked()
                    }
                } else {
                    expandButton.setImageResource(R.drawable.ic_arrow_down)
                    expandButton.setOnClickListener {
                        listener.onExpandedButtonClicked()
                    }
                }
            }
        }

        fun bind(favorite: Favorite) {
            handleExpandState()
            with(binding) {
                nameTextview.text = favorite.name
                // Reset first because the semaphore, buoy and area branches hide this view, and a
                // recycled holder would otherwise stay hidden for a type that shows it.
                localisationTextview.visibility = View.VISIBLE
                when (favorite.type) {
                    EntityType.COASTAL_ZONE -> {
                        typeTextview.text =
                            root.context.getString(R.string.entity_type_coastal_zone)
                        favoriteLocationTypeImageView.setImageResource(R.drawable.ic_circle_zone_premium)
                        // Country and zone code are joined, e.g. country "X" and code "12" give "X
                        // (12)".
                        localisationTextview.text = "${favorite.countryName} (${favorite.zoneCode})"
                    }

                    EntityType.SEMAPHORE -> {
                        typeTextview.text =
                            root.context.getString(R.string.entity_type_semaphore)
                        favoriteLocationTypeImageView.setImageResource(R.drawable.ic_circle_semaphore)
                        localisationTextview.visibility = View.GONE
                    }

                    EntityType.BUOY -> {
                        typeTextview.text = root.context.getString(R.string.entity_type_buoy)
                        favoriteLocationTypeImageView.setImageResource(R.drawable.ic_circle_zone)
                        localisationTextview.visibility = View.GONE
                    }

                    EntityType.HARBOUR -> {
                        typeTextview.text = root.context.getString(R.string.entity_type_habour)
                        favoriteLocationTypeImageView.setImageResource(R.drawable.ic_circle_port)
                        // Spot-like types show the related entity's name, or an empty but still
                        // visible label when there is no related entity.
                        localisationTextview.text = favorite.relatedEntity?.name ?: ""
                    }

                    EntityType.BOARDING -> {
                        typeTextview.text = root.context.getString(R.string.entity_type_boarding)
                        favoriteLocationTypeImageView.setImageResource(R.drawable.ic_circle_spot_glisse)
                        localisationTextview.text = favorite.relatedEntity?.name ?: ""
                    }

                    EntityType.BEACH -> {
                        typeTextview.text = root.context.getString(R.string.entity_type_beach)
                        favoriteLocationTypeImageView.setImageResource(R.drawable.ic_circle_plage)
                        localisationTextview.text = favorite.relatedEntity?.name ?: ""
                    }

                    EntityType.COVE -> {
                        typeTextview.text = root.context.getString(R.string.entity_type_cove)
                        favoriteLocationTypeImageView.setImageResource(R.drawable.ic_circle_crique)
                        localisationTextview.text = favorite.relatedEntity?.name ?: ""
                    }

                    EntityType.ANCHORAGE -> {
                        typeTextview.text = root.context.getString(R.string.entity_type_anchorage)
                        favoriteLocationTypeImageView.setImageResource(R.drawable.ic_circle_mouillage)
                        localisationTextview.text = favorite.relatedEntity?.name ?: ""
                    }

                    EntityType.FISHING -> {
                        typeTextview.text = root.context.getString(R.string.entity_type_fishing)
                        favoriteLocationTypeImageView.setImageResource(R.drawable.ic_circle_peche)
                        localisationTextview.text = favorite.relatedEntity?.name ?: ""
                    }

                    EntityType.DIVING -> {
                        typeTextview.text = root.context.getString(R.string.entity_type_diving)
                        favoriteLocationTypeImageView.setImageResource(R.drawable.ic_circle_spot_plongee)
                        localisationTextview.text = favorite.relatedEntity?.name ?: ""
                    }

                    EntityType.OFFSHORE_AREA -> {
                        typeTextview.text = root.context.getString(R.string.entity_type_offshore)
                        favoriteLocationTypeImageView.setImageResource(R.drawable.ic_circle_zone)
                        localisationTextview.visibility = View.GONE
                    }

                    EntityType.OPEN_SEA_AREA -> {
                        typeTextview.text = root.context.getString(R.string.entity_type_open_sea)
                        favoriteLocationTypeImageView.setImageResource(R.drawable.ic_circle_zone)
                        localisationTextview.visibility = View.GONE
                    }

                    EntityType.PRIVATE_SPOT -> {
                        typeTextview.text = root.context.getString(R.string.entity_type_perso)
                        favoriteLocationTypeImageView.setImageResource(R.drawable.ic_circle_zone)
                        // Without a related entity, fall back to the spot's coordinates (hidden when unset)
                        favorite.relatedEntity?.run {
                            localisationTextview.text = this.name
                        } ?: run {
                            // The label is hidden only when both coordinates are exactly 0.0; a
                            // spot at (0.0, 5.0) is still formatted by CoordinateUtils.toLabel.
                            if (favorite.latitude == 0.0 && favorite.longitude == 0.0) localisationTextview.visibility =
                                View.GONE else localisationTextview.text = CoordinateUtils.toLabel(
                                root.context,
                                favorite.latitude,
                                favorite.longitude
                            )
                        }
                    }

                    else -> {}
                }
                // Hides the divider under the last displayed row. With 5 items that is position 2
                // while collapsed and position 4 while expanded.
                if (layoutPosition == itemCount - 1) {
                    bookmarkSeparatorView.visibility = View.GONE
                } else {
                    bookmarkSeparatorView.visibility = View.VISIBLE
                }
                // layoutPosition is read when the tap happens, not when the row is bound, so the
                // listener gets the row's current position.
                favorisLayout.setOnClickListener { view ->
                    listener.onBookMarkClicked(view, favorite, layoutPosition)
                }

            }
        }

        fun setExpandButtonVisible(isVisible: Boolean) {
            binding.expandButton.visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBookMarkViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemHomeBookmarkBinding.inflate(layoutInflater, parent, false)
        return HomeBookMarkViewHolder(binding)
    }

    /**
     * Binds the row first, then decides the button. Only the last displayed row of an expandable
     * list holding more than MAX_BOOKMARKS_DISPLAYED items shows it. With exactly 3 items no row
     * shows it, since nothing is hidden. With 4 items collapsed, row 2 shows it with a down arrow.
     */
    override fun onBindViewHolder(holder: HomeBookMarkViewHolder, position: Int) {
        holder.bind(items[position])

        if (isExpandable) {
            if (items.size > MAX_BOOKMARKS_DISPLAYED && position == itemCount - 1) {
                holder.setExpandButtonVisible(true)
            } else {
                holder.setExpandButtonVisible(false)
            }
        }
    }

    // A collapsed expandable list shows at most MAX_BOOKMARKS_DISPLAYED items
    override fun getItemCount(): Int {
        // With the list expandable, 5 items give 3 rows while collapsed and 5 while expanded, and
        // 2 items give 2 either way. Exactly 3 items skip the third branch and reach the last one,
        // which also gives 3.
        return when {
            !isExpandable -> items.size
            isExpanded -> items.size
            items.size < MAX_BOOKMARKS_DISPLAYED -> items.size
            else -> MAX_BOOKMARKS_DISPLAYED
        }
    }

    /**
     * Changes only the flag and rebinds nothing, so the new value takes effect when the count is
     * next read and rows are next bound.
     */
    fun setIsExpandable(isExpandable: Boolean) {
        this.isExpandable = isExpandable
    }
}
