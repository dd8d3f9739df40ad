/*
 * Shows a list of shop orders (OrderShopBean) in a RecyclerView. Each card shows the order number,
 * the shop name, a status label and up to two action buttons, chosen by the order's string state
 * code "0" to "10". Most button taps go to OnBillItemStatusCallBack with the order, its state and
 * an action key. Some taps start an activity directly instead: the refund screen in one branch of
 * state "1", and the order detail screen from a tap on the card body. Each card lists its products
 * in a nested ListView with its own OrderInnerAdapter. setDataChanged swaps in a new list and
 * redraws everything.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.OrderDetialActivity;
import com.ixriza.luanchuan.bean.OrderShopBean;
import com.ixriza.luanchuan.callback.OnBillItemStatusCallBack;
import com.ixriza.luanchuan.utils.ListViewUtils;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.wxapi.ApplyRefundActivity;

import java.io.Serializable;
import java.util.List;

public class AllBillListAdapter extends RecyclerView.Adapter<AllBillListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Replaced wholesale by setDataChanged.
     */
    private List<OrderShopBean> mAllBillList;
    private OnBillItemStatusCallBack mOnBillItemStatusCallBack;

    public AllBillListAdapter(Context mContext, List<OrderShopBean> mAllBillList, OnBillItemStatusCallBack mOnBillItemStatusCallBack) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
        this.mOnBillItemStatusCallBack = mOnBillItemStatusCallBack;
    }

    /**
     * Keeps the new list by reference and does a full refresh; no per-item change events are sent.
     */
    public void setDataChanged(List<OrderShopBean> list) {
        this.mAllBillList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_bill, null, false);
        ViewHolder viewHolder = new ViewHolder(contentView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Binding only hides buttons and never makes them visible again. Marking the holder
        // non-recyclable keeps a card whose buttons were hidden from being reused at a position
        // that needs them.
        holder.setIsRecyclable(false);
        holder.tv_orderNo.setText("订单编号：" + mAllBillList.get(position).getShopOrderNo());
        holder.tv_dianpu_name.setText(mAllBillList.get(position).getShopName());
        Log.e("jhl", "positionm :" + position);
        // A state code outside "0" to "10" matches no case. The card then keeps the label and
        // buttons from its layout, but still gets its product list and body tap.
        switch (mAllBillList.get(position).getState()) {
            // Awaiting payment: the left button sends "quxiaodingdan" (cancel) and the right sends
            // "lijifukuan" (pay now).
            case "0":
                holder.tv_zhuangtai.setText("待支付");
                holder.btn_item_left.setText("取消订单");
                holder.btn_item_right.setText("立即付款");
                holder.btn_item_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnBillItemStatusCallBack.onClick(mAllBillList.get(position),mAllBillList.get(position).getState(),"quxiaodingdan");
                    }
                });
                holder.btn_item_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnBillItemStatusCallBack.onClick(mAllBillList.get(position),mAllBillList.get(position).getState(),"lijifukuan");
                    }
                });

                break;
            case "1":

                // Only the first product's trade is checked, compared case-insensitively with
                // Urls.COMPANY_TYPES[3]. The order needs at least one product here and in state
                // "2". On a match, the card shows awaiting shipment and the left button sends
                // "shenqingtuikuan". The right button is wired but hidden.
                if (mAllBillList.get(position).getProductList().get(0).getTrade().equalsIgnoreCase(Urls.COMPANY_TYPES[3])) {
                    holder.tv_zhuangtai.setText("待发货");
                    holder.btn_item_left.setText("申请退款");
                    holder.btn_item_right.setText("提醒发货");

                    holder.btn_item_right.setVisibility(View.GONE);
                    holder.btn_item_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnBillItemStatusCallBack.onClick(mAllBillList.get(position), mAllBillList.get(position).getState(),"shenqingtuikuan");
                        }
                    });
                    holder.btn_item_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnBillItemStatusCallBack.onClick(mAllBillList.get(position), mAllBillList.get(position).getState(),"tixiangfahuo");
                        }
                    });

                } else {
                    // Without a match, the card shows "待使用" (to be used). The refund button opens
                    // ApplyRefundActivity itself instead of using the callback, and passes the
                    // order as the "itemMsg" extra. The cast means the bean has to implement
                    // Serializable.
                    holder.tv_zhuangtai.setText("待使用");
                    holder.btn_item_left.setText("申请退款");
                    holder.btn_item_right.setText("立即使用");

                    holder.btn_item_right.setVisibility(View.GONE);
                    holder.btn_item_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent();
                            intent.putExtra("itemMsg",(Serializable) mAllBillList.get(position));
                            intent.setClass(mContext, ApplyRefundActivity.class);
                            mContext.startActivity(intent);
                        }
                    });

                }


                break;
            // State "2": the left button always sends "shenqingtuidan". The right button depends
            // on the same first-product trade check.
            case "2":
                holder.btn_item_left.setText("申请退单");

                holder.btn_item_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnBillItemStatusCallBack.onClick(mAllBillList.get(position), mAllBillList.get(position).getState(),"shenqingtuidan");
                    }
                });
                if (mAllBillList.get(position).getProductList().get(0).getTrade().equalsIgnoreCase(Urls.COMPANY_TYPES[3])) {
                    // On a match, the card shows awaiting receipt and the right button sends
                    // "querenshouhuo" (confirm receipt).
                    holder.tv_zhuangtai.setText("待收货");
                    holder.btn_item_right.setText("确认收货");

                    holder.btn_item_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnBillItemStatusCallBack.onClick(mAllBillList.get(position), mAllBillList.get(position).getState(),"querenshouhuo");
                        }
                    });

                } else {
                    // Otherwise the right button is hidden and given an empty handler, so no
                    // action key is sent for this case.
                    holder.tv_zhuangtai.setText("待使用");
                    holder.btn_item_right.setText("立即使用");
                    holder.btn_item_right.setVisibility(View.GONE);
                    holder.btn_item_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                }

                break;
            // State "3": the order is closed and both buttons are hidden.
            case "3":
                holder.tv_zhuangtai.setText("交易关闭");

                holder.btn_item_left.setVisibility(View.GONE);
                holder.btn_item_right.setVisibility(View.GONE);

                break;
            // State "4", completed: the delete icon is INVISIBLE, so it still takes its space. The
            // left button sends "shenqingtuihuan". The right button is wired to "qupingjia" but
            // hidden.
            case "4":
                holder.tv_zhuangtai.setText("交易完成");
                holder.icon_delete.setVisibility(View.INVISIBLE);

                holder.btn_item_left.setText("申请退换");
                holder.btn_item_right.setVisibility(View.GONE);
                holder.btn_item_right.setText("去评价");
                holder.btn_item_right.setClickable(true);
                // An empty handler makes the status label clickable without any action.
                holder.tv_zhuangtai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                holder.btn_item_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnBillItemStatusCallBack.onClick(mAllBillList.get(position), mAllBillList.get(position).getState(),"shenqingtuihuan");
                    }
                });

                holder.btn_item_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnBillItemStatusCallBack.onClick(mAllBillList.get(position), mAllBillList.get(position).getState(),"qupingjia");
                    }
                });

                break;
            // States "5" to "8" and "10" show only a refund or offline-refund label, with both
            // buttons hidden.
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
            // State "9", refund failed, shows both buttons and uses the same action keys as the
            // matching branch of state "1".
            case "9":
                holder.tv_zhuangtai.setText("退款失败");
                holder.btn_item_left.setText("申请退款");
                holder.btn_item_right.setText("提醒发货");
                holder.btn_item_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnBillItemStatusCallBack.onClick(mAllBillList.get(position), mAllBillList.get(position).getState(),"shenqingtuikuan");
                    }
                });
                holder.btn_item_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnBillItemStatusCallBack.onClick(mAllBillList.get(position), mAllBillList.get(position).getState(),"tixiangfahuo");
                    }
                });
                break;
            case "10":
                holder.tv_zhuangtai.setText("线下退款");

                holder.btn_item_left.setVisibility(View.GONE);
                holder.btn_item_right.setVisibility(View.GONE);
                break;
        }

        // A new inner adapter is built on every bind for this order's product list.
        OrderInnerAdapter orderInnerAdapter = new OrderInnerAdapter(mContext, mAllBillList.get(position).getProductList());
        (holder.lv_goods).setAdapter(orderInnerAdapter);
        // Called after setAdapter, so the helper works on this order's products.
        ListViewUtils.getTotalHeightofListView((holder.lv_goods));


        (holder.lv_goods).setClickable(false);
        (holder.lv_goods).setFocusable(false);
        (holder.lv_goods).setPressed(false);
        (holder.lv_goods).setEnabled(false);
        // The inner list is disabled just above so it takes no taps. A tap on the body opens
        // OrderDetialActivity with the order number as "id" and the whole order as "bean".
        holder.fl_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", mAllBillList.get(position).getShopOrderNo());
                intent.putExtra("bean", (Serializable) mAllBillList.get(position));
                intent.setClass(mContext, OrderDetialActivity.class);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mAllBillList.size();
    }

    /**
     * Looks up every child view once, when the card is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderNo;
        TextView tv_dianpu_name;
        TextView tv_zhuangtai;
        Button btn_item_left;
        Button btn_item_right;
        ImageView icon_delete;
        ListView lv_goods;
        FrameLayout fl_body;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_orderNo = (TextView) itemView.findViewById(R.id.tv_orderNo);
            tv_dianpu_name = (TextView) itemView.findViewById(R.id.tv_dianpu_name);
            tv_zhuangtai = (TextView) itemView.findViewById(R.id.tv_zhuangtai);

            btn_item_left = (Button) itemView.findViewById(R.id.btn_item_left);
            btn_item_right = (Button) itemView.findViewById(R.id.btn_item_right);
            icon_delete = (ImageView) itemView.findViewById(R.id.icon_delete);
            lv_goods = (ListView) itemView.findViewById(R.id.lv_goods);

            fl_body = (FrameLayout) itemView.findViewById(R.id.fl_body);

        }
    }
}
