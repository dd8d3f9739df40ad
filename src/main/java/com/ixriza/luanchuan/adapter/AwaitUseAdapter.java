/*
 * Binds a list of OrderShopBean orders to order cards in a RecyclerView, using the row layout and
 * ViewHolder that AllBillListAdapter declares. Each bind shows the order number and shop name,
 * sets a default status label and button texts, and wires the left button to open
 * ApplyRefundActivity with the order as the "itemMsg" extra. The order's state string may then
 * override the label and hide the buttons. Finally an OrderInnerAdapter fills the nested goods
 * list, which is passed to ListViewUtils.getTotalHeightofListView. The constructor stores the
 * caller's list reference, and setDataChanged replaces it.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.OrderShopBean;
import com.ixriza.luanchuan.callback.OnBillItemStatusCallBack;
import com.ixriza.luanchuan.utils.ListViewUtils;
import com.ixriza.luanchuan.wxapi.ApplyRefundActivity;

import java.util.List;

/**
 * desc  : 待使用
 */
public class AwaitUseAdapter extends RecyclerView.Adapter<AllBillListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Every bind and getItemCount read this list. It is the caller's object, not a copy, so
     * changes made elsewhere only show after a notify call.
     */
    private List<OrderShopBean> mAllBillList;
    private OnBillItemStatusCallBack mOnBillItemStatusCallBack;

    public AwaitUseAdapter(Context mContext, List<OrderShopBean> mAllBillList, OnBillItemStatusCallBack mOnBillItemStatusCallBack) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
        this.mOnBillItemStatusCallBack = mOnBillItemStatusCallBack;
    }
    /**
     * Swaps in a new list and rebinds every row. Passing null would make getItemCount throw
     * NullPointerException.
     */
    public void setDataChanged(List<OrderShopBean> mAllBillList ){
        this.mAllBillList = mAllBillList;
        notifyDataSetChanged();
    }
    @Override
    public AllBillListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the item XML's root element are not applied,
        // so RecyclerView gives the view default layout params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_bill, null, false);
        AllBillListAdapter.ViewHolder viewHolder = new AllBillListAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AllBillListAdapter.ViewHolder holder, final int position) {
        // Recycling is turned off for this holder because the GONE visibilities set below are
        // never set back to VISIBLE. A reused holder would carry hidden buttons into another
        // order's row.
        holder.setIsRecyclable(false);
        holder.tv_orderNo.setText("订单编号："+mAllBillList.get(position).getShopOrderNo());
        holder.tv_dianpu_name.setText(mAllBillList.get(position).getShopName());

        // These are the defaults for a plain pending order. The switch below overwrites them for
        // states 5 to 10, and any other state keeps them.
        holder.tv_zhuangtai.setText("待使用");
        holder.btn_item_left.setText("申请退款");
        holder.btn_item_right.setText("立即使用");

        // The right button ends up hidden in every state, so the left refund button is the only
        // one that can show.
        holder.btn_item_right.setVisibility(View.GONE);
        // The whole order bean goes into the Intent under "itemMsg". The putExtra overload this
        // resolves to needs the bean to be Parcelable or Serializable.
        holder.btn_item_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("itemMsg",mAllBillList.get(position));
                intent.setClass(mContext, ApplyRefundActivity.class);
                mContext.startActivity(intent);
            }
        });
        // A switch on a String compares with equals, so a null state throws NullPointerException.
        // A state outside 5–10 matches no case and keeps the defaults.
        switch (mAllBillList.get(position).getState()){
            // States 5, 6, 7, 8 and 10 each set their own label and hide both buttons, so the row
            // offers no action.
            case "5":
                holder.tv_zhuangtai.setText("退款待审核");
                holder.btn_item_left.setVisibility(View.GONE);
                holder.btn_item_right.setVisibility(View.GONE);
                break;
            case "6":
                holder.tv_zhuangtai.setText("退款驳回");
                holder.btn_item_left.setVisibility(View.GONE);
                holder.btn_item_right.setVisibility(View.GONE);
                break;
            case "7":
                holder.tv_zhuangtai.setText("退款中");
                holder.btn_item_left.setVisibility(View.GONE);
                holder.btn_item_right.setVisibility(View.GONE);
                break;
            case "8":
                holder.tv_zhuangtai.setText("退款成功");
                holder.btn_item_left.setVisibility(View.GONE);
                holder.btn_item_right.setVisibility(View.GONE);
                break;
            // State 9 is the only listed state that leaves the left button visible. It re-attaches
            // the same listener as the default, so the refund screen can be opened again.
            case "9":
                holder.tv_zhuangtai.setText("退款失败");

                holder.btn_item_left.setText("申请退款");
                holder.btn_item_right.setText("立即使用");
                holder.btn_item_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("itemMsg",mAllBillList.get(position));
                        intent.setClass(mContext, ApplyRefundActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                holder.btn_item_right.setVisibility(View.GONE);
                break;
            case "10":
                holder.tv_zhuangtai.setText("线下退款");
                holder.btn_item_left.setVisibility(View.GONE);
                holder.btn_item_right.setVisibility(View.GONE);
                break;
        }


        // A new inner adapter is built on every bind from this order's product list. The
        // ListViewUtils call comes after setAdapter so it sees the filled list.
        OrderInnerAdapter orderInnerAdapter = new OrderInnerAdapter(mContext, mAllBillList.get(position).getProductList());
        holder.lv_goods.setAdapter(orderInnerAdapter);
        ListViewUtils.getTotalHeightofListView(holder.lv_goods);

        // Disabling the nested list stops it from taking presses or focus, so taps on the goods
        // rows do nothing.
        holder.lv_goods.setClickable(false);
        holder.lv_goods.setFocusable(false);
        holder.lv_goods.setPressed(false);
        holder.lv_goods.setEnabled(false);
    }

    @Override
    public int getItemCount() {
        return mAllBillList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_orderNo;
        TextView tv_dianpu_name;
        TextView tv_zhuangtai;
        SimpleDraweeView bill_product_icon;
        TextView product_name;
        TextView product_total_number;
        TextView product_total_money;
        RelativeLayout order_detial_layout;
        Button btn_item_left;
        Button btn_item_right;
        ImageView icon_delete;

        /**
         * Each child view is looked up once by id when the holder is built. An id missing from the
         * inflated layout leaves that field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_orderNo = (TextView) itemView.findViewById(R.id.tv_orderNo);
            tv_dianpu_name = (TextView) itemView.findViewById(R.id.tv_dianpu_name);
            tv_zhuangtai = (TextView) itemView.findViewById(R.id.tv_zhuangtai);
            bill_product_icon = (SimpleDraweeView) itemView.findViewById(R.id.bill_product_icon);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_total_number = (TextView) itemView.findViewById(R.id.product_total_number);
            product_total_money = (TextView) itemView.findViewById(R.id.product_total_money);
            order_detial_layout = (RelativeLayout) itemView.findViewById(R.id.order_detial_layout);
            btn_item_left = (Button) itemView.findViewById(R.id.btn_item_left);
            btn_item_right = (Button) itemView.findViewById(R.id.btn_item_right);
            icon_delete = (ImageView) itemView.findViewById(R.id.icon_delete);
        }
    }
}
