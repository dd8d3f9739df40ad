/*
 * Feeds a list of tourism goods into a BaseAdapter-backed view, one row per item showing an image,
 * the goods name and its sale price. getView inflates a row or reuses a recycled one, fills it
 * from the bean at that position and attaches a click handler to the image. The click opens
 * LvYouProductActivity with the id and image list when the from field matches the ShoppingFragment
 * simple class name, and TourCommodityActivity with the id and name otherwise. Every list callback
 * reads recommendList, so the adapter needs a non-null list before it is attached.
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

/***
 * 旅游商品适配器
 */
public class TourisCommodityAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and to start activities from image clicks.
     */
    private Context mContext;
    List<LvYouProductBean> recommendList;
    /**
     * Compared case-insensitively with ShoppingFragment's simple class name to pick the click
     * target; null or empty selects TourCommodityActivity.
     */
    private String from;

    static class ViewHolder{
        SimpleDraweeView iv_item;
        TextView tv_item;
        TextView tv_item_price;
    }
    /**
     * Sets only the context; recommendList stays null with this form.
     */
    public TourisCommodityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public TourisCommodityAdapter(Context mContext, List<LvYouProductBean> recommendList) {
        this.mContext = mContext;
        this.recommendList = recommendList;
    }

    @Override
    public int getCount() {
        // Row count is the list size, so the list must be non-null here.
        return recommendList.size();
    }

    @Override
    public Object getItem(int position) {
        return recommendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Rows use the holder class declared in LvYouProductGridViewAdapter, not the nested
        // ViewHolder here; the cast in the else branch relies on every convertView having been
        // built by the first branch.
        final LvYouProductGridViewAdapter.ViewHolder viewHolder;
        if (null==convertView) {
            // Inflated with no parent, so the XML root's layout_ attributes are not turned into
            // layout params for the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ac_lvyou_gridview_item, null);
            viewHolder = new LvYouProductGridViewAdapter.ViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.iv_item = (SimpleDraweeView) convertView.findViewById(R.id.iv_item);
            viewHolder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
            viewHolder.tv_item_price = (TextView) convertView.findViewById(R.id.tv_item_price);
        } else {
            viewHolder = (LvYouProductGridViewAdapter.ViewHolder) convertView.getTag();
        }
        // The URL is the fixed base path plus the first entry of the list parsed from
        // getImgUrlListToPhone; if that list is empty, get(0) throws and the row cannot be built.
        viewHolder.iv_item.setImageURI(Uri.parse("http://www.tour-app.example/dzsw/"+ ListUtils.getStringToList(recommendList.get(position).getImgUrlListToPhone()).get(0)));
        // Logs the same URL that was just handed to the image view, under the tag "jhl".
        Log.e("jhl","img :http://www.tour-app.example/dzsw/"+ ListUtils.getStringToList(recommendList.get(position).getImgUrlListToPhone()).get(0));
        viewHolder.tv_item.setText(recommendList.get(position).getTourismGoodsName());
        // Concatenating with "" turns the numeric price into its string form before AdapterUtils
        // sets it.
        AdapterUtils.setMString(viewHolder.tv_item_price,""+recommendList.get(position).getTourismGoodsSalePrice());

        // A new listener is set on every getView call, so a recycled row's image opens the item
        // now at this position, not the one it showed before.
        viewHolder.iv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(from) && from.equalsIgnoreCase(ShoppingFragment.class.getSimpleName())) {
                    Intent intent = new Intent(mContext, LvYouProductActivity.class);
                    intent.putExtra("id",recommendList.get(position).getId());
                    intent.putExtra("img",recommendList.get(position).getImgUrlList());
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, TourCommodityActivity.class);
                    //跳转到指定界面并传递相关参数
                    intent.putExtra("id",recommendList.get(position).getId());
                    intent.putExtra("name",recommendList.get(position).getTourismGoodsName());
                    mContext.startActivity(intent);
                }

            }
        });
        return convertView;
    }

}
