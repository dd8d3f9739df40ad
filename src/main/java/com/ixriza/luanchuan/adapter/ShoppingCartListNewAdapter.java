/*
 * Shows a two-level cart. Each RecyclerView row is one ShopCartListBean (a company), and its
 * nested ListView lists that company's ProductListBean entries through a new ShopCartInnerAdapter
 * created on each bind. The company checkbox only displays the bean's flag. Taps on ll_check are
 * reported to the OnCheckedListener, which is left to change flags and ask for a redraw. selectAll
 * sets the company flag and every product flag. An innerActionDo set on this adapter is passed to
 * each inner adapter when its row is bound.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.ShopCartListBean;
import com.ixriza.luanchuan.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartListNewAdapter extends RecyclerView.Adapter<ShoppingCartListNewAdapter.ViewHolder> {
    private List<ShopCartListBean> mAllBillList;
    private Context mContext;
    private OnCheckedListener onCheckedListener;

    public ShoppingCartListNewAdapter(Context mContext, List<ShopCartListBean> mAllBillList) {
        this.mContext = mContext;
        this.mAllBillList = mAllBillList;
    }

    public void setDataChanged(List<ShopCartListBean> mAllBillList) {
        this.mAllBillList = mAllBillList;
        notifyDataSetChanged();
    }

    private boolean isSelect;
    private List<String> mTempData = new ArrayList<>();

    /**
     * Both levels get the same value so company and product flags agree. getProductList must be
     * non-null for every company, because the inner loop runs over it directly.
     */
    public void selectAll(boolean isSelectAll) {
        for (ShopCartListBean itemBillname : mAllBillList) {
            itemBillname.setChecked(isSelectAll);
            for (ShopCartListBean.ProductListBean childdBean : itemBillname.getProductList()) {
                childdBean.setChecked(isSelectAll);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflated with no parent, so the row's root is not measured against the RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_shopping_cart_new, null, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The arrow is hidden in every company row.
        holder.more_menu_money_arrow.setVisibility(View.GONE);
        holder.tv_dianpu_name.setText(mAllBillList.get(position).getCompanyName());
        // Making the box non-clickable stops it from toggling itself. Its state then comes only
        // from the bean, and ll_check is the only tap target.
        holder.is_check.setClickable(false);
        if (mAllBillList.get(position).isChecked()) {
            holder.is_check.setChecked(true);
        } else {
            holder.is_check.setChecked(false);
        }
        holder.ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener is set, and this adapter never changes the
                // company flag itself; the listener has to do that and rebind.
                if (onCheckedListener != null) {
                    onCheckedListener.setOnIsCheckedListener(position, mAllBillList.get(position));
                }

            }
        });
        // inner list of this shop's products, sized to show all rows
        ShopCartInnerAdapter innerAdapter = new ShopCartInnerAdapter(mContext, mAllBillList.get(position).getProductList());
        // Tells the inner adapter which company row it belongs to, using the same position the
        // outer listener receives.
        innerAdapter.setParentPos(position);
        // The action hook is read at bind time, so setting it after rows are shown affects them
        // only when they are bound again.
        if (innerActionDo != null) {
            innerAdapter.setInnerActionDo(innerActionDo);
        }
        holder.lv_innner.setAdapter(innerAdapter);
        // Runs after setAdapter, so it works on this company's new inner adapter and not the one
        // the recycled holder had before.
        ListViewUtils.getTotalHeightofListView(holder.lv_innner);
    }

    @Override
    public int getItemCount() {
        return mAllBillList.size();
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    /**
     * Gets the tapped company's position and bean. The implementation decides the new checked
     * state.
     */
    public interface OnCheckedListener {
        void setOnIsCheckedListener(int position, ShopCartListBean shopCartListBean);
    }

    /**
     * Holds one company row's views, including the nested ListView that each bind fills.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_dianpu_name;
        RelativeLayout mine_recomment_heart_rela;
        ImageView more_menu_money_arrow;
        LinearLayout ll_check;
        CheckBox is_check;
        ListView lv_innner;


        public ViewHolder(final View itemView) {
            super(itemView);
            ll_check = (LinearLayout) itemView.findViewById(R.id.ll_check);
            is_check = (CheckBox) itemView.findViewById(R.id.is_check);
            more_menu_money_arrow = (ImageView) itemView.findViewById(R.id.more_menu_money_arrow);
            lv_innner = (ListView) itemView.findViewById(R.id.lv_innner);
            tv_dianpu_name = (TextView) itemView.findViewById(R.id.tv_dianpu_name);
            mine_recomment_heart_rela = (RelativeLayout) itemView.findViewById(R.id.mine_recomment_heart_rela);
        }
    }

    /**
     * Null until setInnerActionDo is called; while null, inner adapters are built without it.
     */
    private ShopCartInnerAdapter.InnerActionDo innerActionDo;

    public void setInnerActionDo(ShopCartInnerAdapter.InnerActionDo innerActionDo) {
        this.innerActionDo = innerActionDo;
    }
}
