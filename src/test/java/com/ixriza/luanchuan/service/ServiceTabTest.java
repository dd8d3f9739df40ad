package com.ixriza.luanchuan.service;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.fragment.ServiceFament;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** The Service tab as the app reaches it: MainActivity (as Welcom starts it), the third tab chosen. */
public abstract class ServiceTabTest extends AppTest {

    MainActivity main;
    View tab;

    /** Opens MainActivity, chooses the Service tab and then the page with the given label id. */
    void serviceTab(int pageLabel) {
        main = open(MainActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
        // MainActivity asks for its permissions at start; those requests are not this tab's screens.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
        }
        tap(main.findViewById(R.id.service_fragment_bottom));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceFament) tab = f.getView();
        }
        tap(tab.findViewById(pageLabel));
    }

    /** Row position of the list, once the server's answer has filled and laid it out. */
    static View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the details screen's photo once it has come from the server. */
    static void tapPhoto(Activity screen) {
        ImageView photo = (ImageView) screen.findViewById(R.id.item_lost_img);
        waitUntil(() -> photo.getDrawable() != null);
        tap(photo);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String title(Activity screen) {
        return text(screen.getWindow().getDecorView(), R.id.action_bar_title);
    }

    /** Waits for the text of the view id to be filled from the server's answer. */
    static String filled(Activity screen, int id) {
        waitUntil(() -> text(screen.getWindow().getDecorView(), id).length() > 0);
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The intent the activity started last, checked to be for the expected screen. */
    static Intent started(Activity from, Class<?> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the number, checks the confirm dialog, confirms, and checks that the dialer opens with it. */
    static void callConfirmed(Activity screen, int numberView, String number) {
        callConfirmed(screen, screen.findViewById(numberView), number);
    }

    static void callConfirmed(Activity screen, View numberView, String number) {
        tap(numberView);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("拨打电话", text(dialog, R.id.pay_sucess_total_money));
        assertEquals("  " + number, text(dialog, R.id.tips_content));
        tap(dialog.findViewById(R.id.guadan_sure));
        waitUntil(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        Intent dial = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    /** Where the map stand-in is centred (the point the screen marked). */
    static LatLng mapCentre(MapView map) throws Exception {
        Field status = BaiduMap.class.getDeclaredField("mapStatus");
        status.setAccessible(true);
        return ((MapStatus) status.get(map.getMap())).target;
    }
}
