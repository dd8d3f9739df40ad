/*
 * Drives three home-screen entries through Robolectric. The panorama list leads into a web guide
 * page. The leisure and transport lists lead into detail screens that each show one map marker, a
 * distance from the location fix, a phone line that asks before dialing, and a distance tap that
 * opens the guide map. The two detail tests share assertMarker and callAndNavigate. The last test
 * opens the leisure details directly to check which phone texts raise no dialog. Every step that
 * depends on the server or the looper waits through waitUntil or Screens.waitFor before asserting.
 */
package com.ixriza.luanchuan.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.GuideMapActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.WebNavigationActivity;
import com.ixriza.luanchuan.activity.homeactivity.LieFallowActivity;
import com.ixriza.luanchuan.activity.homeactivity.LieFallowDetailsActivity;
import com.ixriza.luanchuan.activity.homeactivity.SpotListActivity;
import com.ixriza.luanchuan.activity.homeactivity.TrafficGoingActivity;
import com.ixriza.luanchuan.activity.homeactivity.TrafficGoingDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/** Panorama tour, leisure venues, transport: lists, details with map and distance, call and navigation. */
public class VenuesTest extends AppTest {

    /**
     * The tapped entry passes its id in the lowercase id extra, and the guide screen takes the
     * entry's name as its title.
     */
    @Test
    public void panoramaEntryOpensTheGuidePageTheServerNames() {
        MainActivity main = Screens.homeTab();
        Screens.home(main).findViewById(R.id.jingqujingdian).performClick();
        SpotListActivity list = next(main, SpotListActivity.class);
        assertEquals("全景导览", Screens.title(list));
        Screens.tap(list, "鸡冠洞");
        WebNavigationActivity guide = next(list, WebNavigationActivity.class);
        assertEquals("e002", guide.getIntent().getStringExtra("id"));
        assertEquals("鸡冠洞", Screens.title(guide));
        WebView web = (WebView) guide.findViewById(R.id.web_iew);
        // The page is loaded after the screen has started, so the WebView shadow is polled until
        // it records a URL before the URL is compared.
        waitUntil(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://www.travel-portal.example/lyfw/Electronic/laojunshan.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void leisureVenueShowsMapDistanceCallsAndNavigates() throws Exception {
        MainActivity main = Screens.homeTab();
        Screens.home(main).findViewById(R.id.lvyoushangpin).performClick();
        LieFallowActivity list = next(main, LieFallowActivity.class);
        assertEquals("休闲娱乐", Screens.title(list));
        Screens.waitFor(list, "君山冰雪乐园");
        Screens.tap(list, "伊河竹筏漂流");
        LieFallowDetailsActivity venue = next(list, LieFallowDetailsActivity.class);
        assertEquals("伊河竹筏漂流", Screens.title(venue));
        // The detail screen is keyed by the capitalised Id extra, unlike the lowercase id the
        // panorama guide receives.
        assertEquals("d4010000-0000-4000-8000-000000000001", venue.getIntent().getStringExtra("Id"));
        // The phone text is the last field waited for, so the fields read below are checked only
        // after the details have arrived.
        Screens.waitFor(venue, "0379-66005001");
        assertEquals("水上娱乐", Screens.text(venue, R.id.txt_play_type));
        assertEquals("09:00-17:00", Screens.text(venue, R.id.txt_time));
        assertEquals("栾川县潭头镇伊河段", Screens.text(venue, R.id.txt_address));
        assertEquals("共1张", Screens.text(venue, R.id.txt_img_num));
        assertMarker(venue, 33.9570, 111.8120);
        // from the location fix (33.78, 111.62), in km from 1000 m on
        waitUntil(() -> "26.49 km".equals(Screens.text(venue, R.id.txt_km)));
        callAndNavigate(venue, "0379-66005001");
    }

    @Test
    public void transportShowsMapDistanceCallsAndNavigates() throws Exception {
        MainActivity main = Screens.homeTab();
        Screens.home(main).findViewById(R.id.daoyouyuyue).performClick();
        TrafficGoingActivity list = next(main, TrafficGoingActivity.class);
        assertEquals("交通出行", Screens.title(list));
        Screens.waitFor(list, "县城旅游专线站");
        Screens.tap(list, "栾川汽车客运站");
        TrafficGoingDetailsActivity stop = next(list, TrafficGoingDetailsActivity.class);
        assertEquals("栾川汽车客运站", Screens.title(stop));
        Screens.waitFor(stop, "0379-66000301");
        assertEquals("客运站", Screens.text(stop, R.id.txt_traffic_type));
        assertMarker(stop, 33.7836, 111.6151);
        // The point (33.7836, 111.6151) is about 604 m from the fix (33.78, 111.62), which is
        // under 1000 m, so the distance stays in metres with two decimals.
        waitUntil(() -> "604.42 m".equals(Screens.text(stop, R.id.txt_km)));
        callAndNavigate(stop, "0379-66000301");
    }

    @Test
    public void noPhoneNumberNoCall() {
        // Opened straight from an intent carrying the extras the list would pass, so the home tab
        // is skipped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LieFallowDetailsActivity.class);
        intent.putExtra("title", "伊河竹筏漂流");
        intent.putExtra("Id", "d4010000-0000-4000-8000-000000000001");
        LieFallowDetailsActivity venue = open(LieFallowDetailsActivity.class, intent);
        Screens.waitFor(venue, "0379-66005001");
        // This is the newest dialog before any tap; each blank-like number must leave it
        // unchanged, which is why assertSame compares identity rather than equality.
        Dialog before = ShadowDialog.getLatestDialog();
        TextView phone = (TextView) venue.findViewById(R.id.txt_phone);
        // Empty text and the literal words null and NULL must each count as no number, so a click
        // on them shows no dialog.
        for (String none : new String[]{"", "null", "NULL"}) {
            phone.setText(none);
            phone.performClick();
            // ButterKnife takes the next click only after the looper has run
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertSame(before, ShadowDialog.getLatestDialog());
        }
        phone.setText("0379-66005001");
        phone.performClick();
        // A real number does raise a new dialog, which proves the checks above did not pass merely
        // because clicks were being ignored.
        assertNotSame(before, ShadowDialog.getLatestDialog());
    }

    /**
     * Reads the map's private markers list by reflection, treating each item as a MarkerOptions.
     * It expects exactly one marker, at the given latitude and longitude within 1e-9 degrees.
     */
    private static void assertMarker(Activity venue, double latitude, double longitude) throws Exception {
        BaiduMap map = ((MapView) venue.findViewById(R.id.map_view)).getMap();
        Field field = BaiduMap.class.getDeclaredField("markers");
        field.setAccessible(true);
        List<?> markers = (List<?>) field.get(map);
        assertEquals(1, markers.size());
        Field position = MarkerOptions.class.getDeclaredField("position");
        position.setAccessible(true);
        com.baidu.mapapi.model.LatLng at = (com.baidu.mapapi.model.LatLng) position.get(markers.get(0));
        assertEquals(latitude, at.latitude, 1e-9);
        assertEquals(longitude, at.longitude, 1e-9);
    }

    /** The phone line asks first and dials on confirm; the distance plans a route and opens the guide map. */
    private static void callAndNavigate(Activity venue, String phone) {
        venue.findViewById(R.id.txt_phone).performClick();
        // The dialog is taken as the latest one shown, so it must be the one this click opened.
        // Its content text carries two leading spaces before the number.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("拨打电话", ((android.widget.TextView) confirm.findViewById(R.id.pay_sucess_total_money)).getText().toString());
        assertEquals("  " + phone, ((android.widget.TextView) confirm.findViewById(R.id.tips_content)).getText().toString());
        confirm.findViewById(R.id.guadan_sure).performClick();
        // Dialing may start after the confirm click returns, hence the poll.
        // getNextStartedActivity then consumes the call intent, so the next poll waits for the
        // guide map's intent.
        waitUntil(() -> Shadows.shadowOf(venue).peekNextStartedActivity() != null);
        Intent call = Shadows.shadowOf(venue).getNextStartedActivity();
        assertEquals("tel:" + phone, call.getDataString());

        venue.findViewById(R.id.txt_km).performClick();
        waitUntil(() -> Shadows.shadowOf(venue).peekNextStartedActivity() != null);
        next(venue, GuideMapActivity.class);
    }
}
