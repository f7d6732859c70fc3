/*
 * Shows a short run of FDay rows between a fixed header view and a fixed footer view handed in by
 * the caller. Position 0 is the header, positions 1 to size are data rows, and size+1 is the
 * footer. getItemViewType, getItemCount and onBindViewHolder all rely on this layout, and
 * onBindViewHolder subtracts one from the position to index the list. loadMoreData replaces the
 * list and redraws every row.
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
import com.belroto.weather.bean.FDay
import com.belroto.weather.utils.CommonUtils

/**
 * Each of headerView and fooderView is a single view instance that fills exactly one position.
 */
class Weather7DayAdapter(private val context: FragmentActivity,
                         private val headerView: View,
                         private val fooderView: View) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var weekDay: ArrayList<FDay> = ArrayList()


    /**
     * Swaps the list reference instead of appending, then refreshes all positions.
     */
    fun loadMoreData(newData: ArrayList<FDay>) {
        weekDay = newData
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_HEADER = 0
        private const val TYPE_FOODER = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Header and footer holders wrap the supplied views as they are, with no inflation.
            TYPE_HEADER -> HeaderViewHolder(headerView)
            TYPE_FOODER -> FooderViewHolder(fooderView)
            else -> {
                val inflate = LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_weather_7_day, parent, false)
                ItemHolder(inflate)
            }
        }

    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvWeek: TextView = itemView.findViewById<TextView>(R.id.tv_week)
        val tvDay: TextView = itemView.findViewById(R.id.tv_day)
        val tvWeather: TextView = itemView.findViewById(R.id.tv_weather)
        val tvWeatherDay: TextView = itemView.findViewById(R.id.tv_weather_day)
        val ivH: ImageView = itemView.findViewById(R.id.iv_h)

    }

    class FooderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        /**
         * Adds two for the header and footer, so an empty list still yields header at 0 and footer
         * at 1.
         */
        return weekDay.size + 2
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // Shifts past the header: position 1 reads weekDay[0].
            val fDay = weekDay[position - 1]
            // The first data row is labelled as today whatever its weekday value is.
            if (position - 1 == 0) {
                holder.tvWeek.text = "今日"
            } else {
                // Weekday values 1 to 7 map to Monday through Sunday labels. Any other value sets
                // no text on tvWeek.
                if (fDay.weekday == 1) {
                    holder.tvWeek.text = "周一"
                } else if (fDay.weekday == 2) {
                    holder.tvWeek.text = "周二"
                } else if (fDay.weekday == 3) {
                    holder.tvWeek.text = "周三"
                } else if (fDay.weekday == 4) {
                    holder.tvWeek.text = "周四"
                } else if (fDay.weekday == 5) {
                    holder.tvWeek.text = "周五"
                } else if (fDay.weekday == 6) {
                    holder.tvWeek.text = "周六"
                } else if (fDay.weekday == 7) {
                    holder.tvWeek.text = "周日"
                }
            }

            // Uses CommonUtils.dayToDay, not the dayToDay2 formatter used by the 40-day list.
            holder.tvDay.text = CommonUtils.dayToDay(fDay.day)
            holder.tvWeather.text = fDay.night_air_temperature + "° ~ " + fDay.day_air_temperature + "°"
            holder.tvWeatherDay.text= fDay.day_weather
            // Looks up mipmap icon_day_<code> in this app's package. A result of 0 means no
            // bundled icon, so Glide loads day_weather_pic instead.
            val resourceId = context.resources.getIdentifier("icon_day_${fDay.day_weather_code}", "mipmap",

                    BuildConfig.APPLICATION_ID)
            if (resourceId != 0) {
                holder.ivH.setBackgroundResource(resourceId)
            } else {
                Glide.with(context)
                        .load(fDay.day_weather_pic)
                        .into(holder.ivH)
            }

        }

    }

    /**
     * Position 0 is checked first, so it is always the header. With 7 days, position 8 is the
     * footer and positions 1 to 7 are items.
     */
    override fun getItemViewType(position: Int): Int {
        when {
            position == 0 -> {
                return TYPE_HEADER
            }
            position == weekDay.size+1 -> {
                return TYPE_FOODER
            }
            else -> {
                return TYPE_ITEM
            }
        }
    }


}
