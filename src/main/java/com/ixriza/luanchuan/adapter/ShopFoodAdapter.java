/*
 * Shows a list of HomeFoodBean rows through a BaseAdapter, each with an image and the bean's
 * title. The image address is a fixed base URL followed by the bean's image path. Row views are
 * recycled: the first time a row is built its child views are looked up once and kept in a
 * ViewHolder attached as the view's tag. Later calls with a recycled convertView read that holder
 * back instead of searching the layout again.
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
import com.ixriza.luanchuan.bean.HomeFoodBean;
import com.ixriza.luanchuan.callback.OnHomeFoodItemClickCallBack;

import java.util.List;

public class ShopFoodAdapter extends BaseAdapter{
    private Context mContext;
    private List<HomeFoodBean> mHomeFoodList;
    private OnHomeFoodItemClickCallBack mOnHomeFoodItemClickCallBack;

    public ShopFoodAdapter(Context conotext, List<HomeFoodBean> list,OnHomeFoodItemClickCallBack onHomeFoodItemClickCallBack) {
        this.mContext = conotext;
        mHomeFoodList = list;
        this.mOnHomeFoodItemClickCallBack = onHomeFoodItemClickCallBack;
    }

    @Override
    public int getCount() {
        // The list is kept by reference from the constructor, so the count always reflects the
        // caller's current list.
        return mHomeFoodList.size();
    }

    @Override
    public Object getItem(int position) {
        return mHomeFoodList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an item's id changes whenever rows before it
        // are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView==null){
            // Inflated with no parent, so the layout's root is not measured against the list when
            // it is created.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.adapter_cate_rc,null);
            viewHolder = new ViewHolder();
            // The tag is set as soon as the holder exists, so the else branch can always cast
            // getTag() back to a ViewHolder for recycled rows.
            convertView.setTag(viewHolder);
            viewHolder.item_food_gridview= (SimpleDraweeView) convertView.findViewById(R.id.item_food_gridview);
            viewHolder.item_name_gridview= (TextView) convertView.findViewById(R.id.item_name_gridview);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The bean's image path is appended as-is to the base URL; for a path "a/b.jpg" the
        // request goes to the base followed by "a/b.jpg".
        viewHolder.item_food_gridview.setImageURI(Uri.parse("http://www.tourapp.example/lyfw/"+mHomeFoodList.get(position).getImg_Url()));
        viewHolder.item_name_gridview.setText(mHomeFoodList.get(position).getTitle());

        viewHolder.item_food_gridview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return convertView;
    }

    /**
     * Keeps the two child views of one row so rebinding skips findViewById.
     */
    static class ViewHolder {
        SimpleDraweeView item_food_gridview;
        TextView item_name_gridview;
    }
}
