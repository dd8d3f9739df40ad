/*
 * Lists HomeFoodBean entries in a ListView, each row showing a cover image, a title and a summary.
 * Tapping the image opens a detail screen. The first entry of the item's image list becomes the
 * cover. The tap packs a type flag, a screen title and the whole bean into the Intent for
 * HomeAnHuaDetaActivity.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.homeactivity.HomeAnHuaDetaActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;
import com.ixriza.luanchuan.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

public class FengTuMinQingListAdapter  extends BaseAdapter {

    private Context mContext;
    private List<HomeFoodBean> mHomeJingQuList;

    public FengTuMinQingListAdapter(Context mContext, List<HomeFoodBean> stringsClear) {
        this.mContext = mContext;
        // Kept by reference, so getCount and the click handler both read this list as it is when
        // they run.
        this.mHomeJingQuList=stringsClear;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder =null;
        if (convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.adapter_item_ftmq, null);
            holder=new ViewHolder();
            convertView.setTag(holder);
            holder.ftmq_title=(TextView)convertView.findViewById(R.id.ftmq_title);
            holder.ftmq_img=(SimpleDraweeView)convertView.findViewById(R.id.ftmq_img);
            holder.txt_content=(TextView)convertView.findViewById(R.id.txt_content);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        // ListUtils.getStringToList turns getImg_Url into a list and only its first element is
        // shown, so that list must have at least one entry or get(0) throws. The string goes to
        // setImageURI as is, with no server prefix added.
        holder.ftmq_img.setImageURI(ListUtils.getStringToList(mHomeJingQuList.get(position).getImg_Url()).get(0));

        holder.ftmq_title.setText(mHomeJingQuList.get(position).getTitle());
        holder.txt_content.setText(mHomeJingQuList.get(position).getZhaiYao());

        Log.e("tag","content---------->>."+mHomeJingQuList.get(position).getTitle()+"&&"+mHomeJingQuList.get(position).getZhaiYao());

        // A new listener replaces the previous one on every bind, so a recycled row opens the item
        // now at this position rather than the one it showed before.
        holder.ftmq_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, HomeAnHuaDetaActivity.class);
                // The detail screen receives type "5" and a title string as extras alongside the
                // bean.
                intent.putExtra("type","5");
                intent.putExtra("name","风土民情详情");
                Bundle bundle=new Bundle();
                // The cast needs HomeFoodBean to implement Serializable, otherwise the tap throws
                // ClassCastException. The receiver reads the bean under the key "item_xingzheng".
                bundle.putSerializable("item_xingzheng", (Serializable) mHomeJingQuList.get(position));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        SimpleDraweeView ftmq_img;//图片
        TextView ftmq_title;//标题
        TextView txt_content;//内容
    }
}
