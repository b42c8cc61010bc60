/*
 * Turns one place's list of daily models into tappable day cells. Each holder looks up its views
 * once and passes its adapter position to the day callback on a tap. Each bind reads the model's
 * forecast, plus the formatter's location time zone, icons and colour scale, and the user's unit
 * preferences. Every bind sets each coloured or visible property in all branches, so recycled
 * cells keep nothing from an earlier day.
 */
package albenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.forecast.ForecastFormatter
import app.units.WeatherUnit
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.compare.location.snap.AlbeNixModel
import com.zenvitix.marine.androidapp.managers.UnitPreferences
import com.zenvitix.marine.core.utils.MathUtils
import dates.DateFormats
import injection.InflaterContextWrapper
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * One place's row of days in the day comparison (item_compare_spot_day): the day name and number in the place's
 * time zone, the sky, the air temperature and the wind (arrow, force in the user's unit, coloured by the scale); the
 * first day is highlighted. A tap hands the day's position to [onDayClick] (AlbeNixCallback kind 4).
 */
class PeerHandle(
    private val context: InflaterContextWrapper,
    private val models: ArrayList<AlbeNixModel>,
    private val formatter: ForecastFormatter,
    private val onDayClick: AlbeNixCallback,
) : RecyclerView.Adapter<PeerHandle.DayHolder>() {

    /**
     * Each lookup throws at creation if item_compare_spot_day lacks that id, rather than failing
     * later at bind.
     */
    inner class DayHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: View = view.findViewById(R.id.day_container)!!
        val day: TextView = view.findViewById(R.id.day_selector_day_text)!!
        val date: TextView = view.findViewById(R.id.day_selector_date_text)!!
        val sky: ImageView = view.findViewById(R.id.day_selector_weather_image)!!
        val temperature: TextView = view.findViewById(R.id.day_selector_temperature_text)!!
        val direction: ImageView = view.findViewById(R.id.day_selector_direction_image)!!
        val force: TextView = view.findViewById(R.id.day_selector_nds_wind_force_text)!!
        val forceBox: LinearLayout = view.findViewById(R.id.nds_wind_force_container)!!

        init {
            // The position is read when the tap happens, not at bind, so a recycled holder reports
            // its current day, or RecyclerView.NO_POSITION while it has none.
            container.setOnClickListener { onDayClick.onSuccess(adapterPosition) }
        }
    }

    override fun getItemCount(): Int = models.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder =
        DayHolder(LayoutInflater.from(context).inflate(R.layout.item_compare_spot_day, parent, false))

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val forecast = models[position].bulletinForecast
        val zone = formatter.location.timezone
        val colour = { id: Int -> ContextCompat.getColor(context, id) }
        // Both branches set a colour, so a recycled holder that once showed the first day loses
        // its highlight.
        holder.container.setBackgroundColor(colour(if (position == 0) R.color.bleu_10 else android.R.color.white))
        // The weekend is judged in the place's time zone, so an instant late on a Friday in UTC
        // can count as Saturday for a place east of UTC.
        val weekend = Calendar.getInstance(zone).apply { time = forecast.date }.get(Calendar.DAY_OF_WEEK).let { it == Calendar.SATURDAY || it == Calendar.SUNDAY }
        // The first day's white text wins over the weekend colours, to match its highlighted
        // background.
        val (dayColour, temperatureColour) = when {
            position == 0 -> android.R.color.white to android.R.color.white
            weekend -> R.color.bulletin_day_selector_day_weekend to R.color.bulletin_day_selector_temperature_weekend
            else -> R.color.bulletin_day_selector_day_not_weekend to R.color.bulletin_day_selector_temperature_not_weekend
        }
        holder.day.setTextColor(colour(dayColour))
        holder.date.setTextColor(colour(dayColour))
        holder.temperature.setTextColor(colour(temperatureColour))
        holder.day.text = DateFormats.formatDayName(forecast.date, zone)
        // The day number is zero-padded to two characters, so 7 shows as 07.
        holder.date.text = DateFormats.formatDayNumber(forecast.date, zone).toString().padStart(2, '0')

        holder.sky.setBackgroundResource(formatter.backgroundFor(forecast))
        val air = forecast.airTemperature
        // A null temperature or a Celsius value of -999.0 shows a dash. Unit ordinal 13 shows
        // Fahrenheit, any other ordinal Celsius, both rounded to whole degrees with
        // MathUtils.arrondir.
        holder.temperature.text = if (air == null || air.celsiusValue() == -999.0) "-"
            else if (UnitPreferences.getInstance().temperatureUnit.ordinal == 13) MathUtils.arrondir(air.fahrenheitValue(), 0).toInt().toString() + WeatherUnit.FAHRENHEIT_DEGREE.getShortName(context)
            else MathUtils.arrondir(air.celsiusValue(), 0).toInt().toString() + WeatherUnit.CELSIUS_DECREE.getShortName(context)

        // The rotation is set even when the arrow is hidden below, so a later visible bind starts
        // from this day's angle.
        holder.direction.rotation = ForecastFormatter.rotationOf(forecast).toFloat()
        val arrow = ForecastFormatter.directionIconOf(forecast)
        // An icon id of -1 hides the arrow with INVISIBLE, not GONE, so it keeps its space and the
        // cell's layout does not shift.
        if (arrow == -1) {
            holder.direction.visibility = View.INVISIBLE
        } else {
            holder.direction.setImageResource(arrow)
            holder.direction.visibility = View.VISIBLE
        }
        holder.direction.setColorFilter(colour(R.color.vert_bulletin_direction))

        val wind = forecast.windForce
        // The speed unit's ordinal picks the conversion: 4 km/h, 5 Beaufort as given, 7 mph, 8
        // m/s, any other knots. All but Beaufort are rounded with roundToInt, so 12.5 knots prints
        // 13. Null or a -999.0 knot value shows a dash.
        holder.force.text = if (wind == null || wind.nodeValue() == -999.0) "-" else when (UnitPreferences.getInstance().speedUnit.ordinal) {
            4 -> wind.kilometerPerHourValue().roundToInt().toString()
            5 -> wind.beaufortValue().toString()
            7 -> wind.milePerHourValue().roundToInt().toString()
            8 -> wind.meterPerSecondValue().roundToInt().toString()
            else -> wind.nodeValue().roundToInt().toString()
        }
        val scale = formatter.colorScale
        // The scale's colour is used unless there is no scale or it returns -1. Then the
        // bulletin_box drawable is restored, so a recycled cell does not keep an old colour.
        if (scale != null && scale.colorForSpeed(wind) != -1) holder.forceBox.setBackgroundColor(scale.colorForSpeed(wind))
        else holder.forceBox.setBackgroundResource(R.drawable.bulletin_box)
        // The text falls back to black only when there is no colour scale.
        holder.force.setTextColor(scale?.textColorForSpeed(wind) ?: android.graphics.Color.BLACK)
    }
}
