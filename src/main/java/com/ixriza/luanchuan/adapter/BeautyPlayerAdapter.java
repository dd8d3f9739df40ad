/*
 * Fills a BaseAdapter-backed list with PlayerBean entries, showing each one's image, title and
 * getZhaiYao text, with one selected row drawn in green. positionA holds the selected index and
 * starts at the first row. Tapping a row stores its index, redraws the whole list so the highlight
 * moves, and then passes the tapped bean to the PlayerOnClickListener set through
 * setPlayerOnListener.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.PlayerBean;
import com.ixriza.luanchuan.utils.GlideUtils;

import java.util.List;

/**
 * 美丽乱川侧边栏适配器
 */

public class BeautyPlayerAdapter extends BaseAdapter{
    private Context mContext;
    private List<PlayerBean> mBils;
    /**
     * Index of the highlighted row. Its starting value of 0 highlights the first row before any
     * tap.
     */
    private  int positionA = 0;
    private PlayerOnClickListener playerOnClickListener;
    public BeautyPlayerAdapter(Context context, List<PlayerBean> data) {
        mContext = context;
        mBils = data;
    }
    @Override
    public int getCount() {
        return mBils.size();
    }

    @Override
    public Object getItem(int position) {
        return mBils.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Only a new row is inflated and has its views looked up. A recycled row gets its holder
        // back from the view's tag.
        if (convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_player_beauty, null, false);
            convertView.setTag(viewHolder);
            viewHolder.player_img = (SimpleDraweeView) convertView.findViewById(R.id.player_img);
            viewHolder.txt_player_name= (TextView) convertView.findViewById(R.id.txt_player_name);
            viewHolder.txt_player = (TextView) convertView.findViewById(R.id.txt_player);
            viewHolder.linear_layout= (LinearLayout) convertView.findViewById(R.id.linear_layout);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        GlideUtils.load(mContext,mBils.get(position).getImg_Url(),viewHolder.player_img);
        viewHolder.txt_player_name.setText(mBils.get(position).getTitle());
        viewHolder.txt_player.setText(mBils.get(position).getZhaiYao());
        // Both branches set the colours, so a recycled view never keeps the highlight of the row
        // it showed before.
        if (positionA==position){
            viewHolder.txt_player_name.setTextColor(mContext.getResources().getColor(R.color.home_tv_green));
            viewHolder.txt_player.setTextColor(mContext.getResources().getColor(R.color.home_tv_green));
        }else {
            viewHolder.txt_player_name.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.txt_player.setTextColor(mContext.getResources().getColor(R.color.app_text_color));
        }

        viewHolder.linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check only skips writing the same value again; the list is redrawn on every
                // tap.
                if (positionA!=position){
                    positionA=position;
                }
                notifyDataSetChanged();
                // setPlayerOnListener must be called before the first tap, or this call throws
                // NullPointerException.
                playerOnClickListener.setOnPlayerListener(mBils.get(position));

            }
        });
        return convertView;
    }
    static class ViewHolder{
        SimpleDraweeView player_img;
        TextView txt_player_name;
        LinearLayout linear_layout;
        TextView txt_player;
    }
    public void setPlayerOnListener(PlayerOnClickListener playerOnListener) {
        this.playerOnClickListener = playerOnListener;
    }
    public interface PlayerOnClickListener{
        public void setOnPlayerListener(PlayerBean playerBean);
    }
}
