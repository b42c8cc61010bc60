/*
 * Holds the views and helpers of one forecast cell for a RecyclerView row; the constructor only
 * passes the item view to RecyclerView, so every field stays null until set from outside.
 */
package app.compare2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.forecast.ForecastFormatter;

public final class CompareSpotViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public ImageView iconView;

    public TextView speedView;

    public TextView gustView;

    public ImageView directionIcon;

    public TextView directionView;

    public Context context;

    public ForecastFormatter bulletinAdapter;

    public CompareSpotViewHolder(View itemView) {
        super(itemView);
    }
}
