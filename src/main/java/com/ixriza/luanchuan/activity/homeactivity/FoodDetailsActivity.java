package com.ixriza.luanchuan.activity.homeactivity;

import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.IntroduceDetailsActivity;
import com.ixriza.luanchuan.bean.servicemodular.SpotDetailsBean;

/**
 * 美食详情: one restaurant (extras "Id" and "title") with its photos, kind, cooking style, hours,
 * phone, introduction and address, a map marker, the distance from the user, and route planning
 * to it from txt_km, shown as IntroduceDetailsActivity shows a scenic spot.
 */
public class FoodDetailsActivity extends IntroduceDetailsActivity {

    @Override
    protected int layout() {
        return R.layout.activity_food_details;
    }

    @Override
    protected String detailsUrl() {
        return "http://www.tourism-portal.example/dsjapi/BaseRestaurantInfo/GetModel";
    }

    @Override
    protected String photosUrl() {
        return "http://www.tourism-portal.example/qmtzd/";
    }

    @Override
    protected void showKind(SpotDetailsBean details) {
        ((TextView) findViewById(R.id.txt_food_type)).setText(details.getType());
        ((TextView) findViewById(R.id.txt_food_style)).setText(details.getCookingStyle());
    }
}
