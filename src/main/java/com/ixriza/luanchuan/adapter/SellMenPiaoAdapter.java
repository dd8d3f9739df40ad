/*
 * Lists SellMenPiaoBean tickets, each row showing the ticket name, the sale price, and the ticket
 * price drawn struck through, with the buy-count view hidden. Each row has two buttons that pass
 * that row's bean to the IAdd2ShopCart callback: one calls goYuDing, the other add2ShopCart. If
 * setIAdd2ShopCart was never called, both buttons do nothing. Recycled rows are rebound through a
 * ViewHolder kept in the view's tag.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.SellMenPiaoBean;
import com.ixriza.luanchuan.listen.IAdd2ShopCart;

import java.util.List;

/**
 * 门票adapter
 */

public class SellMenPiaoAdapter extends BaseAdapter {
    private Context mContext;
    private List<SellMenPiaoBean> mHomeJingQuList;
    /**
     * Stays null until setIAdd2ShopCart is called, and both click handlers check it before use.
     */
    private IAdd2ShopCart iAdd2ShopCart;
    private String companyId = "";
    private String companyName = "";

    public SellMenPiaoAdapter(Context context, List<SellMenPiaoBean> mHomeJingQuList) {
        mContext = context;
        this.mHomeJingQuList = mHomeJingQuList;
    }

    public void setIAdd2ShopCart(IAdd2ShopCart iAdd2ShopCart) {
        this.iAdd2ShopCart = iAdd2ShopCart;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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
        ViewHolder holder = null;
        // A new row is inflated only when nothing is recycled. Its six views are looked up once
        // and cached in the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_sell_piao, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.btn_add2ShopCart = (Button) convertView.findViewById(R.id.btn_add2ShopCart);
            holder.btn_yuding = (Button) convertView.findViewById(R.id.btn_yuding);
            holder.price_2 = (TextView) convertView.findViewById(R.id.price_2);
            holder.tv_buyNum = (TextView) convertView.findViewById(R.id.tv_buyNum);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(mHomeJingQuList.get(position).getTicketName());
        holder.price.setText("\u00a5" + mHomeJingQuList.get(position).getSalePrice());
        holder.price_2.setText("\u00a5" + mHomeJingQuList.get(position).getTicketPrice());
        // This flag is set on every bind, so a recycled row always ends up with a struck-through
        // original price.
        holder.price_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The count view is hidden on every bind, so this list never shows it, whatever state the
        // recycled row had.
        holder.tv_buyNum.setVisibility(View.GONE);

        // The listeners are rebuilt on each bind and capture the final position. A tap forwards
        // whichever bean sits at that index in the list at click time.
        holder.btn_yuding.setOnClickListener(new View.OnClickListener() {//预订点击事件
            @Override
            public void onClick(View view) {
                if (iAdd2ShopCart != null)
                    iAdd2ShopCart.goYuDing(mHomeJingQuList.get(position));
            }
        });
        holder.btn_add2ShopCart.setOnClickListener(new View.OnClickListener() {//添加到购物车点击事件
            @Override
            public void onClick(View view) {
                if (iAdd2ShopCart != null)
                    iAdd2ShopCart.add2ShopCart(mHomeJingQuList.get(position));

            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView price;
        Button btn_add2ShopCart;
        Button btn_yuding;
        TextView price_2;
        TextView tv_buyNum;

    }
}
