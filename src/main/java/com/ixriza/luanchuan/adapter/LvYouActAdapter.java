/*
 * Drives a RecyclerView of XianLuItemBean items. Each row shows the first image, the name, the
 * price after a ¥ sign and the score followed by 分, while the sale-count and jianjie views are
 * hidden. Row taps go to an optional OnListItemCallBack along with the item and its position. The
 * two-argument constructor leaves that callback null, so taps on its rows do nothing.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.XianLuItemBean;
import com.ixriza.luanchuan.callback.OnListItemCallBack;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

public class LvYouActAdapter extends RecyclerView.Adapter<LvYouActAdapter.ViewHolder> {

    private Context mContext;
    private List<XianLuItemBean> mAllBillList;
    /**
     * Set only by the three-argument constructor. With no setter, it stays fixed for the adapter's
     * whole life.
     */
    private OnListItemCallBack onListItemCallBack;

    public LvYouActAdapter(Context mContext, List<XianLuItemBean> mAllBillList) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
    }

    public LvYouActAdapter(Context mContext, List<XianLuItemBean> mAllBillList,OnListItemCallBack onListItemCallBack) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
        this.onListItemCallBack=onListItemCallBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.list_luyouxianlu_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Marks the holder non-recyclable, so RecyclerView does not reuse it for another position
        // after it leaves the screen. Rows shown later get new holders from onCreateViewHolder.
        holder.setIsRecyclable(false);
        // Only the first entry of the list built from getImgUrlListToPhone is shown. If that list
        // is empty, get(0) throws IndexOutOfBoundsException.
        holder.item_jingqu_img.setImageURI(Uri.parse("http://www.tourguide.example/dzsw/" + ListUtils.getStringToList(mAllBillList.get(position).getImgUrlListToPhone()).get(0)));
        holder.item_name_jingqu.setText(mAllBillList.get(position).getName());
        // Price and score are joined as text, so a sale price of 128 shows "¥128" and a score of
        // 4.5 shows "4.5分".
        holder.lvyouxianlu_price.setText("¥"+mAllBillList.get(position).getSalePrice());
        // Hidden again on every bind, so both views stay hidden whichever row the holder shows.
        holder.tv_saleNum.setVisibility(View.GONE);
        holder.haopingdu.setText(mAllBillList.get(position).getScore()+"分");
        holder.jianjie.setVisibility(View.GONE);
        // The listener captures this bind's position and passes both the item at that index and
        // the index to the callback.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListItemCallBack!=null){
                    onListItemCallBack.onClick(mAllBillList.get(position),position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAllBillList.size();
    }

    /**
     * Looks up its child views once, when created. onBindViewHolder only fills or hides them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootView;
        SimpleDraweeView item_jingqu_img;
        TextView item_name_jingqu;
        TextView lvyouxianlu_price;
        TextView jianjie;
        TextView tv_saleNum;
        TextView haopingdu;
        public ViewHolder(View itemView) {
            super(itemView);
            rootView= (LinearLayout) itemView.findViewById(R.id.rootView);
            item_jingqu_img = (SimpleDraweeView) itemView.findViewById(R.id.item_jingqu_img);
            item_name_jingqu = (TextView) itemView.findViewById(R.id.item_name_jingqu);
            lvyouxianlu_price = (TextView) itemView.findViewById(R.id.lvyouxianlu_price);
            jianjie = (TextView) itemView.findViewById(R.id.jianjie);
            tv_saleNum = (TextView) itemView.findViewById(R.id.tv_saleNum);
            haopingdu = (TextView) itemView.findViewById(R.id.haopingdu);
        }
    }
}
