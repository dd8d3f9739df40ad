/*
 * Supplies the rows of an address list to a ListView-style widget from a shared list of
 * AddressBean. Each row shows the recipient, the phone and the full address, plus a
 * default-address checkbox that mirrors the bean's isSetCommon flag. Delete and edit taps go to
 * OnAddressDeleteCallBack. Row taps and default-address changes go to OnItemClickListener. Those
 * handlers call the listener directly, so setOnItemClickListener needs to run before rows can be
 * tapped.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.AddressBean;
import com.ixriza.luanchuan.callback.OnAddressDeleteCallBack;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference, not copied: changes the caller makes to this list show after
     * notifyDataSetChanged, and the default-address tap changes the caller's beans in place.
     */
    private List<AddressBean> mHomeJingQuList;
    private OnAddressDeleteCallBack mOnAddressDeleteCallBack;
    /**
     * Receives both the whole-row tap and the default-address selection.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public AddressListAdapter(Context mContext, List<AddressBean> mHomeJingQuList, OnAddressDeleteCallBack onAddressDeleteCallBack) {
        this.mContext = mContext;
        this.mHomeJingQuList = mHomeJingQuList;
        this.mOnAddressDeleteCallBack = onAddressDeleteCallBack;
    }

    @Override
    public int getCount() {
        return mHomeJingQuList.size();
    }

    @Override
    public Object getItem(int i) {
        return mHomeJingQuList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates and looks up the child views only for a new row; a recycled row reuses the
        // holder stored in its tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_address_list, null);
            holder = new ViewHolder();
            view.setTag(holder);
            holder.address_name = (TextView) view.findViewById(R.id.address_name);
            holder.address_phone = (TextView) view.findViewById(R.id.address_phone);
            holder.address_detail = (TextView) view.findViewById(R.id.address_detail);
            holder.addressi_delete = (LinearLayout) view.findViewById(R.id.addressi_delete);
            holder.add_item = (RelativeLayout) view.findViewById(R.id.add_item);
            holder.ll_address_nor = (LinearLayout) view.findViewById(R.id.ll_address_nor);
            holder.edit_address = (LinearLayout) view.findViewById(R.id.edit_address);
            holder.checkBox = (CheckBox) view.findViewById(R.id.address_ck);
            holder.txt_default = (TextView) view.findViewById(R.id.txt_default);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.ll_address_nor.setVisibility(View.VISIBLE);
        holder.address_name.setText("收货人：" + mHomeJingQuList.get(i).getAddresseeName());
        holder.address_phone.setText(mHomeJingQuList.get(i).getMobilePhone());
        // Location and details are joined with no separator after the "收货地址：" label, e.g. location
        // "CityA" and details "Road 5" show as "收货地址：CityARoad 5".
        holder.address_detail.setText("收货地址："+mHomeJingQuList.get(i).getLocation()+ mHomeJingQuList.get(i).getAddressDetails());


        // Listeners are set again on every bind so the captured index i matches the item now in
        // this row; "delete" is the action string passed to the callback.
        holder.addressi_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAddressDeleteCallBack.onClick(mHomeJingQuList.get(i), i, "delete");
            }
        });
        holder.edit_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAddressDeleteCallBack.onEditAddress(mHomeJingQuList.get(i), i);
            }
        });
        holder.add_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(mHomeJingQuList.get(i), i);
            }
        });
        // The bean's check flag is rewritten from isSetCommon on every bind, so any earlier check
        // value is replaced. The label colour also marks which row is the default.
        if (mHomeJingQuList.get(i).isSetCommon()) {
            mHomeJingQuList.get(i).setCheck(true);
            holder.txt_default.setTextColor(mContext.getResources().getColor(R.color.order_status_tv));
        } else {
            mHomeJingQuList.get(i).setCheck(false);
            holder.txt_default.setTextColor(mContext.getResources().getColor(R.color.app_text_color));
        }
        holder.txt_default.setText("默认地址");
        holder.checkBox.setChecked(mHomeJingQuList.get(i).isCheck());
        // The checkbox only displays the state; it changes only through a tap on the default area.
        holder.checkBox.setClickable(false);
        holder.ll_address_nor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses identity (==), so only the tapped bean is marked common even if another
                // bean is equal to it. For example, with three addresses and the second tapped,
                // the flags become false, true, false.
                for (AddressBean addressBean : mHomeJingQuList) {
                    if (addressBean == mHomeJingQuList.get(i)) {
                        addressBean.setSetCommon(true);
                    } else {
                        addressBean.setSetCommon(false);
                    }
                }
                onItemClickListener.defaultAddress(mHomeJingQuList.get(i));
                // Rebinds every row so each checkbox picks up the new flags.
                notifyDataSetChanged();
            }
        });

        return view;
    }
    public interface OnItemClickListener {
        /**
         * 设置默认地址。
         * */
        void defaultAddress(AddressBean item);
        void onItemClick(AddressBean item, int position);
    }

    /**
     * Caches the child-view lookups for one inflated row.
     */
    static class ViewHolder {
        TextView address_name;
        TextView address_phone;
        TextView address_detail;
        LinearLayout addressi_delete;
        RelativeLayout add_item;
        LinearLayout ll_address_nor;
        LinearLayout edit_address;
        TextView txt_default;
        CheckBox checkBox;
    }
}
