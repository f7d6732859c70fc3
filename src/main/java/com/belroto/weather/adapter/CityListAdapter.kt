/*
 * Lists saved places in a RecyclerView, each entry either a located place (LocationBean) or a
 * chosen area (AreaListBean) with its own icon and label. setList swaps in data and redraws all
 * rows; taps on a row or its delete view go, with position and item, to the single listener.
 */
package com.belroto.weather.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belroto.weather.R
import com.belroto.weather.bean.AreaListBean
import com.belroto.weather.bean.LocationBean

class CityListAdapter : RecyclerView.Adapter<CityListAdapter.ViewHolder>() {

    /**
     * Holds both kinds of entry, so items are typed Any and told apart at bind time.
     */
    private var arrayList = arrayListOf<Any>()

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show only after another
     * notify call.
     */
    fun setList(list: ArrayList<Any>) {
        this.arrayList = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivLogo: ImageView = itemView.findViewById(R.id.iv_logo)
        val tvCity: TextView = itemView.findViewById(R.id.tv_city)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
        val clContent: View = itemView.findViewById(R.id.cl_content)
        val tvDel: View = itemView.findViewById(R.id.tv_del)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_city_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = arrayList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val city: Any = arrayList[position]
        when (city) {
            is LocationBean -> {
                holder.ivLogo.setBackgroundResource(R.mipmap.icon_city_location)
                holder.tvCity.text = city.cityCn + "-" + city.areaCn
                // Only the located entry shows the description line; an area shows province, city
                // and area joined by hyphens.
                holder.tvDesc.visibility = View.VISIBLE
            }
            is AreaListBean -> {
                holder.ivLogo.setBackgroundResource(R.mipmap.icon_city_sel)
                holder.tvCity.text = city.provCn + "-" + city.cityCn + "-" + city.areaCn
                holder.tvDesc.visibility = View.GONE
            }
        }
        // Position and item are captured at bind time; with no listener set, taps do nothing.
        holder.clContent.setOnClickListener {
            onItemClickListener?.onItemClick(position, city)
        }

        holder.tvDel.setOnClickListener {
            onItemClickListener?.onItemDelete(position, city)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, city: Any)
        fun onItemDelete(position: Int, city: Any)
    }
}
