/*
 * Shows search results as AreaListBean rows that start out empty and are filled through setList.
 * Each row joins province, city and area names into one label. A tap reports both the row position
 * and the bean itself to the listener. setList swaps in a new list and redraws every row, so
 * results can be replaced as often as needed.
 */
package com.belroto.weather.adapter.city

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belroto.weather.R
import com.belroto.weather.bean.AreaListBean

import java.util.ArrayList

class SearchCityAdapter : RecyclerView.Adapter<SearchCityAdapter.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    private var areaListBean: ArrayList<AreaListBean> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<AreaListBean>) {
        // Keeps the caller's list by reference, so changing it later without calling setList again
        // leaves the shown rows out of step.
        this.areaListBean = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, areaListBean: AreaListBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_search_city, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return areaListBean.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTag: TextView = itemView.findViewById(R.id.tv_tag)
        val llItem: View = itemView.findViewById(R.id.ll_item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = areaListBean[position]
        // For provCn "A", cityCn "B" and areaCn "C" the label reads "A--B--C".
        holder.tvTag.text = "${bean.provCn}--${bean.cityCn}--${bean.areaCn}"
        holder.llItem.setOnClickListener {
            // The bean captured at bind time is passed along, so the listener does not need to
            // index the list again.
            onItemClickListener?.onItemClick(position, bean)
        }
    }
}
