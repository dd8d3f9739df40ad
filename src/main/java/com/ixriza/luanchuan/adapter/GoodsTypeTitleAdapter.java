/*
 * Shows category titles as RecyclerView tabs, each with a name, an optional count badge, and an
 * underline that appears when the item's selected flag is set. A tap first notifies the registered
 * listener, then sets the tapped item as the only selected one. The list can be replaced through
 * notifyDataChanged, which rebinds every row.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.GoodsTypeBean;

import java.util.List;

public class GoodsTypeTitleAdapter extends RecyclerView.Adapter<GoodsTypeTitleAdapter.ItemViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<GoodsTypeBean> goodsTypes;

    /**
     * Replaces the list reference and rebinds all rows, which is also what redraws the underline
     * after selection flags change.
     */
    public void notifyDataChanged(List<GoodsTypeBean> goodsTypes) {
        this.goodsTypes = goodsTypes;
        notifyDataSetChanged();
    }

    //构造函数，传入数据
    public GoodsTypeTitleAdapter(Context context, List<GoodsTypeBean> goodsTypes) {
        mContext = context;
        this.goodsTypes = goodsTypes;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_type, parent, false);
        ItemViewHolder vh = new ItemViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final GoodsTypeBean goodsType = goodsTypes.get(position);
        holder.tv_name.setText(goodsType.getName());
        // The count text is always set, but it is shown only when it is non-empty and not "0". For
        // example, "3" is visible, while "" or "0" hides the badge.
        holder.tv_num.setText(goodsType.getNum());
        if (TextUtils.isEmpty(goodsType.getNum()) || goodsType.getNum().equalsIgnoreCase("0")) {
            holder.tv_num.setVisibility(View.GONE);
        } else {
            holder.tv_num.setVisibility(View.VISIBLE);
        }
        if (goodsType.isSelected()) {
            holder.tv_line.setVisibility(View.VISIBLE);
        } else {
            holder.tv_line.setVisibility(View.GONE);
        }
        // The listener is called before the flags change, so during OnClick the old selection is
        // still in place. Afterwards exactly one item, at the captured position, has selected set
        // to true. This handler does not rebind rows, so the underline changes on screen only when
        // the rows are bound again.
        holder.rl_goodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.OnClick(position);
                }
                for(int i=0; i<goodsTypes.size();i++){
                    if(i==position ){
                        goodsTypes.get(i).setSelected(true);
                    } else {
                        goodsTypes.get(i).setSelected(false);
                    }
                }
                Log.e("ttt", "GoodsTypeTitleAdapter onBindViewHolder onClick :" + position );
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsTypes.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener ){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the position of the tapped category.
     */
    public interface OnItemClickListener {
        void OnClick(int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_line;
        TextView tv_num;
        RelativeLayout rl_goodsType;

        public ItemViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_line = (TextView) view.findViewById(R.id.tv_line);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            rl_goodsType = (RelativeLayout) view.findViewById(R.id.rl_goodsType);
        }
    }
}
