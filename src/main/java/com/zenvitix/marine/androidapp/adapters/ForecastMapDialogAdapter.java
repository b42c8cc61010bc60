/*
 * Shows a fixed list of eight forecast map types in a RecyclerView, each row an icon plus a label,
 * with exactly one row drawn as selected (selected icon and bleu_4 text) and the rest drawn
 * normally (normal icon and gris_typo text). The adapter owns the selected index. A tap on a row
 * stores that row's position, redraws every row, and then passes the position to the listener
 * given at construction. setSelectedItem only changes the index, so a caller that uses it must
 * refresh the adapter itself.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;

public class ForecastMapDialogAdapter extends RecyclerView.Adapter<ForecastMapDialogAdapter.ViewHolder> {


    /**
     * Row count is fixed and must match the cases 0 to 7 in onBindViewHolder; a row beyond them
     * would be bound with nothing set, so a recycled holder would keep whatever it showed before.
     */
    private final static int ITEM_COUNT = 8;

    /**
     * Index of the highlighted row, expected in 0 to 7; any other value leaves every row drawn in
     * its normal style.
     */
    private int mSelectedItem;
    /**
     * Used during binding to resolve the label strings and text colors.
     */
    private Context mContext;
    private OnItemSelectedListener mOnItemSelectedListener;

    /**
     * The listener must not be null, because onClick calls it without a check.
     */
    public ForecastMapDialogAdapter(int selectedItem, Context context, OnItemSelectedListener onItemSelectedListener) {
        this.mSelectedItem = selectedItem;
        this.mContext = context;
        this.mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Every row uses the same layout whatever the viewType; it is inflated against the parent
     * without attaching, so it gets the parent's layout params and the RecyclerView adds it
     * itself.
     */
    @NonNull
    @Override
    public ForecastMapDialogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forecast_map_dialog, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(ForecastMapDialogAdapter.ViewHolder holder, int position) {
        // Position maps directly to a forecast type: 0 pluviometrie, 1 temperature, 2 nebulosite,
        // 3 houle, 4 vent, 5 rafales, 6 frontologie, 7 alertes. Each case sets both the icon and
        // the text color in both branches because holders are reused, and a holder that was once
        // highlighted would otherwise keep that look.
        switch (position) {
            case 0:
                // Example: with mSelectedItem set to 3, only case 3 takes this branch and shows
                // houle_selected with bleu_4 text; positions 0 to 2 and 4 to 7 get their normal
                // icon and gris_typo text.
                if (mSelectedItem == position) {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_pluie_actif);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.bleu_4));
                } else {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_pluie_normal);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.gris_typo));
                }
                // The label does not depend on selection, so it is set after either branch.
                holder.forecastTypetextView.setText(mContext.getString(R.string.map_forecast_pluviometrie));
                break;
            case 1:
                if (mSelectedItem == position) {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_temperature_selected);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.bleu_4));
                } else {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_temperature_normal);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.gris_typo));
                }
                holder.forecastTypetextView.setText(mContext.getString(R.string.map_forecast_temperature));
                break;
            case 2:
                if (mSelectedItem == position) {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_nebulosite_selected);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.bleu_4));
                } else {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_nebulosite_normal);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.gris_typo));
                }
                holder.forecastTypetextView.setText(mContext.getString(R.string.map_forecast_nebulosite));
                break;
            case 3:
                if (mSelectedItem == position) {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_houle_selected);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.bleu_4));
                } else {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_houle_normal);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.gris_typo));
                }
                holder.forecastTypetextView.setText(mContext.getString(R.string.map_forecast_houle));
                break;
            case 4:
                if (mSelectedItem == position) {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_vent_selected);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.bleu_4));
                } else {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_vent_normal);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.gris_typo));
                }
                holder.forecastTypetextView.setText(mContext.getString(R.string.map_forecast_vent));
                break;
            case 5:
                if (mSelectedItem == position) {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_rafales_selected);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.bleu_4));
                } else {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_rafales_normal);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.gris_typo));
                }
                holder.forecastTypetextView.setText(mContext.getString(R.string.map_forecast_rafales));
                break;
            case 6:
                if (mSelectedItem == position) {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_frontologie_selected);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.bleu_4));
                } else {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_frontologie_normal);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.gris_typo));
                }
                holder.forecastTypetextView.setText(mContext.getString(R.string.map_forecast_frontologie));
                break;
            case 7:
                if (mSelectedItem == position) {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_alertes_selected);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.bleu_4));
                } else {
                    holder.forecastTypeImageView.setImageResource(R.drawable.carte_prev_alertes_normal);
                    holder.forecastTypetextView.setTextColor(mContext.getResources().getColor(R.color.gris_typo));
                }
                holder.forecastTypetextView.setText(mContext.getString(R.string.map_forecast_alertes));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Not driven by data; the list always has the same eight entries.
        return ITEM_COUNT;
    }

    public int getSelectedItem() {
        return mSelectedItem;
    }

    /**
     * Stores the index without any notify call, so rows already on screen keep their old highlight
     * until they are rebound.
     */
    public void setSelectedItem(int mSelectedItem) {
        this.mSelectedItem = mSelectedItem;
    }

    /**
     * Declared as an inner class, not a static nested class, so a click can write the adapter's
     * mSelectedItem and call its notifyDataSetChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView forecastTypeImageView;
        TextView forecastTypetextView;

        public ViewHolder(View itemView) {
            super(itemView);
            forecastTypeImageView = itemView.findViewById(R.id.forecast_type_imageview);
            forecastTypetextView = itemView.findViewById(R.id.forecast_type_textview);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The index is stored before the redraw so that rebinding highlights the tapped row.
            // The listener is called last, so getSelectedItem already returns the new value when
            // it runs.
            mSelectedItem = getPosition();
            notifyDataSetChanged();
            mOnItemSelectedListener.onItemSelected(mSelectedItem);
        }

    }

    /**
     * Receives the tapped row's position, 0 to 7, which is the same index used for the highlight.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
