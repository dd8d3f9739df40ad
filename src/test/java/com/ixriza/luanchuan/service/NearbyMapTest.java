/*
 * Checks the nearby-services screens reached from the service tab and the address map reached from
 * detail screens. tiles() taps each tile on the convenience tab and checks the title and typeCode
 * extras of the screen it starts. nearby() builds the same intent, so a test can open a map screen
 * without going through the tab. The tests then open the screens with those intents and compare
 * list rows, map centre and location text. They also run a confirmed call and a tap on the arrow
 * that opens the guide map. The shared main and tab views and the helpers tap, started, row,
 * title, text, mapCentre, callConfirmed and filled come from ServiceTabTest.
 */
package com.ixriza.luanchuan.service;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.AddressShowActivity;
import com.ixriza.luanchuan.activity.CanYinDetailActivity;
import com.ixriza.luanchuan.activity.GuideMapActivity;
import com.ixriza.luanchuan.activity.HotelDetailActivity;
import com.ixriza.luanchuan.activity.LvYouProductActivity;
import com.ixriza.luanchuan.activity.MapNewActivity;
import com.ixriza.luanchuan.activity.PeripheryListActivity;
import com.ixriza.luanchuan.activity.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The nearby services on the map (banks, hospitals, toilets; car services) and an address
 * on the map. Their lists are XRecyclerViews, whose position 0 is the refresh header.
 */
public class NearbyMapTest extends ServiceTabTest {

    /**
     * The location text every map screen is expected to show for the location fix used in these
     * tests.
     */
    private static final String HERE = "当前位置：河南省洛阳市栾川县";

    /** Opens each tile's screen intent, checking its title and typeCode, and returns them in order. */
    private Intent[] tiles(Class<?> screen, Object[][] tiles) {
        serviceTab(R.id.service_tab_bianmin);
        Intent[] intents = new Intent[tiles.length];
        for (int i = 0; i < tiles.length; i++) {
            // Each tiles row is {view id, expected title, expected typeCode}; the view id is
            // stored boxed, hence the Integer cast.
            tap(tab.findViewById((Integer) tiles[i][0]));
            // The intents are only read here; the tests open them afterwards with open().
            intents[i] = started(main, screen);
            assertEquals(tiles[i][1], intents[i].getStringExtra("title"));
            assertEquals(tiles[i][2], intents[i].getStringExtra("typeCode"));
        }
        return intents;
    }

    /**
     * Carries the same extras the tiles put, so the hospital and toilet screens open just as they
     * would from the tab.
     */
    private static Intent nearby(String title, String typeCode) {
        return new Intent(RuntimeEnvironment.getApplication(), MapNewActivity.class).putExtra("title", title).putExtra("typeCode", typeCode);
    }

    /** Banks come nearest first from the fix; the map marks the one tapped; a call asks first; navigation opens the guide map from here. */
    @Test
    public void banksNearestFirstMarkedCalledAndNavigated() throws Exception {
        // All three map tiles start MapNewActivity and differ only in title and typeCode.
        Intent[] intents = tiles(MapNewActivity.class, new Object[][]{
                {R.id.service_bank, "银行", "1"}, {R.id.service_hospital, "医院", "2"}, {R.id.service_toilet, "厕所", "3"}});
        MapNewActivity banks = open(MapNewActivity.class, intents[0]);
        assertEquals("银行", title(banks));
        RecyclerView list = (RecyclerView) banks.findViewById(R.id.bill_map_list);
        // Position 1 is the nearest bank, directly after the refresh header.
        View nearest = row(list, 1);
        assertEquals(HERE, text(banks.getWindow().getDecorView(), R.id.txt_lcation));
        assertEquals("君山路银行自助服务点", text(nearest, R.id.id_name));
        // The sequence label numbers the rows from 1 in nearest-first order.
        assertEquals("1", text(nearest, R.id.id_sequence));
        assertEquals("城关镇伊河路银行网点", text(row(list, 2), R.id.id_name));
        MapView map = (MapView) banks.findViewById(R.id.bmapView);
        // Before any tap the map centre is at 33.7851; tapping the nearest row then moves it to
        // that bank's latitude, 33.7812.
        assertEquals(33.7851, mapCentre(map).latitude, 1e-9);
        tap(nearest.findViewById(R.id.root_layout));
        assertEquals(33.7812, mapCentre(map).latitude, 1e-9);
        callConfirmed(banks, nearest.findViewById(R.id.tv_phone), "0379-66001002");

        tap(nearest.findViewById(R.id.image_jiantou));
        waitUntil(() -> Shadows.shadowOf(banks).peekNextStartedActivity() != null);
        GuideMapActivity guide = next(banks, GuideMapActivity.class);
        // The guide map starts centred on the fix's latitude, 33.78, so the route begins from the
        // current position.
        assertEquals(33.78, mapCentre((MapView) guide.findViewById(R.id.map_view)).latitude, 1e-9);
    }

    /** Hospitals show their phone line, toilets none (the screens opened with the tab's extras). */
    @Test
    public void phoneLineOnlyForBanksAndHospitals() {
        MapNewActivity hospitals = open(MapNewActivity.class, nearby("医院", "2"));
        View first = row((RecyclerView) hospitals.findViewById(R.id.bill_map_list), 1);
        assertEquals("栾川县人民医院", text(first, R.id.id_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_phone).getVisibility());
        // The phone text carries a label prefix, unlike the bare number that callConfirmed checks.
        assertEquals("电话：0379-66001101", text(first, R.id.tv_phone));
        MapNewActivity toilets = open(MapNewActivity.class, nearby("厕所", "3"));
        View toilet = row((RecyclerView) toilets.findViewById(R.id.bill_map_list), 1);
        assertEquals("伊河广场公厕", text(toilet, R.id.id_name));
        assertEquals(View.GONE, toilet.findViewById(R.id.tv_phone).getVisibility());
    }

    /** Each car-service tile lists only its kind, nearest first; call and navigation as on the map. */
    @Test
    public void carServicesListOnlyTheirKindNearestFirst() throws Exception {
        // intents[1] is the repair tile, which is the one opened below.
        Intent[] intents = tiles(PeripheryListActivity.class, new Object[][]{
                {R.id.service_tingche, "停车场", "tingche"}, {R.id.service_xiuli, "汽车维修", "xiuli"},
                {R.id.service_jiayou, "加油站", "jiayou"}, {R.id.service_meirong, "车辆美容", "cheliangmeirong"}});
        PeripheryListActivity repair = open(PeripheryListActivity.class, intents[1]);
        assertEquals("汽车维修", title(repair));
        RecyclerView list = (RecyclerView) repair.findViewById(R.id.bill_all_list);
        View nearest = row(list, 1);
        assertEquals(HERE, text(repair.getWindow().getDecorView(), R.id.txt_lcation));
        assertEquals("refresh header, the two repair shops, footer", 4, list.getAdapter().getItemCount());
        assertEquals("君山路汽修服务中心", text(nearest, R.id.id_name));
        assertEquals("城东汽车维修站", text(row(list, 2), R.id.id_name));
        // The centre 33.7888 is read from the list screen's own map view.
        assertEquals(33.7888, mapCentre((MapView) repair.findViewById(R.id.map_view)).latitude, 1e-9);
        callConfirmed(repair, nearest.findViewById(R.id.tv_phone), "0379-66001302");

        tap(nearest.findViewById(R.id.image_jiantou));
        waitUntil(() -> Shadows.shadowOf(repair).peekNextStartedActivity() != null);
        next(repair, GuideMapActivity.class);
    }

    /** A detail screen's address row shows the address on the map with my distance to it, and navigates there; an address the geocoder can't find gives the code's message and no distance or navigation. */
    @Test
    public void addressRowShowsTheAddressOrTheNotFoundMessage() throws Exception {
        ProductDetailActivity ticket = open(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", "T1001").putExtra("mType", "jingqumenpiao"));
        filled(ticket, R.id.detail_name);
        tap(ticket.findViewById(R.id.mine_score_mine_rela));
        AddressShowActivity address = next(ticket, AddressShowActivity.class);
        assertEquals("查看地址", title(address));
        assertEquals("青峦县石门镇青峦山景区游客中心", text(address.getWindow().getDecorView(), R.id.txt_target));
        // The arrow is visible here but gone for the address that is not found below, so waiting
        // for it waits for the address lookup.
        waitUntil(() -> address.findViewById(R.id.image_jiantou).getVisibility() == View.VISIBLE);
        assertEquals(HERE, text(address.getWindow().getDecorView(), R.id.txt_lcation));
        assertEquals(33.7452, mapCentre((MapView) address.findViewById(R.id.bmapView)).latitude, 1e-9);
        assertEquals("10.14 km", text(address.getWindow().getDecorView(), R.id.txt_distance));
        tap(address.findViewById(R.id.image_jiantou));
        waitUntil(() -> Shadows.shadowOf(address).peekNextStartedActivity() != null);
        next(address, GuideMapActivity.class);

        HotelDetailActivity hotel = open(HotelDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HotelDetailActivity.class).putExtra("id", "H2001"));
        // The tap is retried inside the wait, because it starts nothing until the hotel's details
        // have arrived.
        waitUntil(() -> {
            tap(hotel.findViewById(R.id.mine_score_mine_rela));
            return Shadows.shadowOf(hotel).peekNextStartedActivity() != null;
        });
        AddressShowActivity notFound = next(hotel, AddressShowActivity.class);
        waitUntil(() -> "找不到该地址!".equals(ShadowToast.getTextOfLatestToast()));
        // The location text still appears even though the address was not found.
        waitUntil(() -> HERE.equals(text(notFound.getWindow().getDecorView(), R.id.txt_lcation)));
        // With no distance text and no arrow, there is nothing to navigate to.
        assertEquals("", text(notFound.getWindow().getDecorView(), R.id.txt_distance));
        assertEquals(View.GONE, notFound.findViewById(R.id.image_jiantou).getVisibility());
    }

    /** The restaurant and goods details' address rows open the map with their address, once the details have come. */
    @Test
    public void otherDetailScreensAddressRowsOpenTheMap() {
        // Each row is {screen class, id extra, address row view id, expected address extra}.
        Object[][] screens = {
                {CanYinDetailActivity.class, "F3001", R.id.mine_score_mine_rela, "青峦县城关镇滨河路18号"},
                {LvYouProductActivity.class, "G4001", R.id.btn_address, "青峦县城关镇商贸街66号"}};
        for (Object[] screen : screens) {
            // The row stores the class as Object, so it is cast to Class<Activity> unchecked.
            @SuppressWarnings("unchecked")
            Activity details = open((Class<Activity>) screen[0],
                    new Intent(RuntimeEnvironment.getApplication(), (Class<?>) screen[0]).putExtra("id", (String) screen[1]));
            waitUntil(() -> {
                tap(details.findViewById((Integer) screen[2]));
                return Shadows.shadowOf(details).peekNextStartedActivity() != null;
            });
            // Only the address extra of the started intent is checked; the map screen itself is
            // not opened here.
            assertEquals(screen[3], started(details, AddressShowActivity.class).getStringExtra("address"));
        }
    }
}
