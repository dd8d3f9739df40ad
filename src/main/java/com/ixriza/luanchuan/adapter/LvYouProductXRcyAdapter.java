/*
 * A RecyclerView version of the product grid. It binds LvYouProductBean items to
 * ac_lvyou_gridview_item rows with image, goods name and price. notifyDataChanged swaps in a new
 * list and redraws it. A tap on the image opens LvYouProductActivity when from matches
 * ShoppingFragment's simple class name, and TourCommodityActivity otherwise. Both get the item id
 * as an extra.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public class LvYouProductXRcyAdapter extends RecyclerView.Adapter<LvYouProductXRcyAdapter.ViewHolder> {
    private Context mContext;
    private String from;
    /**
     * Must be non-null before RecyclerView asks for getItemCount; it is read by reference at bind
     * and at click time.
     */
    List<LvYouProductBean> recommendList;

    public LvYouProductXRcyAdapter(Context mContext, List<LvYouProductBean> recommendList) {
        this.mContext = mContext;
        this.recommendList = recommendList;
    }
    public void setFrom(String from) {
        this.from = from;
    }
    /**
     * Replaces the list and then notifies, so the count and every bound row come from the new list
     * together.
     */
    public void notifyDataChanged(List<LvYouProductBean> recommendList) {
        this.recommendList = recommendList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves all items, so viewType plays no part in building the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ac_lvyou_gridview_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only element 0 of the list parsed by ListUtils.getStringToList from getImgUrlListToPhone
        // forms the image path.
        holder.iv_item.setImageURI(Uri.parse("http://www.tourism-portal.example/dzsw/" + ListUtils.getStringToList(recommendList.get(position).getImgUrlListToPhone()).get(0)));
        Log.e("jhl", "img :" + "http://www.tourism-portal.example/dzsw/" + ListUtils.getStringToList(recommendList.get(position).getImgUrlListToPhone()).get(0));
        holder.tv_item.setText(recommendList.get(position).getTourismGoodsName());
        // This adapter shows getTourismGoodsPrice, while LvYouProductGridViewAdapter shows
        // getTourismGoodsSalePrice for the same layout.
        AdapterUtils.setMString(holder.tv_item_price, recommendList.get(position).getTourismGoodsPrice() + "");
        // A new listener is set on each bind because holders are recycled across positions. The
        // captured position picks the record from the list that is current at click time.
        holder.iv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null from, or any name other than ShoppingFragment's, falls to the
                // TourCommodityActivity branch, which passes the name instead of the image list.
                if (!TextUtils.isEmpty(from) && from.equalsIgnoreCase(ShoppingFragment.class.getSimpleName())) {
                    Intent intent = new Intent(mContext, LvYouProductActivity.class);
                    intent.putExtra("id", recommendList.get(position).getId());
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
    }

    @Override
    public int getItemCount() {
        return recommendList.size();
    }


    /**
     * Keeps the root view and resolves the child views once per holder, including rl_root, which
     * the adapter itself does not touch.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public SimpleDraweeView iv_item;
        public TextView tv_item;
        public TextView tv_item_price;
        public RelativeLayout rl_root;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            iv_item = (SimpleDraweeView) rootView.findViewById(R.id.iv_item);
            tv_item = (TextView) rootView.findViewById(R.id.tv_item);
            tv_item_price = (TextView) rootView.findViewById(R.id.tv_item_price);
            rl_root = (RelativeLayout) rootView.findViewById(R.id.rl_root);
        }
    }
}
