/*
 * Shows a fixed list of HomeSpotItem cards in a RecyclerView, inflating one
 * ItemHomeSpotAndAreaBinding per view holder and filling it from the item at each position. Each
 * card gets its picture, its localized title and colours chosen by isPremium. A tap on its button
 * is passed to the HomeSpotItemListener given to the constructor, with the tapped view and item.
 */
package com.zenvitix.marine.androidapp.fragments.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.databinding.ItemHomeSpotAndAreaBinding

class HomeSpotAdapter(val items: List<HomeSpotItem>, val listener: HomeSpotItemListener) :
    RecyclerView.Adapter<HomeSpotAdapter.HomeSpotViewHolder>() {

    inner class HomeSpotViewHolder(private val binding: ItemHomeSpotAndAreaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both the text colour and the background colour are set in each branch, because a
         * recycled holder may still have the premium colours of an item it showed before.
         */
        fun bind(homeSpotItem: HomeSpotItem) {
            binding.apply {
                homeSpotImageview.setImageResource(homeSpotItem.image)
                homeSpotTextview.text = root.context.getString(homeSpotItem.title)

                if (homeSpotItem.isPremium) {
                    homeSpotTextview.setTextColor(ContextCompat.getColor(root.context, R.color.premium_text))
                    homeSpotTextview.setBackgroundColor(ContextCompat.getColor(root.context, R.color.premium_background_with_alpha))
                } else {
                    homeSpotTextview.setTextColor(ContextCompat.getColor(root.context, android.R.color.white))
                    homeSpotTextview.setBackgroundColor(ContextCompat.getColor(root.context, R.color.noir_transparent_2))
                }

                // The listener is replaced on every bind, so a click reports the item shown now
                // and not one from an earlier binding.
                homeSpotButton.setOnClickListener {
                    listener.onSpotClicked(it, homeSpotItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSpotViewHolder {
        val binding = ItemHomeSpotAndAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeSpotViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeSpotViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
