/*
 * Renders a fixed list of HomeMapItem cards in a RecyclerView, each showing the item's image and
 * title, with a button that reports the item to HomeMapItemListener. getItemViewType maps WIND to
 * a separate layout and every other item to the default one. onCreateViewHolder inflates by that
 * type, and onBindViewHolder calls it again to pick the matching holder. The list is a constructor
 * value with no update method, so the set of cards is fixed for the adapter's life.
 */
package com.zenvitix.marine.androidapp.fragments.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.databinding.ItemHomeMapBinding
import com.zenvitix.marine.androidapp.databinding.ItemHomeMapGifBinding

class HomeMapAdapter(val items: List<HomeMapItem>, val listener: HomeMapItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Both holders bind the same fields in the same way and differ only in the layout binding
         * they wrap.
         */
        inner class HomeMapDefaultViewHolder(private val binding: ItemHomeMapBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(homeMapItem: HomeMapItem) {
                with(binding) {
                    homeMapImageview.setImageResource(homeMapItem.image)
                    homeMapTextview.text = root.context.getString(homeMapItem.title)
                    // Premium items get premium text on a tinted background, others get white text
                    // on a translucent one. Both branches set both colours, so a recycled holder
                    // never keeps the previous item's look.
                    if (homeMapItem.isPremium) {
                        homeMapTextview.setTextColor(getColor(root.context, R.color.premium_text))
                        homeMapTextview.setBackgroundColor(
                            getColor(
                                root.context,
                                R.color.premium_background_with_alpha,
                            ),
                        )
                    } else {
                        homeMapTextview.setTextColor(getColor(root.context, android.R.color.white))
                        homeMapTextview.setBackgroundColor(
                            getColor(
                                root.context,
                                R.color.noir_transparent_2,
                            ),
                        )
                    }
                    // The clicked view and the bound item are passed on, so one listener can tell
                    // the cards apart.
                    homeMapButton.setOnClickListener {
                        listener.onMapClicked(it, homeMapItem)
                    }
                }
            }
        }

        inner class HomeMapGifViewHolder(private val binding: ItemHomeMapGifBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(homeMapItem: HomeMapItem) {
                with(binding) {
                    homeMapImageview.setImageResource(homeMapItem.image)
                    homeMapTextview.text = root.context.getString(homeMapItem.title)
                    if (homeMapItem.isPremium) {
                        homeMapTextview.setTextColor(getColor(root.context, R.color.premium_text))
                        homeMapTextview.setBackgroundColor(getColor(root.context, R.color.premium_background_with_alpha))
                    } else {
                        homeMapTextview.setTextColor(getColor(root.context, android.R.color.white))
                        homeMapTextview.setBackgroundColor(getColor(root.context, R.color.noir_transparent_2))
                    }
                    homeMapButton.setOnClickListener {
                        listener.onMapClicked(it, homeMapItem)
                    }
                }
            }
        }

        companion object {
            /**
             * These codes are produced only by getItemViewType, so the throwing branch in
             * onCreateViewHolder is reached only if some other value arrives.
             */
            private const val MAP_DEFAULT_VIEW_TYPE = 0
            private const val MAP_GIF_VIEW_TYPE = 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                MAP_DEFAULT_VIEW_TYPE -> {
                    val binding = ItemHomeMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    HomeMapDefaultViewHolder(binding)
                }

                MAP_GIF_VIEW_TYPE -> {
                    val binding = ItemHomeMapGifBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    HomeMapGifViewHolder(binding)
                }

                else -> {
                    throw IllegalStateException("Invalid viewType: $viewType")
                }
            }

        /**
         * The cast matches the holder because RecyclerView created it from the same
         * getItemViewType result for this position. The when has no else because only the two
         * codes occur.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                MAP_DEFAULT_VIEW_TYPE -> (holder as HomeMapDefaultViewHolder).bind(items[position])
                MAP_GIF_VIEW_TYPE -> (holder as HomeMapGifViewHolder).bind(items[position])
            }
        }

        /**
         * Only WIND uses the GIF layout; SPOT, COAST and SEMAPHORES_REPORTS all return
         * MAP_DEFAULT_VIEW_TYPE.
         */
        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            return when (item) {
                HomeMapItem.WIND -> MAP_GIF_VIEW_TYPE
                else -> MAP_DEFAULT_VIEW_TYPE
            }
        }

        override fun getItemCount(): Int = items.size
    }
