/*
 * Lists notification zones as rows showing a name, a country and zone-code line, and an activation
 * switch, with one boolean per row holding the switch state. Every flag starts true and is set
 * back to all true when the list is replaced or the array resized. Turning a switch stores the new
 * value and reports it, with the row position, to the NotificationActivationListener. A second
 * constructor shows a list of core-model notifications by wrapping it in a list that converts each
 * element when it is read. itemsActivated must be as long as the list, and notifyItemActivatedSize
 * rebuilds it after the list changes size.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.core.model.referential.CoastalZone;
import com.zenvitix.marine.data.network.models.Notification;
import com.zenvitix.marine.data.network.models.NotificationEntity;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private List<Notification> mNotificationArrayList;
    private NotificationActivationListener mNotificationActivationListener;
    /**
     * This holds one flag per adapter position. Its length is fixed when the array is created and
     * does not follow later growth of the list.
     */
    private boolean[] itemsActivated;
    private Context mContext;

    public NotificationAdapter(final List<Notification> notifications, final NotificationActivationListener listener, final Context context) {
        mNotificationArrayList = notifications;
        mNotificationActivationListener = listener;
        mContext = context;
        //We put all state to true
        itemsActivated = new boolean[notifications.size()];
        Arrays.fill(itemsActivated, true);
    }

    /**
     * The older notification screen (fragments/NotificationsSettingsFragment) keeps the notifications
     * of core.model.notification: the adapter reads that list, as it changes, through the newer model.
     */
    public NotificationAdapter(final ArrayList<com.zenvitix.marine.core.model.notification.Notification> notifications, final NotificationActivationListener listener, final Context context) {
        // The wrapper reads through to the given ArrayList, so its size and elements follow later
        // changes. Each get builds a new Notification, so edits to a returned object are not kept,
        // and as a plain AbstractList it rejects add and set.
        this(new AbstractList<Notification>() {
            @Override
            public Notification get(int index) {
                return toNotification(notifications.get(index));
            }

            @Override
            public int size() {
                return notifications.size();
            }
        }, listener, context);
    }

    /**
     * The zone id is narrowed with an int cast, and a null zone name or service name becomes an
     * empty string. The null argument and the six false flags are fixed for every converted zone.
     */
    private static Notification toNotification(com.zenvitix.marine.core.model.notification.Notification notification) {
        CoastalZone zone = notification.getCoastalZone();
        NotificationEntity entity = new NotificationEntity((int) zone.getId(), zone.getEntityType().getId(), zone.getName() != null ? zone.getName() : "", null, zone.getLongitude(), zone.getLatitude(),
                zone.getCodePays(), zone.getCodeZone(), zone.getContinentNum(), zone.getCountryNum(), zone.getCountryName(), false, false, false, false, false, false,
                zone.getPreviousId(), zone.getNextId());
        String serviceName = notification.getServiceName() != null ? notification.getServiceName() : "";
        return new Notification(entity, serviceName, notification.getNumService(), notification.getSeuil());
    }

    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification_settings, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.nameTextView.setText(mNotificationArrayList.get(position).getEntity().getName());
        // For country name N and codes C and Z, the line reads "N (" + the notification_zone
        // string + " C Z)".
        viewHolder.countryTextView.setText(mNotificationArrayList.get(position).getEntity().getCountryName() + " (" + mContext.getString(R.string.notification_zone) + " " + mNotificationArrayList.get(position).getEntity().getCountryCode() + " " + mNotificationArrayList.get(position).getEntity().getZoneCode() + ")");

        // setChecked fires onCheckedChanged when the state differs, so the listener is detached
        // while binding a recycled switch.
        viewHolder.activateSwitch.setOnCheckedChangeListener(null);
        // position must be inside itemsActivated. If the list grows, notifyItemActivatedSize or
        // setNotificationArrayList has to run first or this index goes past the array.
        viewHolder.activateSwitch.setChecked(itemsActivated[position]);
        viewHolder.activateSwitch.setOnCheckedChangeListener(viewHolder);
    }

    @Override
    public int getItemCount() {
        return mNotificationArrayList != null ? mNotificationArrayList.size() : 0;
    }

    public void setNotificationArrayList(List<Notification> notificationArrayList) {
        mNotificationArrayList = notificationArrayList;
        //We put all state to true
        itemsActivated = new boolean[notificationArrayList.size()];
        Arrays.fill(itemsActivated, true);
    }

    public void forceActivation(){
        // Only existing flags are reset, with no resize; rows already on screen show the old state
        // until they are bound again.
        Arrays.fill(itemsActivated, true);
    }

    public void notifyItemActivatedSize(){
        itemsActivated = new boolean[mNotificationArrayList.size()];
        Arrays.fill(itemsActivated, true);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        public TextView nameTextView;
        public TextView countryTextView;
        public SwitchCompat activateSwitch;

        public ViewHolder(final View view) {
            super(view);
            nameTextView = view.findViewById(R.id.zone_title_textview);
            countryTextView = view.findViewById(R.id.country_textview);
            activateSwitch = view.findViewById(R.id.activate_switch);

            // onBindViewHolder later detaches and re-attaches this same listener around
            // setChecked, so only user toggles reach the callback.
            activateSwitch.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The holder's current position is used both for the callback and as the index into
            // itemsActivated, matching the index used to read the list in onBindViewHolder.
            mNotificationActivationListener.onNotificationStateChanged(isChecked,getPosition());
            itemsActivated[getPosition()] = isChecked;
        }
    }

    public List<Notification> getNotificationArrayList() {
        return mNotificationArrayList;
    }

    public interface NotificationActivationListener {
        public void onNotificationStateChanged(boolean activated, int position);
    }

}
