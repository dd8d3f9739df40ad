/*
 * Feeds a ListView with HomeFoodBean rows that show an image, the title and the getZhaiYao text.
 * Inflated rows are reused through a ViewHolder kept in the view's tag. The image address is the
 * bean's getImg_Url value appended to a fixed server prefix. Rows get no click handling here.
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

import java.util.List;

/***
 *  景区和 酒店适配器
 */
public class JingQuAndJiuDianAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, so getCount and getView read the caller's list as it is when they are
     * called.
     */
    private List<HomeFoodBean> mHomeJingQuList;
    public JingQuAndJiuDianAdapter(Context mContext, List<HomeFoodBean> mHomeJingQuList) {
        this.mContext=mContext;
        this.mHomeJingQuList=mHomeJingQuList;
    }

    @Override
    public int getCount() {
        return mHomeJingQuList.size();
    }

    @Override
    public Object getItem(int position) {
        return mHomeJingQuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A fresh row is inflated and its three child views are looked up once. A recycled row
        // returns its holder from the tag.
        if(convertView==null){
            convertView=LayoutInflater.from(mContext).inflate(R.layout.list_jingqu_jiudian,null);
            holder = new ViewHolder();
            convertView.setTag(holder);

            holder.item_jingqu_img = (SimpleDraweeView)convertView.findViewById(R.id.item_jingqu_img);
            holder.item_name_jingqu = (TextView) convertView.findViewById(R.id.item_name_jingqu);
            holder.item_name_zhaiyao = (TextView) convertView.findViewById(R.id.item_name_zhaiyao);

        }else{
            holder=(ViewHolder) convertView.getTag();
        }

        // The prefix and path are joined as plain text, so getImg_Url must be a path relative to
        // that prefix. A null value becomes the text "null" in the address.
        holder.item_jingqu_img.setImageURI(Uri.parse("http://www.tourguide.example/dzsw/"+mHomeJingQuList.get(position).getImg_Url()));

        holder.item_name_jingqu.setText(mHomeJingQuList.get(position).getTitle());
        holder.item_name_zhaiyao.setText(mHomeJingQuList.get(position).getZhaiYao());

        return convertView;
    }
    /**
     * Holds the three child views that getView rewrites on every call.
     */
    static class ViewHolder{
        SimpleDraweeView item_jingqu_img;
        TextView item_name_jingqu;
        TextView item_name_zhaiyao;
    }
}
