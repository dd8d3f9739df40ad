/*
 * Lists cart groups for payment, one row per ShopCartListBean, showing the company name above a
 * nested ListView of that group's products. Each getView builds a new SettlementInnerAdapter from
 * the group's product list and passes it the row's group index through setParentPos. It then
 * attaches the adapter and hands the nested list to ListViewUtils.getTotalHeightofListView.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.ShopCartListBean;
import com.ixriza.luanchuan.utils.ListViewUtils;

import java.util.List;

public class CartPayAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the caller's list reference directly; getCount and getItem read it on every call.
     */
    private List<ShopCartListBean> mBils;

    public CartPayAdapter(Context context, List<ShopCartListBean> data) {
        mContext = context;
        mBils = data;
    }

    @Override
    public int getCount() {
        return mBils.size();
    }

    @Override
    public Object getItem(int position) {
        return mBils.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and has its views looked up once, then kept in the tag. Recycled
        // rows read their holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cart_pay, null, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);

            viewHolder.tv_dianpu_name = (TextView) convertView.findViewById(R.id.tv_dianpu_name);
            viewHolder.mine_recomment_heart_rela = (RelativeLayout) convertView.findViewById(R.id.mine_recomment_heart_rela);
            viewHolder.lv_innner = (ListView) convertView.findViewById(R.id.lv_innner);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        viewHolder.tv_dianpu_name.setText(mBils.get(position).getCompanyName());
        // The inner adapter is rebuilt on every getView, so a recycled row always shows its
        // current group's products, not those of the group it showed before.
        SettlementInnerAdapter innerAdapter = new SettlementInnerAdapter(mContext, mBils.get(position).getProductList());
        innerAdapter.setParentPos(position);
        viewHolder.lv_innner.setAdapter(innerAdapter);
        // Called after setAdapter so it works on the nested list once it has its rows.
        ListViewUtils.getTotalHeightofListView(viewHolder.lv_innner);
        return convertView;
    }

    static class ViewHolder {
        TextView tv_dianpu_name;
        RelativeLayout mine_recomment_heart_rela;
        ListView lv_innner;

    }
}
