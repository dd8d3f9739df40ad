/*
 * Feeds a grid-style AdapterView with LvYouProductBean items. Rows are reused through convertView,
 * with a ViewHolder stored as the view's tag. Each cell shows the first image, the goods name and
 * the sale price. Tapping the image opens one of two activities, chosen by the from tag. When the
 * one-argument constructor is used, setRecommendList must run before the view asks for getCount,
 * because that method calls size() on the list.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.LvYouProductActivity;
import com.ixriza.luanchuan.activity.TourCommodityActivity;
import com.ixriza.luanchuan.bean.LvYouProductBean;
import com.ixriza.luanchuan.fragment.ShoppingFragment;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

public class LvYouProductGridViewAdapter extends BaseAdapter {
    /**
     * Names the screen that uses the adapter. If it equals ShoppingFragment's simple class name,
     * ignoring case, a tap opens LvYouProductActivity. A null or empty value, or any other name,
     * opens TourCommodityActivity.
     */
    private String from;
    private Context mContext;
    List<LvYouProductBean> recommendList;

    public LvYouProductGridViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public LvYouProductGridViewAdapter(Context mContext, List<LvYouProductBean> recommendList) {
        this.mContext = mContext;
        this.recommendList = recommendList;
    }
    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged for the grid to
     * redraw with the new items.
     */
    public void setRecommendList(List<LvYouProductBean> recommendList) {
        this.recommendList = recommendList;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public int getCount() {
        return recommendList.size();
    }

    @Override
    public Object getItem(int position) {
        return recommendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no view is free for reuse: inflate one and cache its child
        // lookups in a tagged holder. Otherwise the holder is taken back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ac_lvyou_gridview_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.iv_item = (SimpleDraweeView) convertView.findViewById(R.id.iv_item);
            holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
            holder.tv_item_price = (TextView) convertView.findViewById(R.id.tv_item_price);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the first entry of the list that ListUtils.getStringToList builds from
        // getImgUrlListToPhone is appended to the base address.
        holder.iv_item.setImageURI(Uri.parse("http://www.tourism-portal.example/dzsw/" + ListUtils.getStringToList(recommendList.get(position).getImgUrlListToPhone()).get(0)));
        Log.e("jhl", "img :" + "http://www.tourism-portal.example/dzsw/" + ListUtils.getStringToList(recommendList.get(position).getImgUrlListToPhone()).get(0));
        holder.tv_item.setText(recommendList.get(position).getTourismGoodsName());
        // Concatenating with "" turns the sale price into a string before AdapterUtils.setMString
        // formats it.
        AdapterUtils.setMString(holder.tv_item_price, recommendList.get(position).getTourismGoodsSalePrice() + "");

        // A reused cell may have shown another position before, so a new listener holding this
        // call's position replaces the old one on every getView.
        holder.iv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(from) && from.equalsIgnoreCase(ShoppingFragment.class.getSimpleName())) {
                    Intent intent = new Intent(mContext, LvYouProductActivity.class);
                    intent.putExtra("id", recommendList.get(position).getId());
                    // This screen is given getImgUrlList, not the ...ToPhone string that the cell
                    // used for its own image.
                    intent.putExtra("img", recommendList.get(position).getImgUrlList());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, TourCommodityActivity.class);
                    intent.putExtra("id", recommendList.get(position).getId());
                    intent.putExtra("name", recommendList.get(position).getTourismGoodsName());
                    mContext.startActivity(intent);
                }

            }
        });
        return convertView;
    }

    static class ViewHolder {
        SimpleDraweeView iv_item;
        TextView tv_item;
        TextView tv_item_price;

    }
}
