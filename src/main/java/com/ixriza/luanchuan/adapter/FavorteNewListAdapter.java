/*
 * Feeds a ListView with favourite products, each row showing the product image, name and price.
 * getView inflates a row and caches its views in a tag-stored ViewHolder only for new rows. The
 * image, name and price are rebound for every position.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.AddressBean;
import com.ixriza.luanchuan.bean.FavortesItemBean;

import java.util.List;

public class FavorteNewListAdapter extends BaseAdapter {

    private Context mContext;
    private List<FavortesItemBean> mAllBillList;

    public FavorteNewListAdapter(Context mContext, List<FavortesItemBean> mAllBillList) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
    }


    @Override
    public int getCount() {
        return mAllBillList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAllBillList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=  null;
        if (convertView==null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_favorites, null);
            holder=new ViewHolder();
            // The tag is set before the holder's fields are filled; this works because the tag
            // keeps a reference to the same holder object.
            convertView.setTag(holder);
            holder.bill_product_icon=(SimpleDraweeView)convertView.findViewById(R.id.bill_product_icon);
            holder.product_name=(TextView)convertView.findViewById(R.id.product_name);
            holder.product_price=(TextView)convertView.findViewById(R.id.product_price);

        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        // The commodity image is a relative path, completed with the fixed server base before
        // being parsed into a Uri.
        holder.bill_product_icon.setImageURI(Uri.parse("http://www.scenic-portal.example/dzsw/"+mAllBillList.get(position).getCommodityImg()));
        holder.product_name.setText(mAllBillList.get(position).getCommodityName());
        // The price text is the ¥ sign followed by the raw value, so 30 shows as "¥30".
        holder.product_price.setText("¥"+mAllBillList.get(position).getCommodityPrice());
        return convertView;
    }


    static class ViewHolder {
        SimpleDraweeView bill_product_icon;
        TextView product_name;
        TextView product_price;

    }

    public interface OnItemClickListener {
        void onItemClick(AddressBean address, int position);
    }

}
