/*
 * Sets up the screen in onCreate: it shows the current pick from WeatherIconHelper.getSelectedCity
 * above a list of the cities that loadCityList returns. Each row's tap goes to selectCity, which
 * sets RESULT_OK with the city name and closes the screen. The back icon only calls finish and
 * sets no result of its own.
 */
package com.raltetix.modulehome.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.raltetix.core.base.BaseActivity
import com.raltetix.core.bean.CityCodeBean
import com.raltetix.core.utils.Constants
import com.raltetix.core.utils.WeatherIconHelper
import com.raltetix.modulehome.R

/**
 * Picks the city of the weather shown on the title bar and the mine page: lists the cities of
 * WeatherIconHelper's city list and hands the chosen name back under [EXTRA_RESULT_CITY].
 */
@Route(path = Constants.SWITCH_WEATHER_CITY_ACTIVITY_PATH)
class SwitchWeatherCityActivity : BaseActivity() {

    companion object {
        /**
         * Key under which selectCity stores the tapped city's name in the result Intent.
         */
        const val EXTRA_RESULT_CITY = "EXTRA_RESULT_CITY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_switch_weather_city)
        initView()
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // Null is passed straight to getSelectedCity, so what the header shows is decided inside
        // WeatherIconHelper.
        findViewById<TextView>(R.id.tv_current_city).text = WeatherIconHelper.getSelectedCity(null)
        // A null city list is turned into an empty one, so the adapter shows zero rows instead of
        // being built on a null list.
        val cities = WeatherIconHelper.loadCityList(this) ?: emptyList()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = CityAdapter(cities)
    }

    /**
     * Only the name travels back, not the whole CityCodeBean, and the picker closes right after
     * the result is set.
     */
    private fun selectCity(city: CityCodeBean) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT_CITY, city.name))
        finish()
    }

    private inner class CityAdapter(val cities: List<CityCodeBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_switch_weather_city, parent, false)
            // An anonymous holder is enough, because binding reads and writes holder.itemView
            // directly and keeps no other view references.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val city = cities[position]
            (holder.itemView as TextView).text = city.name
            // The listener captures this row's city, so a recycled view that is bound again gets a
            // new listener for its new city.
            holder.itemView.setOnClickListener { selectCity(city) }
        }

        override fun getItemCount(): Int = cities.size
    }
}
