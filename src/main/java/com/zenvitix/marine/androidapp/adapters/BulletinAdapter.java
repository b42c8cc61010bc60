/*
 * Shows a forecast bulletin as a RecyclerView list, one row per Forecast in the daily list that a
 * BulletinContentDescription supplies. The description object supplies every string, colour,
 * drawable id and section-visibility flag. The constructor or setContentDescription caches that
 * list, getItemCount reports its size, and onBindViewHolder looks up the Forecast at each position
 * and fills the row's views from the description. Each ViewHolder finds its views once and routes
 * taps on the wind button through onClick, which gets the Forecast for its position from the
 * description and passes it to the OnInfoClickListener.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescription;
import com.zenvitix.marine.core.model.bulletin.Forecast;

import java.util.List;

public class BulletinAdapter extends RecyclerView.Adapter<BulletinAdapter.ViewHolder> {

	private static final String TAG = "BulletinAdapter";

	/**
	 * Used only to resolve the fixed tint colours applied to the wind and swell direction arrows.
	 */
	private Context mContext;
	/**
	 * Cached from the content description. It stays null until a non-null description is given,
	 * and it sets both the item count and the position lookup in onBindViewHolder.
	 */
	private List<Forecast> mForecastList;
	/**
	 * Queried on every bind for the texts, colours, drawables and visibility flags, so each row
	 * reflects whichever description is current.
	 */
	private BulletinContentDescription mContentDescription;
	/**
	 * Receives the Forecast of a row whose wind button was tapped.
	 */
	private OnInfoClickListener mOnInfoClickListener;


	/**
	 * With a null description the list stays null, so getItemCount returns zero and no row is
	 * bound until setContentDescription supplies one.
	 */
	public BulletinAdapter(Context context, BulletinContentDescription bulletinContentDescription, OnInfoClickListener onInfoClickListener) {
		mContext = context;
		mContentDescription = bulletinContentDescription;
		mOnInfoClickListener = onInfoClickListener;
		if(bulletinContentDescription != null) {
			mForecastList = mContentDescription.getDailyForecastList();
		}
	}

	/**
	 * Swaps the description used by later binds. A null argument clears the description but leaves
	 * the previously cached list in place.
	 */
	public void setContentDescription(BulletinContentDescription bulletinContentDescription){
		mContentDescription = bulletinContentDescription;
		if(bulletinContentDescription != null) {
			mForecastList = mContentDescription.getDailyForecastList();
		}
	}

	@Override
	public BulletinAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row view itself; passing the
		// parent still lets the layout params of the root be applied.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bulletin_group, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(BulletinAdapter.ViewHolder holder, int position) {
		// Positions come from getItemCount, so they always fall within the cached list.
		Forecast forecast = mForecastList.get(position);


		// Wind
		holder.windSpeedTextView.setText(mContentDescription.getWindSpeed(forecast));
		holder.windSpeedMaxTextView.setText(mContentDescription.getWindMax(forecast));
		holder.windDirectionTextView.setText(mContentDescription.getWindDirection(forecast));

		// A colour of -1 means the description has no colour for this value, and the plain
		// bulletin_box drawable is used instead. Both branches set a background because holders
		// are recycled, so a colour from an earlier row would otherwise stay on this one.
		if(mContentDescription.getWindSpeedColor(forecast) != -1){
			holder.windSpeedTextView.setBackgroundColor(mContentDescription.getWindSpeedColor(forecast));
		} else {
			holder.windSpeedTextView.setBackgroundResource(R.drawable.bulletin_box);
		}
		holder.windSpeedTextView.setTextColor(mContentDescription.getWindSpeedTextColor(forecast));

		// The max wind box is hidden only when both forces exist and the max is zero or not above
		// the mean force. For example, mean 15 and max 15 hide it, while mean 15 and max 20 show
		// it. If either force is null, the box stays visible. INVISIBLE keeps the box's space in
		// the layout.
		if(forecast.getWindMaxForce() != null && forecast.getWindForce() != null &&
				(forecast.getWindMaxForce().nodeValue() <= forecast.getWindForce().nodeValue() || forecast.getWindMaxForce().nodeValue() == 0.0)){
			holder.windSpeedMaxTextView.setVisibility(View.INVISIBLE);
		} else {
			holder.windSpeedMaxTextView.setVisibility(View.VISIBLE);
			if(mContentDescription.getWindMaxColor(forecast) != -1){
				holder.windSpeedMaxTextView.setBackgroundColor(mContentDescription.getWindMaxColor(forecast));
			} else {
				holder.windSpeedMaxTextView.setBackgroundResource(R.drawable.bulletin_box);
			}
		}
		// The text colour is applied even when the box is hidden, so a recycled view has the right
		// colour when it is shown again.
		holder.windSpeedMaxTextView.setTextColor(mContentDescription.getWindMaxTextColor(forecast));

		// info button
		if(forecast.getWindLocalEffect() != null && forecast.getWindLocalEffect().getEffectInNode() != null && !forecast.getWindLocalEffect().getEffectInNode().isEmpty()){
			// The info icon and the button's clickability follow together. They are on only when
			// the local wind effect text is non-empty. setClickable(false) stops taps on rows
			// without an effect from reaching onClick.
			holder.windInfoImageView.setVisibility(View.VISIBLE);
			holder.windButton.setClickable(true);
		}else{
			holder.windInfoImageView.setVisibility(View.GONE);
			holder.windButton.setClickable(false);
		}


		// ------------------------------------------------------
		// swell

		if(mContentDescription.isSwellVisible()){
			// The swell block is switched by one flag on the description, not per forecast, so
			// every row shows or hides the same set of views. GONE removes their space entirely.
			holder.swellMarginView.setVisibility(View.VISIBLE);
			holder.arrowSeaDirectionImageView.setVisibility(View.VISIBLE);
			holder.seaDirectionTextView.setVisibility(View.VISIBLE);
			holder.seaHeightTextView.setVisibility(View.VISIBLE);
			holder.seaPeriodeTextView.setVisibility(View.VISIBLE);
			holder.windSeaHeightTextView.setVisibility(View.VISIBLE);
			holder.windSeaPeriodeTextView.setVisibility(View.VISIBLE);
			holder.totalSeaHeightTextView.setVisibility(View.VISIBLE);
			holder.seaSeparatorView.setVisibility(View.VISIBLE);
			holder.seaDirectionTextView.setText(mContentDescription.getSeaDirection(forecast));
			holder.seaHeightTextView.setText(mContentDescription.getSeaHeight(forecast));
			holder.seaPeriodeTextView.setText(mContentDescription.getSeaPeriode(forecast));
			holder.windSeaHeightTextView.setText(mContentDescription.getWindSeaHeight(forecast));
			holder.windSeaPeriodeTextView.setText(mContentDescription.getWindSeaPeriode(forecast));
			// swell direction arrow
			holder.arrowSeaDirectionImageView.setImageResource(mContentDescription.getSwellDirectionImage(forecast));
			// The arrow drawable is chosen per forecast, turned by the orientation value in
			// degrees, and then tinted with one fixed colour resource.
			holder.arrowSeaDirectionImageView.setRotation((float) mContentDescription.getSeaDirectionOrientation(forecast));
			holder.arrowSeaDirectionImageView.setColorFilter(mContext.getResources().getColor(R.color.bleu_bulletin_direction));
			// Background color
			holder.seaHeightTextView.setTextColor(mContentDescription.getSeaHeightTextColor(forecast));
			// Uses the same -1 fallback to bulletin_box as the wind boxes, repeated for sea,
			// wind-sea and total wave height.
			if(mContentDescription.getSeaHeightColor(forecast) != -1){
				holder.seaHeightTextView.setBackgroundColor(mContentDescription.getSeaHeightColor(forecast));
			} else {
				holder.seaHeightTextView.setBackgroundResource(R.drawable.bulletin_box);
			}
			holder.windSeaHeightTextView.setTextColor(mContentDescription.getWindSeaHeightTextColor(forecast));
			if(mContentDescription.getWindSeaHeightColor(forecast) != -1){
				holder.windSeaHeightTextView.setBackgroundColor(mContentDescription.getWindSeaHeightColor(forecast));
			} else {
				holder.windSeaHeightTextView.setBackgroundResource(R.drawable.bulletin_box);
			}
			holder.totalSeaHeightTextView.setTextColor(mContentDescription.getWaveHeightTextColor(forecast));
			if(mContentDescription.getWaveHeightColor(forecast) != -1){
				holder.totalSeaHeightTextView.setBackgroundColor(mContentDescription.getWaveHeightColor(forecast));
			} else {
				holder.totalSeaHeightTextView.setBackgroundResource(R.drawable.bulletin_box);
			}
		}else{
			// Only visibility changes here, so the hidden views keep whatever text and colours
			// their last visible bind gave them.
			holder.swellMarginView.setVisibility(View.GONE);
			holder.arrowSeaDirectionImageView.setVisibility(View.GONE);
			holder.seaDirectionTextView.setVisibility(View.GONE);
			holder.seaHeightTextView.setVisibility(View.GONE);
			holder.seaPeriodeTextView.setVisibility(View.GONE);
			holder.windSeaHeightTextView.setVisibility(View.GONE);
			holder.windSeaPeriodeTextView.setVisibility(View.GONE);
			holder.totalSeaHeightTextView.setVisibility(View.GONE);
			holder.seaSeparatorView.setVisibility(View.GONE);
		}


		// ------------------------------------------------------

		holder.airTemperatureTextView.setText(mContentDescription.getAirTemperature(forecast));
		holder.seaTemperatureTextView.setText(mContentDescription.getSeaTemperature(forecast));

		holder.cloudTextView.setText(mContentDescription.getCloud(forecast));
		holder.precipitationTextView.setText(mContentDescription.getPrecipitation(forecast));
		holder.stormTextView.setText(mContentDescription.getStorm(forecast));
		// The total wave height text is set here on every bind, even when the swell block that
		// contains the view is hidden.
		holder.totalSeaHeightTextView.setText(mContentDescription.getWaveHeight(forecast));
		holder.cloudTextView.setTextColor(mContentDescription.getCloudTextColor(forecast));
		holder.stormTextView.setTextColor(mContentDescription.getStormTextColor(forecast));
		// The maximum check runs first, so a forecast flagged as both the daily maximum and the
		// daily minimum gets the maximum drawable.
		if(mContentDescription.isDailyMaximumTemperature(forecast)){
			holder.airTemperatureTextView.setBackgroundResource(R.drawable.bulletin_box_max_temperature);
		}else if(mContentDescription.isDailyMinimumTemperature(forecast)){
			holder.airTemperatureTextView.setBackgroundResource(R.drawable.bulletin_box_min_temperature);
		}else {
			holder.airTemperatureTextView.setBackgroundResource(R.drawable.bulletin_box);
		}


		// ARROW WIND Orientation.
		holder.arrowWindDirectionImageView.setRotation((float) mContentDescription.getWindDirectionOrientation(forecast));
		// An image id of -1 means there is no wind arrow. The view is then made invisible but
		// keeps its space, and the rotation and tint set around this check have no visible effect.
		if(mContentDescription.getWindDirectionImage(forecast) == -1){
			holder.arrowWindDirectionImageView.setVisibility(View.INVISIBLE);
		}else {
			holder.arrowWindDirectionImageView.setImageResource(mContentDescription.getWindDirectionImage(forecast));
			holder.arrowWindDirectionImageView.setVisibility(View.VISIBLE);
		}
		holder.arrowWindDirectionImageView.setColorFilter(mContext.getResources().getColor(R.color.vert_bulletin_direction));


		// IMAGES
		holder.cloudImageView.setImageResource(mContentDescription.getCloudImage(forecast));
		// When the cloud value is zero, the filter is cleared rather than left alone, so a
		// recycled holder does not keep the previous row's tint. SRC_IN repaints the icon's opaque
		// pixels in the given colour and keeps its alpha.
		if(mContentDescription.getCloudInt(forecast) != 0) {
			holder.cloudImageView.setColorFilter(mContentDescription.getCloudColor(forecast), PorterDuff.Mode.SRC_IN);
		}else{
			holder.cloudImageView.clearColorFilter();
		}


		holder.stormImageView.setImageResource(mContentDescription.getStormImage(forecast));
		// Works like the cloud icon: the storm icon is tinted only when the storm value is
		// non-zero and is cleared otherwise.
		if(mContentDescription.getStormInt(forecast) != 0) {
			holder.stormImageView.setColorFilter(mContentDescription.getStormColor(forecast), PorterDuff.Mode.SRC_IN);
		}else{
			holder.stormImageView.clearColorFilter();
		}

		holder.weatherImageView.setImageResource(mContentDescription.getWeatherImage(forecast));


		// tide
		if(mContentDescription.isTideVisible()){
			// The whole tide block follows the description's global tide flag. Inside it, a
			// feature that is switched off uses GONE, while a missing value uses INVISIBLE so the
			// other columns keep their places.
			holder.tideSeparatorView.setVisibility(View.VISIBLE);
			if(!mContentDescription.isTideCoefVisible()){
				holder.tideCoefTextView.setVisibility(View.GONE);
			}else if (mContentDescription.getTideCoef(forecast).isEmpty() || "-".equals(mContentDescription.getTideCoef(forecast))) {
				holder.tideCoefTextView.setVisibility(View.INVISIBLE);
			} else {
				holder.tideCoefTextView.setVisibility(View.VISIBLE);
				holder.tideCoefTextView.setText(mContentDescription.getTideCoef(forecast));
			}
			// The tide height is treated like the coefficient, while the high and low tide texts
			// below count only the empty string as missing.
			if(mContentDescription.getTideHeight(forecast).isEmpty() || mContentDescription.getTideHeight(forecast).equals("-")){
				holder.tideHeightTextView.setVisibility(View.INVISIBLE);
			}else {
				holder.tideHeightTextView.setVisibility(View.VISIBLE);
				holder.tideHeightTextView.setText(mContentDescription.getTideHeight(forecast));
			}
			if(mContentDescription.getTideHigh(forecast).isEmpty()) {
				holder.tideHighTextView.setVisibility(View.INVISIBLE);
			} else {
				holder.tideHighTextView.setVisibility(View.VISIBLE);
				holder.tideHighTextView.setText(mContentDescription.getTideHigh(forecast));
			}
			if(mContentDescription.getTideLow(forecast).isEmpty()) {
				holder.tideLowTextView.setVisibility(View.INVISIBLE);
			} else {
				holder.tideLowTextView.setVisibility(View.VISIBLE);
				holder.tideLowTextView.setText(mContentDescription.getTideLow(forecast));
			}
			// isTideHigh is checked first, so a forecast reported as both high and low tide gets
			// the high tide drawable.
			if(mContentDescription.isTideHigh(forecast)){
				holder.tideHeightTextView.setBackgroundResource(R.drawable.bulletin_box_high_tide);
			}else if(mContentDescription.isTideLow(forecast)){
				holder.tideHeightTextView.setBackgroundResource(R.drawable.bulletin_box_low_tide);
			}else {
				holder.tideHeightTextView.setBackgroundResource(R.drawable.bulletin_box);
			}
		}else{
			holder.tideSeparatorView.setVisibility(View.GONE);
			holder.tideCoefTextView.setVisibility(View.GONE);
			holder.tideHeightTextView.setVisibility(View.GONE);
			holder.tideLowTextView.setVisibility(View.GONE);
			holder.tideHighTextView.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		// A null list, which exists before any non-null description is given, gives an empty
		// adapter instead of an exception.
		if (mForecastList != null) {
			return mForecastList.size();
		} else {
			return 0;
		}
	}

	public BulletinContentDescription getContentDescription() {
		return mContentDescription;
	}

	/**
	 * Declared as an inner class, not a static one, so onClick can reach the adapter's listener
	 * and description.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public TextView airTemperatureTextView;
		public TextView windSpeedTextView;
        public TextView windSpeedMaxTextView;
		public TextView windDirectionTextView;
		public TextView seaDirectionTextView;
		public TextView seaHeightTextView;
		public TextView seaPeriodeTextView;
		public TextView windSeaHeightTextView;
		public TextView windSeaPeriodeTextView;
		public TextView seaTemperatureTextView;
		public TextView cloudTextView;
		public TextView precipitationTextView;
		public TextView stormTextView;
		public TextView tideCoefTextView;
		public TextView tideHeightTextView;
		public TextView tideHighTextView;
		public TextView tideLowTextView;
		public TextView totalSeaHeightTextView;


		public ImageView arrowWindDirectionImageView;
		public ImageView arrowSeaDirectionImageView;

		public ImageView weatherImageView;
		public ImageView cloudImageView;
		public ImageView stormImageView;
		public ImageView windInfoImageView;

		public FrameLayout windMaxLayout;

		public Button windButton;
		public View swellView1;
		public View swellView2;
		public View swellView4;
		public View swellView5;
		public View swellView6;
		public View swellMarginView;
		public View seaSeparatorView;
		public View tideSeparatorView;

		/**
		 * Views are looked up once per holder and reused on each rebind. findViewById returns null
		 * for ids the layout lacks, and only the wind button is checked before use.
		 */
		public ViewHolder(View itemView) {
			super(itemView);

			airTemperatureTextView = (TextView) itemView.findViewById(R.id.air_temperature_textview);
			windSpeedTextView = (TextView) itemView.findViewById(R.id.wind_speed_textview);
            windSpeedMaxTextView = (TextView) itemView.findViewById(R.id.wind_max_textview);
			windDirectionTextView = (TextView) itemView.findViewById(R.id.wind_direction_textview);
			seaDirectionTextView = (TextView) itemView.findViewById(R.id.sea_direction_textview);
			seaHeightTextView = (TextView) itemView.findViewById(R.id.sea_height_textview);
			seaPeriodeTextView = (TextView) itemView.findViewById(R.id.sea_periode_textview);
			windSeaHeightTextView = (TextView) itemView.findViewById(R.id.wind_sea_height_textview);
			windSeaPeriodeTextView = (TextView) itemView.findViewById(R.id.wind_sea_periode_textview);
			seaTemperatureTextView = (TextView) itemView.findViewById(R.id.sea_temperature_textview);
			cloudTextView = (TextView) itemView.findViewById(R.id.cloud_textview);
			precipitationTextView = (TextView) itemView.findViewById(R.id.precipitation_textview);
			stormTextView = (TextView) itemView.findViewById(R.id.storm_textview);
			tideCoefTextView = (TextView) itemView.findViewById(R.id.tide_coef_textview);
			tideHeightTextView = (TextView) itemView.findViewById(R.id.tide_height_textview);
			tideHighTextView = (TextView) itemView.findViewById(R.id.tide_high_textview);
			tideLowTextView = (TextView) itemView.findViewById(R.id.tide_low_textview);
			totalSeaHeightTextView = (TextView) itemView.findViewById(R.id.total_sea_height_textview);

			arrowWindDirectionImageView = (ImageView) itemView.findViewById(R.id.wind_arrow_img);
			arrowSeaDirectionImageView = (ImageView) itemView.findViewById(R.id.sea_arrow_img);

			weatherImageView = (ImageView) itemView.findViewById(R.id.weather_imageview);
			cloudImageView = (ImageView) itemView.findViewById(R.id.cloud_img);
			stormImageView = (ImageView) itemView.findViewById(R.id.storm_img);
			windInfoImageView = (ImageView) itemView.findViewById(R.id.info_imageview);
			windMaxLayout = (FrameLayout) itemView.findViewById(R.id.wind_layout);
			windButton = (Button) itemView.findViewById(R.id.wind_button);
			swellView1 = itemView.findViewById(R.id.swell_view1);
			swellView2 = itemView.findViewById(R.id.swell_view2);
			swellView4 = itemView.findViewById(R.id.swell_view4);
			swellView5 = itemView.findViewById(R.id.swell_view5);
			swellView6 = itemView.findViewById(R.id.swell_view6);
			swellMarginView = itemView.findViewById(R.id.swell_margin_layout);
			seaSeparatorView = itemView.findViewById(R.id.sea_separator_view);
			tideSeparatorView = itemView.findViewById(R.id.tide_separator_view);

			// button info
			if(windButton != null) {
				// The holder itself handles the click, so the tapped row's position can be read at
				// click time rather than fixed when the holder is built.
				windButton.setOnClickListener(ViewHolder.this);
			}
		}

		// info button
		@Override
		public void onClick(View v) {
			// The Forecast comes from the description's getForecast, not from the cached list,
			// using the holder's current position. The call expects a listener to have been passed
			// to the constructor.
			mOnInfoClickListener.onInfoClick(mContentDescription.getForecast(getPosition()));
		}

	}

	/**
	 * Implemented by the adapter's owner to react when a row's wind info button is tapped.
	 */
	public interface OnInfoClickListener{
		void onInfoClick(Forecast forecast);
	}

}
