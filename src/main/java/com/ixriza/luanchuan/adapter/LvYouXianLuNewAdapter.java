/*
 * Binds XianLuItemBean records to list_luyouxianlu_adapter rows in a RecyclerView. Each row shows
 * the first image, name, price and a short introduction. The list is fixed when the adapter is
 * built: there is no method to swap it, and no click handling.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.XianLuItemBean;
import com.ixriza.luanchuan.utils.ListUtils;

import java.util.List;

public class LvYouXianLuNewAdapter extends RecyclerView.Adapter<LvYouXianLuNewAdapter.ViewHolder> {

    private Context mContext;
    private List<XianLuItemBean> mAllBillList;

    public LvYouXianLuNewAdapter(Context mContext, List<XianLuItemBean> mAllBillList) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
        
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the layout's own size
        // parameters apply, while RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.list_luyouxianlu_adapter,parent,false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each holder is marked not recyclable, so a row view is not handed to another position.
        holder.setIsRecyclable(false);
        
      	// The image path is the base address plus the first entry that ListUtils.getStringToList
      	// yields from getImgUrlListToPhone.
      	holder.item_jingqu_img.setImageURI(Uri.parse("http://www.tourism-portal.example/dzsw/"+ListUtils.getStringToList(mAllBillList.get(position).getImgUrlListToPhone()).get(0)));
		holder.item_name_jingqu.setText(mAllBillList.get(position).getName());
		// The price is prefixed with a currency sign, so a price of 199 shows as "¥199".
		holder.lvyouxianlu_price.setText("¥"+mAllBillList.get(position).getPrice());
		holder.jianjie.setText(mAllBillList.get(position).getIntroduceToPhone());
    }

    @Override
    public int getItemCount() {
        return mAllBillList.size();
    }

    /**
     * Besides the image and name used by LvYouXianLuAdapter, this holder needs lvyouxianlu_price
     * and jianjie in the same layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView item_jingqu_img;
        TextView item_name_jingqu,lvyouxianlu_price,jianjie;
        public ViewHolder(View itemView) {
            super(itemView);
           
            item_jingqu_img = (SimpleDraweeView) itemView.findViewById(R.id.item_jingqu_img);
            item_name_jingqu = (TextView) itemView.findViewById(R.id.item_name_jingqu);
            lvyouxianlu_price = (TextView)itemView.findViewById(R.id.lvyouxianlu_price);
            jianjie = (TextView)itemView.findViewById(R.id.jianjie);
        }
    }

}
