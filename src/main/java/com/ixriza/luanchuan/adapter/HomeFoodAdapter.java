/*
 * Fills a grid of home-screen food entries, each showing an image and a name, and reuses cell
 * views through a ViewHolder kept in the view's tag. Tapping the image passes the item and its
 * position to the callback given to the constructor.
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
import com.ixriza.luanchuan.bean.ChiHeWanLeItemBean;
import com.ixriza.luanchuan.callback.OnHomeFoodItemClickCallBack;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

public class HomeFoodAdapter extends BaseAdapter {
    private Context mContext;
    private List<ChiHeWanLeItemBean> mHomeFoodList;
    private OnHomeFoodItemClickCallBack mOnHomeFoodItemClickCallBack;

    /**
     * The callback is called without a null check when an image is tapped, so it must not be null.
     */
    public HomeFoodAdapter(Context mConotext, List<ChiHeWanLeItemBean> mHomeFoodList,
                           OnHomeFoodItemClickCallBack mOnHomeFoodItemClickCallBack) {
        this.mContext = mConotext;
        this.mHomeFoodList = mHomeFoodList;
        this.mOnHomeFoodItemClickCallBack = mOnHomeFoodItemClickCallBack;
    }

    @Override
    public int getCount() {
        return mHomeFoodList.size();
    }

    @Override
    public Object getItem(int position) {
        return mHomeFoodList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated only when there is no view to reuse, and its holder is stored in
        // the tag so that later binds skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_view_home_food, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.item_food_gridview = (SimpleDraweeView) convertView.findViewById(R.id.item_food_gridview);
            viewHolder.item_name_gridview = (TextView) convertView.findViewById(R.id.item_name_gridview);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The image address is a fixed server prefix plus the first entry of the list that
        // ListUtils builds from the item's image field, so that list needs at least one entry.
        viewHolder.item_food_gridview.setImageURI(Uri.parse("http://www.travelguide.example/dzsw/" + ListUtils.getStringToList(mHomeFoodList.get(position).getImg()).get(0)));
        viewHolder.item_name_gridview.setText(mHomeFoodList.get(position).getName());
        // Only the image responds to taps, not the name. The listener is replaced on each bind, so
        // a reused cell reports its current position.
        viewHolder.item_food_gridview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnHomeFoodItemClickCallBack.onClick(mHomeFoodList.get(position),position);
            }
        });
        return convertView;
    }

    /**
     * Stores the cell's two views, and getView reaches it through the view's tag.
     */
    static class ViewHolder {
        SimpleDraweeView item_food_gridview;
        TextView item_name_gridview;
    }
}
