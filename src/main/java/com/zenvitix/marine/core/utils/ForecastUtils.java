/*
 * Groups forecasts by calendar day and keeps, for each day, every forecast that shares that day's
 * lowest or highest value. The caller supplies a ForecastValue that extracts the number to
 * compare, so one pass serves any metric. Day keys are yyyy-MM-dd strings formatted in the device
 * default time zone, and the returned HashMap has no key order.
 */
package com.zenvitix.marine.core.utils;

import com.zenvitix.marine.core.model.bulletin.Forecast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class ForecastUtils {

    /**
     * Extracts the number that a forecast is ranked by.
     */
    public interface ForecastValue {
        double getValue( Forecast f );
    }

    public static HashMap<String, List<Forecast>> getMinValuePerDay( List<Forecast> forecasts, ForecastValue forecastValue ) {
        HashMap<String, List<Forecast>> result = new HashMap<String, List<Forecast>>();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        for ( Forecast forecast : forecasts ) {
            String key = formatter.format(forecast.getDate());
            List<Forecast> minForecasts = result.get(key);
            // The first forecast of a day seeds the list without being evaluated; later ones are
            // compared with the list head, which always holds the current minimum.
            if (minForecasts == null) {
                minForecasts = new ArrayList<Forecast>();
                minForecasts.add(forecast);
                result.put(key, minForecasts);
            } else {
                double currentValue = forecastValue.getValue( forecast );
                double minForecastValue = forecastValue.getValue( minForecasts.get(0) );
                // A tie is appended and a smaller value replaces the whole list. Example: values
                // 3, 1, 1 on one day leave the two forecasts valued 1.
                if (minForecastValue == currentValue) {
                    minForecasts.add(forecast);
                } else if (minForecastValue > currentValue) {
                    minForecasts.clear();
                    minForecasts.add(forecast);
                }
            }
        }
        return result;
    }

    public static HashMap<String, List<Forecast>> getMaxValuePerDay( List<Forecast> forecasts, ForecastValue forecastValue ) {
        HashMap<String, List<Forecast>> result = new HashMap<String, List<Forecast>>();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        for ( Forecast forecast : forecasts ) {
            String key = formatter.format( forecast.getDate() );
            List<Forecast> maxForecasts = result.get(key);
            if (maxForecasts == null) {
                maxForecasts = new ArrayList<Forecast>();
                maxForecasts.add(forecast);
                result.put(key, maxForecasts);
            } else {
                double currentValue = forecastValue.getValue( forecast );
                double maxForecastValue = forecastValue.getValue( maxForecasts.get(0) );
                // Mirror of the minimum case: a tie is appended and a larger value resets the
                // list.
                if (maxForecastValue == currentValue) {
                    maxForecasts.add(forecast);
                } else if (maxForecastValue < currentValue) {
                    maxForecasts.clear();
                    maxForecasts.add(forecast);
                }
            }
        }
        return result;
    }
}
