/*
 * Feeds a ListView with one row per HouseTypeBean. Each row is inflated once and then reused
 * through a ViewHolder kept in the view's tag. Each getView call fills the picture, price, name,
 * service and room-type text from the bean at that position, and it hides the row's tui text. Taps
 * on three controls go to two optional callbacks set by the host: booking and price list go to
 * HotelListener, and the cart button goes to IAdd2ShopCart. A tap does nothing while its callback
 * is null. The merchant and stay-date fields are only stored by their setters here.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.HouseTypeBean;
import com.ixriza.luanchuan.listen.IAdd2ShopCart;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.PopUtils;

import java.util.List;

public class HouseTypeBookingAdapter extends BaseAdapter{

    /**
     * Held by reference, not copied, so getCount, getItem, getView and the cart handler read
     * whatever the caller's list holds at the moment they run.
     */
    private List<HouseTypeBean> mList;
    private Context mContext;
    /**
     * Null until setHotelListener is called. The booking and price-list handlers read this field
     * at tap time, so a listener set after rows are drawn still receives their taps.
     */
    private HotelListener hotelListener;
    /**
     * Follows the same null-until-set rule as hotelListener, but for the add-to-cart button.
     */
    private IAdd2ShopCart iAdd2ShopCart;
    //下面的是预定酒店需要的字段
    private String companyId="";//商户ID
    private String companyName="";//商户名称
    /**
     * The stay dates start null, while the merchant id and name start as empty strings.
     */
    private String checkHotel;//入住时间
    private String leaveHotel;//离店时间

    public HouseTypeBookingAdapter(Context mContext, List<HouseTypeBean> mList){
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setIAdd2ShopCart(IAdd2ShopCart iAdd2ShopCart){
        this.iAdd2ShopCart=iAdd2ShopCart;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCheckHotel(String checkHotel) {
        this.checkHotel = checkHotel;
    }

    public void setLeaveHotel(String leaveHotel) {
        this.leaveHotel = leaveHotel;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position is the id, so an item's id changes when items before it are inserted or
        // removed.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a fresh row pays for inflation and the findViewById lookups. A recycled row gets
        // its holder back from the tag set just below.
        if (null == convertView){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_fangxing, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.product_icon = (SimpleDraweeView) convertView.findViewById(R.id.product_icon);
            viewHolder.tv_cost = (TextView) convertView.findViewById(R.id.tv_cost);
            viewHolder.tv_qi = (TextView) convertView.findViewById(R.id.tv_qi);
            viewHolder.btn_add2ShopCart = (Button) convertView.findViewById(R.id.btn_add2ShopCart);
            viewHolder.btn_booking = (Button)convertView.findViewById(R.id.btn_booking);
            viewHolder.ll_right = (LinearLayout)convertView.findViewById(R.id.ll_right);
            viewHolder.tv_product_name = (TextView)convertView.findViewById(R.id.tv_product_name);
            viewHolder.tv_produc_service = (TextView)convertView.findViewById(R.id.tv_produc_service);
            viewHolder.tv_product_dizhi = (TextView)convertView.findViewById(R.id.tv_product_dizhi);
            viewHolder.tv_product_tui = (TextView)convertView.findViewById(R.id.tv_product_tui);
            viewHolder.tv_priceList = (TextView)convertView.findViewById(R.id.tv_priceList);
            viewHolder.order_detial_layout = (RelativeLayout)convertView.findViewById(R.id.order_detial_layout);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //以下是赋值的操作
        final HouseTypeBean houseTypeBean = mList.get(i);
        //图片
        viewHolder.product_icon.setImageURI(Uri.parse("http://www.tourguide.example/dzsw/" + PopUtils.getImagePathFromStr(houseTypeBean.getImgUrlList())));
        //价格
        AdapterUtils.setMString(viewHolder.tv_cost,houseTypeBean.getRoomSalePrice());
        //产品名称
        AdapterUtils.setString(viewHolder.tv_product_name, houseTypeBean.getRoomName());
        //产品内容
        AdapterUtils.setString(viewHolder.tv_produc_service, houseTypeBean.getService());
        //拓展信息/一般作为地址
        AdapterUtils.setString(viewHolder.tv_product_dizhi, houseTypeBean.getRoomType());
        //退信息(隐藏)
        viewHolder.tv_product_tui.setVisibility(View.GONE);

        //------------------------------------------------------------
        viewHolder.btn_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check runs at tap time, so a row drawn before the listener was set
                // still reports its booking once a listener exists.
                if (hotelListener != null){
                    hotelListener.setHotelInfo(houseTypeBean);
                }
            }
        });
        // Listeners are replaced on every getView call, so a recycled row's controls act on the
        // item it shows now, not the one it showed before.
        viewHolder.btn_add2ShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iAdd2ShopCart != null){
                    // Looks the item up in the list at tap time by the captured index. The booking
                    // and price-list handlers instead use the bean captured when the row was
                    // bound.
                    iAdd2ShopCart.add2ShopCart(mList.get(i));
                }
            }
        });
        viewHolder.tv_priceList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hotelListener != null){
                    // Hands over the row's bean so the host can fetch or show prices for that room
                    // type.
                    hotelListener.getPriceList(houseTypeBean);
                }
            }
        });
        return convertView;
    }
    /**
     * Caches the child views of one inflated row, so rebinding a recycled row needs no
     * findViewById calls.
     */
    static class ViewHolder{
        public SimpleDraweeView product_icon;
        public TextView tv_cost;
        public TextView tv_qi;
        public LinearLayout ll_right;
        public TextView tv_produc_service;
        public TextView tv_product_dizhi;
        public TextView tv_product_tui;
        public TextView tv_product_name;
        public Button btn_add2ShopCart;
        public Button btn_booking;
        public RelativeLayout order_detial_layout ;
        private TextView tv_priceList;
    }
    /**
     * Implemented by the host screen. setHotelInfo is called from the booking button and
     * getPriceList from the price-list text, each with the bean bound to that row.
     */
    public interface HotelListener{
        public void setHotelInfo(HouseTypeBean houseTypeBean);
        public void getPriceList(HouseTypeBean houseTypeBean);
    }

    /**
     * Can be called at any time, because the click handlers read the field only when a tap
     * happens.
     */
    public void setHotelListener(HotelListener hotelListener) {
        this.hotelListener = hotelListener;
    }
}
