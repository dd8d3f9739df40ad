/*
 * Renders read-only ShopCartListBean.ProductListBean rows for a settlement list. Each row shows
 * the product image from a fixed base path, the name, the price joined to the count, and a line
 * total of price times count. Rows whose trade equals the third entry of Urls.COMPANY_TYPES,
 * ignoring case, also show begin and end dates reduced to dates by TimeUtil.getDateOnly. Other
 * rows hide that block. parentPos is only stored and returned, for the caller to set and read.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.ShopCartListBean;
import com.ixriza.luanchuan.utils.TimeUtil;
import com.ixriza.luanchuan.utils.Urls;

import java.util.List;

public class SettlementInnerAdapter extends BaseAdapter {
    private Context mContext;
    private List<ShopCartListBean.ProductListBean> mAllBillList;
    /**
     * A raw-typed alias of the same list as mAllBillList. The count and getItem read through it,
     * while getView reads the typed reference.
     */
    private List list;
    private int parentPos = 0;

    public int getParentPos() {
        return parentPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public SettlementInnerAdapter(Context context, List<ShopCartListBean.ProductListBean> allBillList) {
        mContext = context;
        // Both fields point to one list object, so they always report the same size and items.
        list = allBillList;
        mAllBillList = allBillList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_settlement_inner, null);
            // The ViewHolder constructor performs all nine lookups once for the new row.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bill_product_icon.setImageURI(Uri.parse("http://www.travel-portal.example/dzsw/" + mAllBillList.get(position).getProductImg()));
        holder.product_name.setText(mAllBillList.get(position).getProductName());
        // For example, a price of 12.5 and a count of 2 display as "¥12.5x2".
        holder.product_total_number.setText("\u00a5" + mAllBillList.get(position).getProductPrice() + "x" + mAllBillList.get(position).getProductNum());
        // The result is a double, so 12.5 times 2 shows as "¥25.0", keeping the trailing ".0" and
        // applying no rounding.
        double totalMoney = mAllBillList.get(position).getProductPrice() * mAllBillList.get(position).getProductNum();
        holder.product_total_money.setText("\u00a5" + totalMoney);
        // equalsIgnoreCase is called on getTrade(), so a row with a null trade throws a
        // NullPointerException here.
        if (mAllBillList.get(position).getTrade().equalsIgnoreCase(Urls.COMPANY_TYPES[2])) {//如果是酒店，则显示判断入住和离店日期
            // Both branches set the visibility because recycled rows may still show the date block
            // from a previous item.
            holder.ll_hotel_date_info.setVisibility(View.VISIBLE);
            holder.tv_inDate.setText("入住：" + TimeUtil.getDateOnly(mAllBillList.get(position).getBeginTime()));
            holder.tv_leaveDate.setText("离店：" + TimeUtil.getDateOnly(mAllBillList.get(position).getEndTime()));
        } else {
            holder.ll_hotel_date_info.setVisibility(View.GONE);

        }
        return convertView;
    }

    /**
     * Built once per inflated row and reused through the view tag. It also caches tv_del and
     * is_check, which this adapter does not wire.
     */
    static class ViewHolder {
        SimpleDraweeView bill_product_icon;
        TextView product_name, tv_del, product_total_number, product_total_money;
        CheckBox is_check;
        LinearLayout ll_hotel_date_info;
        TextView tv_inDate;
        TextView tv_leaveDate;

        public ViewHolder(View convertView) {
            bill_product_icon = (SimpleDraweeView) convertView.findViewById(R.id.bill_product_icon);
            product_name = (TextView) convertView.findViewById(R.id.product_name);
            tv_del = (TextView) convertView.findViewById(R.id.tv_del);
            product_total_number = (TextView) convertView.findViewById(R.id.product_total_number);
            product_total_money = (TextView) convertView.findViewById(R.id.product_total_money);
            is_check = (CheckBox) convertView.findViewById(R.id.is_check);
            ll_hotel_date_info = (LinearLayout) convertView.findViewById(R.id.ll_hotel_date_info);
            tv_inDate = (TextView) convertView.findViewById(R.id.tv_inDate);
            tv_leaveDate = (TextView) convertView.findViewById(R.id.tv_leaveDate);
        }
    }

}
