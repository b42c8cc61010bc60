/*
 * Lists drawer items in a RecyclerView, tinting each row's text and icon with the item's color and
 * highlighting the selected row. The selected index is shared by the adapter and its inner view
 * holders. A click on a selectable row, or a call to setCurrentItemSelected, moves it and redraws
 * both the old and the new row. Every click is passed to the listener with its position.
 */
package com.zenvitix.marine.androidapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.databinding.ItemNavigationBinding
import com.zenvitix.marine.androidapp.enums.DrawerItem
import com.zenvitix.marine.androidapp.utils.ScreenUtils

class NavigationAdapter(
    private val items: Array<DrawerItem>,
    private val listener: NavigationItemListener
) : RecyclerView.Adapter<NavigationAdapter.ItemViewHolder>() {

    /**
     * Raw selected index, compared with a row only after both pass through
     * ScreenUtils.getSelectedPosition; starts at 1.
     */
    private var itemSelected = 1

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemNavigationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding()
    }

    /**
     * Moves the highlight without calling the listener; notifying the previous row as well clears
     * its old highlight.
     */
    fun setCurrentItemSelected(position: Int) {
        val prev = itemSelected
        itemSelected = position
        notifyItemChanged(itemSelected)
        notifyItemChanged(prev)
    }

    interface NavigationItemListener {
        fun onNavigationItemSelected(position: Int)
    }

    inner class ItemViewHolder(private val binding: ItemNavigationBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        fun binding() {
            val item = items[bindingAdapterPosition]
            val resources = binding.root.resources

            // The highlight depends on the ScreenUtils mapping of both indices, not on raw
            // position equality.
            val position = ScreenUtils.getSelectedPosition(bindingAdapterPosition)
            val selectedPosition = ScreenUtils.getSelectedPosition(itemSelected)
            val color = ResourcesCompat.getColor(resources, item.tintColorId, null)

            binding.root.setBackgroundColor(
                ResourcesCompat.getColor(resources, if (position == selectedPosition) R.color.drawer_selected_item else R.color.transparent, null)
            )
            binding.navigationTextview.setText(item.stringId)
            binding.navigationTextview.setTextColor(color)
            binding.navigationImageview.setImageResource(item.drawableId)
            binding.navigationImageview.setColorFilter(color)
        }

        override fun onClick(v: View) {
            // Non-selectable items leave the highlight where it is but still reach the listener
            // below.
            if (items[bindingAdapterPosition].isSelectable) {
                val prev = itemSelected
                itemSelected = bindingAdapterPosition
                notifyItemChanged(itemSelected)
                notifyItemChanged(prev)
            }
            listener.onNavigationItemSelected(bindingAdapterPosition)
        }
    }
}
