/*
 * Binds a list of SellFoodItemBean dishes into RecyclerView cells. onCreateViewHolder inflates one
 * cell layout, and ItemViewHolder looks up its four views once. onBindViewHolder then fills those
 * views from the dish at that position. The list is held by reference, so the caller changes it
 * and notifies the adapter for the grid to follow.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.SellFoodItemBean;
import com.ixriza.luanchuan.utils.PopUtils;

import java.util.List;

/**
 * 菜品推荐：a restaurant's recommended dishes as grid cells with the first picture, the name, the
 * sale price and the struck-through former price. Cells have no click action.
 */
public class RecommendedDishesAdapter extends RecyclerView.Adapter<RecommendedDishesAdapter.ItemViewHolder> {

    private Context mContext;
    private List<SellFoodItemBean> mList;

    public RecommendedDishesAdapter(Context context, List<SellFoodItemBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the cell the RecyclerView's layout
        // params but leaves the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommended_dishes, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        SellFoodItemBean item = mList.get(position);
        // The first relative path of the picture list, joined to the site's picture base.
        holder.dish_img.setImageURI("http://www.tour-service.example/dzsw/" + PopUtils.getImagePathFromStr(item.getImgUrlList()));
        holder.dish_name.setText(item.getSignFoodName());
        // Both prices are shown as the ¥ sign followed by the getter's value as text, with no
        // number formatting.
        holder.dish_price_new.setText("\u00a5" + item.getSignFoodSalePrice());
        holder.dish_price_old.setText("\u00a5" + item.getSignFoodPrice());
        // Applied on every bind, so a reused holder always keeps the strike-through on the former
        // price.
        holder.dish_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return mList == null ? 0 : mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView dish_img;
        TextView dish_name;
        TextView dish_price_new;
        TextView dish_price_old;

        public ItemViewHolder(View view) {
            super(view);
            dish_img = (SimpleDraweeView) view.findViewById(R.id.dish_img);
            dish_name = (TextView) view.findViewById(R.id.dish_name);
            dish_price_new = (TextView) view.findViewById(R.id.dish_price_new);
            dish_price_old = (TextView) view.findViewById(R.id.dish_price_old);
        }
    }
}
