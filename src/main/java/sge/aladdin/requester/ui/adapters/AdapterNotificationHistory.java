package sge.aladdin.requester.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sge.aladdin.requester.R;
import sge.aladdin.requester.database.entity.realm.Notification;
import sge.aladdin.requester.ui.interfaces.RecyclerViewListener;
import sge.aladdin.requester.utils.ColorUtils;
import sge.aladdin.requester.utils.Preferences;

/**
 * Shows notification history. Read items use listColors[0] text on a transparent background.
 * Unread items use listColors[1] text on a listColors[0] background.
 */
public class AdapterNotificationHistory extends RecyclerView.Adapter<AdapterNotificationHistory.ViewHolder> {

    private Context context;
    private List<Notification> notifications;
    private RecyclerViewListener listener;
    private ArrayList<Integer> listColors = new ArrayList<>();

    public AdapterNotificationHistory(Context context, RecyclerViewListener listener) {
       init(context,listener);
    }

    private void init(Context context, RecyclerViewListener listener) {
        this.context = context;
        this.listener = listener;
        // The colors are fetched once, at construction. Binding reads indices 0 and 1, so the list
        // needs at least two entries.
        this.listColors = Preferences.getInstance(context).getSelectUnSelectTextColor(context);
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<Notification> notifications) {
        // The list is kept by reference and may be null, in which case getItemCount returns 0.
        this.notifications = notifications;
    }

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return notifications == null ? 0 : notifications.size();
    }

    @NonNull
    @Override
    public AdapterNotificationHistory.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This inflates with the parent's context, not the stored one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterNotificationHistory.ViewHolder holder, int position) {
        holder.setTag(position);
        Notification notification = notifications.get(position);
        holder.title.setText(notification.getTitle());
        holder.message.setText(notification.getMessage());
        holder.title.setTextColor(notification.isRead() ? listColors.get(0) : listColors.get(1));
        holder.message.setTextColor(notification.isRead() ? listColors.get(0) : listColors.get(1));
        holder.imgArrow.setColorFilter(notification.isRead() ? listColors.get(0) : listColors.get(1));
        holder.itemView.setBackgroundColor(notification.isRead() ? ColorUtils.getColor(context, android.R.color.transparent) : listColors.get(0));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView title;
        private TextView message;
        private ImageView imgArrow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            imgArrow = itemView.findViewById(R.id.imgArrow);
            itemView.setOnClickListener(this);
        }

        /**
         * The same position is written to the item and both text views. getTag reads only the item
         * view's tag.
         */
        private void setTag(int tag) {
            itemView.setTag(tag);
            title.setTag(tag);
            message.setTag(tag);
        }

        /**
         * Returns -1 when the item view holds no Integer tag, that is, before the first bind.
         */
        private int getTag() {
            if (itemView.getTag() != null && itemView.getTag() instanceof Integer) {
                return (int) itemView.getTag();
            } else {
                return -1;
            }
        }

        @Override
        public void onClick(View v) {
            int position = getTag();
            if (position > -1) {
                if (listener != null) {
                    // The click listener is set only on itemView, so itemView is the clicked view.
                    listener.onItemClick(position, itemView);
                }
            }
        }
    }

}
