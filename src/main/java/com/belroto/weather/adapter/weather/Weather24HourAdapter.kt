/*
 * Shows an hourly forecast in a RecyclerView with one row per HourList entry. loadMoreData swaps
 * in a full list and redraws everything. Each row shows a time label, weather text, temperature
 * and an icon. Icons come only from bundled mipmaps looked up by weather code, with the launcher
 * icon as fallback, so nothing is loaded over the network.
 */
package com.belroto.weather.adapter.weather

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.belroto.weather.BuildConfig
import com.belroto.weather.R
import com.belroto.weather.bean.HourList
import com.belroto.weather.utils.CommonUtils

import java.util.ArrayList

class Weather24HourAdapter(private val context: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 1
    }

    private var hourList: ArrayList<HourList> = ArrayList()

    /**
     * Replaces the list reference outright, so rows from an earlier call are not kept.
     */
    fun loadMoreData(newData: ArrayList<HourList>) {
        hourList = newData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_weather_24_hour, parent, false)
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return hourList.size
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
        val tvWeather = itemView.findViewById<TextView>(R.id.tv_weather)
        val tvWeatherData = itemView.findViewById<TextView>(R.id.tv_weather_data)
        val ivWeatherIcon = itemView.findViewById<ImageView>(R.id.iv_weather_icon)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val hour = hourList[position]
            // The first row gets a fixed label instead of a time. Every branch writes the text, so
            // a reused holder never keeps an old label.
            if (position == 0) {
                holder.tvTime.text = "现在"
            } else {
                // Any other row shows CommonUtils.dayToTime of the entry's time, followed by a
                // fixed suffix.
                holder.tvTime.text = "${CommonUtils.dayToTime(hour.time)}时"
            }

            holder.tvWeather.text = hour.weather
            // A temperature of 23 shows as "23°".
            holder.tvWeatherData.text = "${hour.temperature}°"

            // Fall back to the launcher icon when no bundled weather icon matches
            val imgName = "icon_day_${hour.weather_code}"
            // Returns 0 when no mipmap named "icon_day_" plus the weather code exists in the app
            // package.
            val resId = context.resources.getIdentifier(imgName, "mipmap", BuildConfig.APPLICATION_ID)
            if (resId != 0) {
                holder.ivWeatherIcon.setBackgroundResource(resId)
            } else {
                holder.ivWeatherIcon.setBackgroundResource(R.mipmap.ic_launcher)
            }
        }
    }
}
