/*
 * Renders a list of gift entries as fixed-size cells in a RecyclerView, each showing the gift's
 * name, price, count and an icon. The caller's list is kept by reference, so getItemCount and
 * onBindViewHolder read whatever it holds at the time. Each bind picks a bundled icon from the
 * gift id and loads it through Glide.
 */
package com.seltetix.liaoqu.ui.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.model.bean.im.GiftBean;
import com.seltetix.liaoqu.util.DensityUtil;
import com.netease.nim.uikit.support.glide.GlideApp;

import java.util.List;

public class CompereGiftAdapter extends RecyclerView.Adapter<CompereGiftAdapter.ViewHolder>{

    private Context context;
    private List<GiftBean> gifts;

    public CompereGiftAdapter(Context context, List<GiftBean> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so it gets layout params
        // that suit the parent but is not added to it twice.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_compere_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every bound cell is set to 40 by 80 dp, replacing the size the inflated layout declared.
        // The params are LinearLayout's whatever layout manager the RecyclerView uses.
        holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(40.0F), DensityUtil.dp2px(80.0F)));
        GiftBean bean = gifts.get(position);
        holder.name.setText(bean.getName());
        holder.price.setText(bean.getPrice());
        // The count gets an "x" prefix, so a count of 3 reads "x3".
        holder.number.setText("x" + bean.getNumber());
        // Ids "1" to "6" each select one bundled icon, and any other id falls back to the same
        // icon as "1". Each load is sized to 100 pixels square and skips Glide's fade-in
        // animation.
        switch(bean.getGiftId()) {
            case "1":
                GlideApp.with(context).load(R.mipmap.ic_gift_lolipop).override(100).dontAnimate().into(holder.img);
                break;
            case "2":
                GlideApp.with(context).load(R.mipmap.ic_gift_rose).override(100).dontAnimate().into(holder.img);
                break;
            case "3":
                GlideApp.with(context).load(R.mipmap.ic_gift_kiss).override(100).dontAnimate().into(holder.img);
                break;
            case "4":
                GlideApp.with(context).load(R.mipmap.ic_gift_driver).override(100).dontAnimate().into(holder.img);
                break;
            case "5":
                GlideApp.with(context).load(R.mipmap.ic_gift_ring).override(100).dontAnimate().into(holder.img);
                break;
            case "6":
                GlideApp.with(context).load(R.mipmap.ic_gift_love).override(100).dontAnimate().into(holder.img);
                break;
            default:
                GlideApp.with(context).load(R.mipmap.ic_gift_lolipop).override(100).dontAnimate().into(holder.img);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_compere_gift_img)
        ImageView img;
        @BindView(R.id.tv_compere_gift_name)
        TextView name;
        @BindView(R.id.tv_compere_gift_price)
        TextView price;
        @BindView(R.id.tv_compere_gift_number)
        TextView number;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

}
