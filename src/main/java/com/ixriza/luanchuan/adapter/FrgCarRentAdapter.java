/*
 * Backs a ListView-style widget with car rental items, reusing row views through a ViewHolder
 * stored in each view's tag. Each row shows an image, price, car name and a line of brand, seat
 * number and car type. Two optional listeners registered through setters receive the row's
 * actions: booking reports the view and position, and add-to-cart hands over the item itself. A
 * tap does nothing if its listener has not been set.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.CarRetentDetailBean;
import com.ixriza.luanchuan.listen.IAdd2ShopCart;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.PopUtils;

import java.util.List;

public class FrgCarRentAdapter extends BaseAdapter {
    private Context mContext;
    private List<CarRetentDetailBean> mList;
    /**
     * Receives booking taps. It may stay null, and in that case the booking button does nothing.
     */
    private OnMyClickListener onMyClickListener;
    /**
     * Receives add-to-cart taps with the full item. It may stay null, and in that case the button
     * does nothing.
     */
    private IAdd2ShopCart iAdd2ShopCart;

    public void setIAdd2ShopCart(IAdd2ShopCart iAdd2ShopCart) {
        this.iAdd2ShopCart = iAdd2ShopCart;
    }

    public FrgCarRentAdapter(Context mContext, List<CarRetentDetailBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its views are cached in a tag only when the widget has no old
        // view to reuse. Otherwise the cached holder is taken back from the tag, so the
        // findViewById lookups run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_chexing, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.product_icon = (SimpleDraweeView) convertView.findViewById(R.id.product_icon);
            viewHolder.tv_cost = (TextView) convertView.findViewById(R.id.tv_cost);
            viewHolder.tv_qi = (TextView) convertView.findViewById(R.id.tv_qi);
            viewHolder.btn_add2ShopCart = (Button) convertView.findViewById(R.id.btn_add2ShopCart);
            viewHolder.btn_booking = (Button) convertView.findViewById(R.id.btn_booking);
            viewHolder.ll_right = (LinearLayout) convertView.findViewById(R.id.ll_right);
            viewHolder.tv_product_name = (android.widget.TextView) convertView.findViewById(R.id.tv_product_name);
            viewHolder.tv_produc_service = (android.widget.TextView) convertView.findViewById(R.id.tv_produc_service);
            viewHolder.tv_product_dizhi = (android.widget.TextView) convertView.findViewById(R.id.tv_product_dizhi);
            viewHolder.tv_product_tui = (android.widget.TextView) convertView.findViewById(R.id.tv_product_tui);
            viewHolder.order_detial_layout = (RelativeLayout) convertView.findViewById(R.id.order_detial_layout);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CarRetentDetailBean houseTypeBean = mList.get(position);

        // The image address is a fixed server prefix plus whatever PopUtils extracts from the
        // item's image list field.
        viewHolder.product_icon.setImageURI(Uri.parse("http://www.travelguide.example/dzsw/" + PopUtils.getImagePathFromStr(houseTypeBean.getImgUrlList())));

        AdapterUtils.setMString(viewHolder.tv_cost, houseTypeBean.getSalePrice());
        AdapterUtils.setString(viewHolder.tv_product_name, houseTypeBean.getCarName());
        // The brand, seat number and car type are each passed through AdapterUtils.getString and
        // joined with single spaces, for example brand, then seats, then type, on one line.
        AdapterUtils.setString(viewHolder.tv_produc_service, AdapterUtils.getString(houseTypeBean.getCarBrand()) + " " + AdapterUtils.getString(houseTypeBean.getSeatNumber()) + " " + AdapterUtils.getString(houseTypeBean.getCarType()));

        // The address and refund views in the shared layout are hidden for every car row.
        viewHolder.tv_product_dizhi.setVisibility(View.GONE);
        viewHolder.tv_product_tui.setVisibility(View.GONE);

        // Listeners are set again on each bind, so a reused row view always reports the position
        // it was last bound to, not the one it was first created for.
        viewHolder.btn_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMyClickListener != null) {
                    onMyClickListener.onClick(view,position);
                }
            }
        });
        viewHolder.btn_add2ShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iAdd2ShopCart != null) {
                    // The item is fetched from the list at tap time using the position captured at
                    // bind.
                    iAdd2ShopCart.add2ShopCart(mList.get(position));
                }
            }
        });
        return convertView;
    }

    /**
     * The callback for the booking button. It receives the clicked view and the row's position in
     * the list.
     */
    public interface OnMyClickListener {
        void onClick(View v,int position);
    }

    /**
     * Set as the row view's tag so that reused views skip the view lookups.
     */
    static class ViewHolder {
        public SimpleDraweeView product_icon;
        public TextView tv_produc_service;
        public TextView tv_cost;
        public TextView tv_product_name;
        public TextView tv_product_dizhi;
        public TextView tv_product_tui;
        public TextView tv_qi;
        public Button btn_booking;
        Button btn_add2ShopCart;
        public LinearLayout ll_right;
        public RelativeLayout order_detial_layout;
    }
}
