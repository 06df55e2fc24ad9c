/*
 * Lists places for choosing a location: a fixed first row shows the current location, and every
 * later row is one search result from an internal list. The list is filled through addLocations or
 * replaceLocations, while selectLocation updates the current location and city. Each change
 * notifies RecyclerView so the affected rows rebind. Both holders report taps to the optional
 * itemClickListener, and search rows turn their adapter position back into a list index by
 * subtracting one.
 */
package com.raltetix.qcquan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.core.widget.media.imagepicker.adapter.OnItemClickListener
import com.raltetix.qcquan.R
import com.raltetix.qcquan.request.bean.LocationItem

class SelectLocationAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Holds search results only; adapter position p shows locations[p - 1].
     */
    private val locations = ArrayList<LocationItem>()
    var itemClickListener: OnItemClickListener<LocationItem>? = null
    /**
     * Shown in row 0 once set by selectLocation. While it is null, that row gets no text and no
     * click handler.
     */
    var currentLocation: LocationItem? = null
    /**
     * Starts at a default city string and is replaced by selectLocation.
     */
    var city: String = "天津市"

    companion object {
        const val TYPE_CURRENT_LOCATION = 0
        const val TYPE_SEARCH_LOCATION = 1
    }

    // The first row is the current location, the rest are search results
    override fun getItemCount(): Int {
        // The extra row is the current-location row, so an empty result list still shows one row.
        return locations.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_CURRENT_LOCATION
            else -> TYPE_SEARCH_LOCATION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectLocationAdapter.CurrentLocationViewHolder -> holder.bind()
            is SelectLocationAdapter.SearchLocationViewHolder -> locations[position - 1].let {
                holder.bind(
                    it
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CURRENT_LOCATION -> {
                val currentLocationView =
                    inflater.inflate(R.layout.item_view_current_location, parent, false)
                CurrentLocationViewHolder(currentLocationView)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_view_search_location, parent, false)
                SearchLocationViewHolder(view)
            }
        }
    }

    fun addLocations(locations: List<LocationItem>) {
        // Read before adding, itemCount equals the adapter position of the first new row. With 3
        // locations it is 4, so adding 2 notifies positions 4 and 5.
        val position = itemCount
        this.locations.addAll(locations)
        notifyItemRangeInserted(position, locations.size)
    }

    fun replaceLocations(locations: List<LocationItem>) {
        this.locations.clear()
        this.locations.addAll(locations)
        notifyDataSetChanged()
    }

    /**
     * A full refresh so the current-location row rebinds with the new name.
     */
    fun selectLocation(currentLocation: LocationItem, city: String) {
        this.currentLocation = currentLocation
        this.city = city
        notifyDataSetChanged()
    }

    inner class CurrentLocationViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val hideLocationView: TextView = itemView.findViewById(R.id.tv_hide_location)
        private val locationView: TextView = itemView.findViewById(R.id.tv_location)
        fun bind() {
            if (currentLocation != null) {
                locationView.text = "我的位置：" + currentLocation?.name
                itemView.setOnClickListener { view -> onItemClick(view) }
            }
        }

        private fun onItemClick(view: View) {
            if (itemClickListener != null) {
                // Always reported as position 0, together with the current location.
                itemClickListener!!.onItemClick(itemView, 0, currentLocation)
            }
        }
    }

    inner class SearchLocationViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tv_name)
        private val describeView: TextView = itemView.findViewById(R.id.tv_description)
        fun bind(item: LocationItem) {
            nameView.text = item.name
            describeView.text = item.describe
            itemView.setOnClickListener { view -> onItemClick(view) }
        }

        private fun onItemClick(view: View) {
            if (itemClickListener != null) {
                // layoutPosition minus one gives the same list index the row was bound with. If no
                // listener is set, the tap is ignored.
                itemClickListener!!.onItemClick(itemView, layoutPosition, locations[layoutPosition - 1])
            }
        }
    }

}
