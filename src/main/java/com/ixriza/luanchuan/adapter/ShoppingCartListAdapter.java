/*
 * Shows BillBean cart entries in a RecyclerView, each with merchant and shop names, an image, a
 * quantity, an amount and a checkbox. The checked state is stored on each bean, not on the views,
 * so a recycled row always shows its own bean's state after rebinding. Tapping a checkbox flips
 * that bean's flag, reports it through the OnCheckedListener and redraws all rows. selectAll sets
 * every bean's flag at once. The listener must be set through setOnCheckedListener before the
 * first tap, because the click handler calls it without a null check.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.BillBean;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartListAdapter  extends RecyclerView.Adapter<ShoppingCartListAdapter.ViewHolder>{
    private List<BillBean> mAllBillList;
    private Context mContext;
    private OnCheckedListener onCheckedListener;

    public ShoppingCartListAdapter(Context mContext, List<BillBean> mAllBillList) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
    }

    /**
     * Swaps the list reference and rebinds every row, so checkboxes then follow the new beans'
     * flags.
     */
    public void setDataChanged(List<BillBean> mAllBillList){
        this.mAllBillList = mAllBillList;
        notifyDataSetChanged();
    }

    private boolean isSelect;
    private List<String > mTempData = new ArrayList<>();
    /**
     * Sets the flag on every bean and redraws; no listener method is called, so any totals the
     * caller keeps must be updated by the caller. An empty list only triggers the redraw.
     */
    public void selectAll(boolean isSelectAll){
            for (BillBean itemBillname : mAllBillList){
                itemBillname.setChecked(isSelectAll);
            }
            notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root is not measured against the RecyclerView.
        View  itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_shopping_cart,null,false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_dianpu_name.setText(mAllBillList.get(position).getMerchantName());
        // The bean's image path is appended directly to the fixed base URL.
        holder.bill_product_icon.setImageURI(Uri.parse("http://www.tourapp.example/dzsw/"+mAllBillList.get(position).getImg()));
        holder.product_name.setText(mAllBillList.get(position).getShopName());
        // The quantity gets an "x" prefix, so 3 shows as "x3".
        holder.product_total_number.setText("x"+mAllBillList.get(position).getCommodityNum());
        holder.product_total_money.setText("¥"+mAllBillList.get(position).getMoney());
        // A click listener is used instead of a checked-change listener, so setting the checkbox
        // here on a recycled holder fires no callback.
        holder.is_check.setChecked(mAllBillList.get(position).isChecked());

        holder.is_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When unchecking, setOnUnCheckedListener runs first and then
                // setOnIsCheckedListener receives the bean with its flag already false. When
                // checking, only setOnIsCheckedListener runs, with the flag now true.
                if(mAllBillList.get(position).isChecked()){
                    mAllBillList.get(position).setChecked(false);
                    onCheckedListener.setOnUnCheckedListener();
                }else {
                    mAllBillList.get(position).setChecked(true);
                }
                onCheckedListener.setOnIsCheckedListener(mAllBillList.get(position));
                // A full redraw applies each bean's flag to its checkbox again, which keeps rows
                // in step after the flag changes.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAllBillList.size();
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener){
        this.onCheckedListener = onCheckedListener;
    }

    /**
     * setOnUnCheckedListener fires only when a box is cleared; setOnIsCheckedListener fires after
     * every tap with the updated bean.
     */
    public interface OnCheckedListener{
        void setOnUnCheckedListener();
        void setOnIsCheckedListener(BillBean bean);
    }

    /**
     * Holds one row's child views, looked up once when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView bill_product_icon;
        TextView product_name,tv_dianpu_name;
        TextView product_total_number;
        TextView product_total_money;
        RelativeLayout mine_recomment_heart_rela;
        CheckBox is_check;


        public ViewHolder(final View itemView) {
            super(itemView);
            tv_dianpu_name = (TextView) itemView.findViewById(R.id.tv_dianpu_name);
            bill_product_icon = (SimpleDraweeView) itemView.findViewById(R.id.bill_product_icon);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_total_number = (TextView) itemView.findViewById(R.id.product_total_number);
            product_total_money = (TextView) itemView.findViewById(R.id.product_total_money);
            mine_recomment_heart_rela = (RelativeLayout) itemView.findViewById(R.id.mine_recomment_heart_rela);
            is_check = (CheckBox) itemView.findViewById(R.id.is_check);
        }
    }
}
