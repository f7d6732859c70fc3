/*
 * Shows a list of ProveListBean entries in a RecyclerView, one row per entry labelled with its
 * provCn text, and reports taps by row position. The caller hands over the list at construction
 * and registers a listener through setOnItemClickListener. Each bound row's click handler forwards
 * its position to whichever listener is set when the tap happens.
 */
package com.belroto.weather.adapter.city

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belroto.weather.R
import com.belroto.weather.bean.ProveListBean

import java.util.ArrayList

class AddCityAdapter(private val tags: ArrayList<ProveListBean>) :
    RecyclerView.Adapter<AddCityAdapter.ViewHolder>() {

    /**
     * Stays null until a listener is set, and the safe call in the click handler then drops the
     * tap.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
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
        holder.tvTag.text = bean.provCn
        holder.llItem.setOnClickListener {
            // The position is the one captured when the row was bound, not read from the holder at
            // tap time.
            onItemClickListener?.onItemClick(position)
        }
    }
}
