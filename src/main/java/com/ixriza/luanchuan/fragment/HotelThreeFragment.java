/*
 * Sets up a vertical pull-to-refresh list and keeps the kind from the third entry of each
 * List<MeiShiTypeModel> posted on EventBus. The refresh and load-more callbacks are empty, and no
 * adapter is attached. Because of that, an event only stores the kind and logs it. The EventBus
 * registration in initView is paired with unregister in onDestroy.
 */
package com.ixriza.luanchuan.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.MeiShiTypeModel;
import com.ixriza.luanchuan.utils.AHUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotelThreeFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    private XRecyclerView hotel_three_recyclerview;
    private String typeHotel;
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_three_hotel,null);
        // Registration happens here, in initView, so events are received only once the view has
        // been created.
        EventBus.getDefault().register(this);
        init(view);
        return view;
    }

    @Override
    public void initData() {

    }

    private void init(View v){

        hotel_three_recyclerview = (XRecyclerView) v.findViewById(R.id.hotel_three_recyclerview);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hotel_three_recyclerview.setLayoutManager(mLinearLayoutManager);
        hotel_three_recyclerview.setRefreshProgressStyle(22);
        hotel_three_recyclerview.setLoadingMoreProgressStyle(25);
        hotel_three_recyclerview.setLoadingListener(this);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
    /**
     * Reads the third entry, so each non-empty event must hold at least three types, or get(2)
     * throws IndexOutOfBoundsException. An empty or missing list is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(List<MeiShiTypeModel> event) {
        if(!AHUtils.isEmpty(event)){
            typeHotel = event.get(2).getKeyName();
            Log.e("tag","nonhjioa------->>>"+event.get(2).getKeyName());
        }
    }
    /**
     * Unregistering here matches the registration in initView, so the bus keeps no reference to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
