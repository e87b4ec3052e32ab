/*
 * Checks the asset and notification adapters by making and binding holders directly, without a
 * laid-out list, then reading their views. Each test gets fresh fields because JUnit builds a new
 * instance per test method, so the category set on assets.get(1) does not leak between tests. The
 * tests expect alignment to follow the language stored in Preferences, so they set it before
 * binding.
 */
package sge.aladdin.requester.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sge.aladdin.requester.R;
import sge.aladdin.requester.database.entity.realm.Notification;
import sge.aladdin.requester.database.entity.realm.assets.Asset;
import sge.aladdin.requester.utils.Preferences;
import sge.aladdin.requester.utils.language.LanguageHelper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The first asset has no model and the second no serial number, so each binding shows a null
     * field, which is expected as an empty string.
     */
    private final List<Asset> assets = Arrays.asList(asset("Pump", "A-1", null, "S-1"), asset("Valve", "A-2", "V200", null));
    /**
     * One read and one unread row; each message is the title plus " request".
     */
    private final List<Notification> notifications = Arrays.asList(notification("Closed", true), notification("Opened", false));

    private static Asset asset(String name, String number, String model, String serialNumber) {
        Asset asset = new Asset();
        asset.setAssetName(name);
        asset.setAssetNo(number);
        asset.setModel(model);
        asset.setSerialNumber(serialNumber);
        return asset;
    }

    private static Notification notification(String title, boolean read) {
        Notification notification = new Notification();
        notification.setTitle(title);
        notification.setMessage(title + " request");
        notification.setRead(read);
        return notification;
    }

    /** Makes a holder as a RecyclerView does, and binds it to position. */
    private <H extends RecyclerView.ViewHolder> H bind(RecyclerView.Adapter<H> adapter, int position) {
        // A parent with a layout manager lets the inflated row get layout params as it would in a
        // real list; view type 0 is used for every holder here.
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        H holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The text and the horizontal alignment of each view, in order. */
    private static List<Object> shown(RecyclerView.ViewHolder holder, int... ids) {
        List<Object> shown = new ArrayList<>();
        for (int id : ids) {
            TextView view = holder.itemView.findViewById(id);
            shown.add(view.getText().toString());
            // The mask keeps the left/right and start/end bits but drops vertical ones, so START |
            // CENTER_VERTICAL compares equal to START.
            shown.add(view.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        }
        return shown;
    }

    @Test
    public void showsEachAssetWithTranslatedLabelsAlignedByLanguage() {
        AdapterManagerAsset adapter = new AdapterManagerAsset(context, assets);
        // Only the model label has a translation, so the name and number labels are expected to
        // show their English fallbacks.
        adapter.setLanguageHelper(new LanguageHelper(Collections.singletonMap("item_manager_asset_model", "Modèle")));
        int start = Gravity.START;
        int end = Gravity.END;

        // In English every view is expected at START, and the null model of asset 0 shows as "".
        Preferences.getInstance(context).setLanguage("en");
        assertEquals(Arrays.asList("Asset name", start, "Modèle", start, "Pump", start, "A-1", start, "", start, "S-1", start),
                shown(bind(adapter, 0), R.id.label_asset_name, R.id.label_model, R.id.value_asset_name,
                        R.id.value_asset_number, R.id.value_model, R.id.value_serial_no));

        // After switching to Arabic the same adapter must align every view to END; the category is
        // set before binding so row 1 shows it.
        Preferences.getInstance(context).setLanguage("ar");
        assets.get(1).setCategory("Valves");
        assertEquals(Arrays.asList("Asset number", end, "Valve", end, "V200", end, "", end, "Valves", end),
                shown(bind(adapter, 1), R.id.label_asset_number, R.id.value_asset_name, R.id.value_model, R.id.value_serial_no,
                        R.id.value_category));
    }

    @Test
    public void tapHandsTheBoundAssetToTheListener() {
        List<Object> received = new ArrayList<>();
        AdapterManagerAsset adapter = new AdapterManagerAsset(context, assets,
                (position, view, holder, asset) -> received.addAll(Arrays.asList(position, view, holder, asset)));
        adapter.setLanguageHelper(new LanguageHelper(Collections.emptyMap()));
        AdapterManagerAsset.ViewHolder holder = bind(adapter, 1);

        // The listener must get the bound position, the row view, its holder and the asset at that
        // position, in that order.
        holder.itemView.performClick();
        assertEquals(Arrays.asList(1, holder.itemView, holder, assets.get(1)), received);

        // With the listener removed, a tap must add nothing and not throw, so the list keeps its
        // four entries; a null asset list counts as zero items.
        adapter.setRecyclerViewListener(null);
        holder.itemView.performClick();
        assertEquals(4, received.size());
        assertEquals(0, new AdapterManagerAsset(context, null).getItemCount());
    }

    /** The title, message, their colours, the arrow's filter and the background colour that a row shows. */
    private static List<Object> shownRow(RecyclerView.ViewHolder holder) {
        // The background is cast to ColorDrawable, so a row must use a plain colour background.
        TextView title = holder.itemView.findViewById(R.id.title);
        TextView message = holder.itemView.findViewById(R.id.message);
        ImageView arrow = holder.itemView.findViewById(R.id.imgArrow);
        return Arrays.asList(title.getText().toString(), message.getText().toString(), title.getCurrentTextColor(),
                message.getCurrentTextColor(), arrow.getColorFilter(), ((ColorDrawable) holder.itemView.getBackground()).getColor());
    }

    @Test
    public void showsReadAndUnreadNotificationsInTheirColours() {
        int selected = context.getColor(R.color.select_text_color);
        int unselected = context.getColor(R.color.un_select_text_color);
        // A null listener is passed since binding alone needs none.
        AdapterNotificationHistory adapter = new AdapterNotificationHistory(context, null);
        adapter.setNotifications(notifications);

        // A read row expects the selected colour on both texts and the arrow, with a transparent
        // background. An unread row expects the unselected colour on texts and arrow, with the
        // selected colour as background. Filters are compared with equals, so the expected one is
        // rebuilt from the same colour and SRC_ATOP.
        assertEquals(Arrays.asList("Closed", "Closed request", selected, selected,
                new PorterDuffColorFilter(selected, PorterDuff.Mode.SRC_ATOP), Color.TRANSPARENT), shownRow(bind(adapter, 0)));
        assertEquals(Arrays.asList("Opened", "Opened request", unselected, unselected,
                new PorterDuffColorFilter(unselected, PorterDuff.Mode.SRC_ATOP), selected), shownRow(bind(adapter, 1)));
    }

    @Test
    public void tapHandsThePositionAndRowToTheLatestNotificationListener() {
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        AdapterNotificationHistory adapter = new AdapterNotificationHistory(context, (position, view) -> first.addAll(Arrays.asList(position, view)));
        adapter.setNotifications(notifications);
        AdapterNotificationHistory.ViewHolder holder = bind(adapter, 1);

        holder.itemView.performClick();
        // Swapping the listener after binding must take effect on the same holder without
        // rebinding, so the first tap reaches only first and the second only second.
        adapter.setListener((position, view) -> second.addAll(Arrays.asList(position, view)));
        holder.itemView.performClick();
        assertEquals(Arrays.asList(1, holder.itemView), first);
        assertEquals(Arrays.asList(1, holder.itemView), second);

        // Null notifications must give zero items rather than throw.
        adapter.setNotifications(null);
        assertEquals(0, adapter.getItemCount());
    }
}
