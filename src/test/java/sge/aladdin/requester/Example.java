/*
 * Builds a live screen with one RecyclerView per adapter and lays it out at a fixed width so rows
 * exist. It then prints each row's texts and taps each list's last row. Data flows from hand-made
 * Asset and Notification objects into the adapters, through layout into row views, and back out
 * through texts to stdout.
 */
package sge.aladdin.requester;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sge.aladdin.requester.database.entity.realm.Notification;
import sge.aladdin.requester.database.entity.realm.assets.Asset;
import sge.aladdin.requester.ui.adapters.AdapterManagerAsset;
import sge.aladdin.requester.ui.adapters.AdapterNotificationHistory;
import sge.aladdin.requester.utils.language.LanguageHelper;

/**
 * The library's start: both adapters in real RecyclerViews on one screen, with Robolectric as the
 * host. It prints each row and what each listener receives on a tap. Run: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void show() {
        // setup() drives the activity to resumed so its content view can be set and laid out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(screen);

        Asset valve = new Asset();
        valve.setAssetName("Gate valve");
        valve.setAssetNo("AS-1002");
        valve.setSerialNumber("SN-41230");
        valve.setCategory("Valves");
        AdapterManagerAsset assets = new AdapterManagerAsset(activity, Collections.singletonList(valve),
                (position, view, holder, asset) -> System.out.println("Tapped asset " + position + ": " + asset.getAssetName()));
        // An empty map makes every translation lookup return its fallback.
        assets.setLanguageHelper(new LanguageHelper(Collections.emptyMap()));

        List<Notification> notifications = new ArrayList<>();
        // Yields index 0 as read "Read" with "Request 0 was answered." and index 1 as unread
        // "Unread" with "Request 1 was answered.", because size() is read before each add.
        for (boolean read : new boolean[] {true, false}) {
            Notification notification = new Notification();
            notification.setTitle(read ? "Read" : "Unread");
            notification.setMessage("Request " + notifications.size() + " was answered.");
            notification.setRead(read);
            notifications.add(notification);
        }
        AdapterNotificationHistory history = new AdapterNotificationHistory(activity,
                (position, view) -> System.out.println("Tapped notification " + position + ": " + texts(view)));
        history.setNotifications(notifications);

        // The wildcard type lets both adapters share one loop; each list goes in below the
        // previous one, assets first.
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(assets, history)) {
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(adapter);
            screen.addView(list);
        }
        // An exact 480px width and unspecified height let every row fit, so each list creates its
        // rows; without measure and layout both lists would have no children to print.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());

        for (int l = 0; l < screen.getChildCount(); l++) {
            RecyclerView list = (RecyclerView) screen.getChildAt(l);
            System.out.println(list.getAdapter().getClass().getSimpleName() + ":");
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("  " + texts(list.getChildAt(i)));
            }
            // Taps the last laid-out row: position 0 in the single-asset list, and position 1, the
            // unread notification, in the history list; this needs at least one laid-out row.
            list.getChildAt(list.getChildCount() - 1).performClick();
        }
    }

    /** The non-empty texts that a row shows. */
    private static List<CharSequence> texts(View view) {
        List<CharSequence> texts = new ArrayList<>();
        // Walks depth-first in child order; an empty TextView falls to the ViewGroup branch, is
        // not a group, and adds nothing.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
