/*
 * Shows a daily forecast in a RecyclerView with one row per DayList entry. loadMoreData replaces
 * the whole list rather than adding to it, and redraws every row. Each row shows a formatted date,
 * a night-to-day temperature range, day and night weather text, and two icons. For each icon, a
 * bundled mipmap named after the weather code is used when it exists. Otherwise the row's remote
 * picture URL is loaded through Glide with the activity as context.
 */
package com.belroto.weather.adapter.weather

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.belroto.weather.BuildConfig
import com.belroto.weather.R
import com.belroto.weather.bean.DayList
import com.belroto.weather.utils.CommonUtils

import java.util.ArrayList

class Weather15DayAdapter(private val context: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * There is only one view type, so onCreateViewHolder always inflates the same row layout.
         */
        private const val TYPE_ITEM = 1
    }

    private var dayList: ArrayList<DayList> = ArrayList()

    /**
     * Assigns the given list rather than appending to it, so earlier rows are gone after the
     * redraw.
     */
    fun loadMoreData(newData: ArrayList<DayList>) {
        dayList = newData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_weather_15_day, parent, false)
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return dayList.size
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDay = itemView.findViewById<TextView>(R.id.tv_day)
        val tvWeather = itemView.findViewById<TextView>(R.id.tv_weather)
        val tvWeatherL = itemView.findViewById<TextView>(R.id.tv_weather_l)
        val tvWeatherH = itemView.findViewById<TextView>(R.id.tv_weather_h)
        val ivH = itemView.findViewById<ImageView>(R.id.iv_h)
        val ivL = itemView.findViewById<ImageView>(R.id.iv_l)
        val vLine = itemView.findViewById<View>(R.id.v_line)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val day = dayList[position]
            // The first row hides its divider line; a reused holder shows it again on later rows.
            if (position == 0) {
                holder.vLine.visibility = View.GONE
            } else {
                holder.vLine.visibility = View.VISIBLE
            }

            holder.tvDay.text = CommonUtils.dayToDay2(day.daytime)
            // With night_air_temperature 12 and day_air_temperature 20, the text reads "12° ~
            // 20°".
            holder.tvWeather.text = "${day.night_air_temperature}° ~ ${day.day_air_temperature}°"
            holder.tvWeatherH.text = day.day_weather
            holder.tvWeatherL.text = day.night_weather

            // Use the bundled icon when one exists, otherwise load the remote picture
            val imgName = "icon_day_${day.day_weather_code}"
            // getIdentifier looks up a mipmap by name in the app package and returns 0 when none
            // exists. For example, day_weather_code 7 looks for "icon_day_7".
            val resId = context.resources.getIdentifier(imgName, "mipmap", BuildConfig.APPLICATION_ID)
            if (resId != 0) {
                // A reused holder may still hold a remote picture over the background.
                Glide.with(context).clear(holder.ivH)
                holder.ivH.setBackgroundResource(resId)
            } else {
                // Glide puts the remote picture in as the image content, while bundled icons are
                // set as the background.
                Glide.with(context).load(day.day_weather_pic).into(holder.ivH)
            }

            // The night icon uses the same "icon_day_" prefix and lookup, keyed by
            // night_weather_code.
            val imgNameL = "icon_day_${day.night_weather_code}"
            val resIdL = context.resources.getIdentifier(imgNameL, "mipmap", BuildConfig.APPLICATION_ID)
            if (resIdL != 0) {
                Glide.with(context).clear(holder.ivL)
                holder.ivL.setBackgroundResource(resIdL)
            } else {
                Glide.with(context).load(day.night_weather_pic).into(holder.ivL)
            }
        }
    }
}
