/*
 * Shows a list of CityListBean entries in a RecyclerView, one row per entry labelled with its
 * cityCn text, and reports taps by row position. The list is passed at construction and is only
 * read by position when binding. Taps go through setOnItemClickListener's listener, which receives
 * the row's bound position.
 */
package com.belroto.weather.adapter.city

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belroto.weather.R
import com.belroto.weather.bean.CityListBean

import java.util.ArrayList

class CheckCityAdapter(private val tags: ArrayList<CityListBean>) :
    RecyclerView.Adapter<CheckCityAdapter.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Shares the adapter_add_city row layout, so the holder's tv_tag and ll_item lookups
        // depend on that layout.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_add_city, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTag: TextView = itemView.findViewById(R.id.tv_tag)
        val llItem: View = itemView.findViewById(R.id.ll_item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = tags[position]
        holder.tvTag.text = bean.cityCn
        holder.llItem.setOnClickListener {
            // The safe call skips the tap while no listener is set, and the position is fixed when
            // the row is bound.
            onItemClickListener?.onItemClick(position)
        }
    }
}
