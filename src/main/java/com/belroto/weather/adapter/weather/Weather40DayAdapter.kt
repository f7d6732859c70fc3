/*
 * Fills a RecyclerView with one row per Day40List entry, all built from the same row layout.
 * loadMoreData swaps in a whole new list and redraws, and onBindViewHolder then formats each entry
 * into text and two icons. Each icon comes from a bundled mipmap named after a weather code when
 * one exists, otherwise Glide loads it from the entry's picture URL.
 */
package com.belroto.weather.adapter.weather

import android.annotation.SuppressLint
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
import com.belroto.weather.bean.Day40List
import com.belroto.weather.utils.CommonUtils

class Weather40DayAdapter(private val context: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until the first loadMoreData call.
     */
    private var dayList: ArrayList<Day40List> = ArrayList()


    /**
     * Replaces the list rather than appending to it, and keeps the caller's list object, not a
     * copy.
     */
    fun loadMoreData(newData: ArrayList<Day40List>) {
        dayList = newData
        // No positions are tracked, so every visible row is rebound.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * The only view type, which is why onCreateViewHolder ignores viewType.
         */
        private const val TYPE_ITEM = 1
    }


    /**
     * The parent is passed with attachToRoot false so its layout params apply while RecyclerView
     * does the attaching.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.adapter_weather_40_day, parent, false)
        return ItemHolder(inflate)

    }

    /**
     * Looks each view up once per holder, so recycled rows bind without repeated findViewById
     * calls.
     */
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDay: TextView = itemView.findViewById(R.id.tv_day)
        val tvWeather: TextView = itemView.findViewById(R.id.tv_weather)
        val tvWeatherL: TextView = itemView.findViewById(R.id.tv_weather_l)
        val tvWeatherH: TextView = itemView.findViewById(R.id.tv_weather_h)
        val ivH: ImageView = itemView.findViewById(R.id.iv_h)
        val ivL: ImageView = itemView.findViewById(R.id.iv_l)
        val vLine: View = itemView.findViewById(R.id.v_line)

    }

    override fun getItemCount(): Int {
        return dayList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val day40List = dayList[position]
            // Holders are recycled, so the divider must be set both ways. Only the first row hides
            // it.
            if (position == 0) {
                holder.vLine.visibility = View.GONE
            } else {
                holder.vLine.visibility = View.VISIBLE
            }
            holder.tvDay.text = CommonUtils.dayToDay2(day40List.daytime)
            // Night value first: night "12" and day "20" give "12° ~ 20°".
            holder.tvWeather.text = day40List.night_air_temperature + "° ~ " + day40List.day_air_temperature + "°"
            holder.tvWeatherH.text = day40List.day_weather
            holder.tvWeatherL.text = day40List.night_weather
            // For example, code "01" looks up mipmap icon_day_01 in this app's package.
            // getIdentifier returns 0 when no such resource exists.
            var resourceId = context.resources.getIdentifier("icon_day_${day40List.day_weather_code}", "mipmap",

                    BuildConfig.APPLICATION_ID)
            if (resourceId != 0) {
                // A reused holder may still hold a remote picture over the background.
                Glide.with(context).clear(holder.ivH)
                holder.ivH.setBackgroundResource(resourceId)
            } else {
                // This fallback draws the URL image through Glide and leaves any background
                // already set on the view.
                Glide.with(context)
                        .load(day40List.day_weather_pic)
                        .into(holder.ivH)
            }
            // The night icon also uses the icon_day_ prefix, so day and night codes share one set
            // of drawables.
            resourceId = context.resources.getIdentifier("icon_day_${day40List.night_weather_code}", "mipmap",

                    BuildConfig.APPLICATION_ID)
            if (resourceId != 0) {
                Glide.with(context).clear(holder.ivL)
                holder.ivL.setBackgroundResource(resourceId)
            } else {
                Glide.with(context)
                        .load(day40List.night_weather_pic)
                        .into(holder.ivL)
            }

        }

    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }


}
