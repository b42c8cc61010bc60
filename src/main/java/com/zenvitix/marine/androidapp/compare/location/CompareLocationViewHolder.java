/*
 * Holds one row of the location list, showing either an add prompt or a location name with a
 * delete button, and turns clicks into listener calls that carry the row's adapter position. bind
 * must run before any click is handled, because it supplies the listener and context that the
 * click handler uses.
 */
package com.zenvitix.marine.androidapp.compare.location;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.core.model.referential.Entity;

public class CompareLocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Entity mModel;
    private ImageButton mAdd;
    private TextView mName;
    private ImageButton mDelete;
    private CompareLocationAdaptor.CompareLocationListener mCompareListener;
    private Context mContext;

    public CompareLocationViewHolder(@NonNull View itemView) {
        super(itemView);
        this.mAdd = itemView.findViewById(R.id.add_location);
        this.mName = itemView.findViewById(R.id.location_name);
        this.mDelete = itemView.findViewById(R.id.delete_location);

        // All three clickable views share this holder as their listener, and onClick tells them
        // apart by view id.
        this.mAdd.setOnClickListener(this);
        this.mDelete.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    public void bind(Entity model, Context context, CompareLocationAdaptor.CompareLocationListener compareListener) {
        this.mModel = model;
        this.mContext = context;
        this.mCompareListener = compareListener;

        // If the model or its display name is null, the name is cleared and both buttons are
        // hidden, so no state from a previous binding remains.
        if (mModel != null && mModel.getDisplayName() != null) {
            // An empty display name marks a placeholder row: the add button and label show and
            // delete is hidden. INVISIBLE keeps the hidden button's space in the layout.
            if (mModel.getDisplayName().isEmpty()) {
                mAdd.setVisibility(View.VISIBLE);
                mDelete.setVisibility(View.INVISIBLE);
                mName.setText(mContext.getString(R.string.ajouter));
            } else {
                mAdd.setVisibility(View.INVISIBLE);
                mDelete.setVisibility(View.VISIBLE);
                mName.setText(mModel.getDisplayName());
            }
        } else {
            mAdd.setVisibility(View.INVISIBLE);
            mDelete.setVisibility(View.INVISIBLE);
            mName.setText(null);
        }
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time rather than stored at bind time, so it follows the
        // row after the list changes; a whole-row click is reported only when the item view's id
        // is root.
        int id = v.getId();
        if (id == R.id.add_location) {
                mCompareListener.onItemAddClicked(getAdapterPosition());
        } else if (id == R.id.delete_location) {
                mCompareListener.onItemDeleteClicked(getAdapterPosition());
        } else if (id == R.id.root) {
                mCompareListener.onItemClicked(getAdapterPosition());
        }
    }

}
