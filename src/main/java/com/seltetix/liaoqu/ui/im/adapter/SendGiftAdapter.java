/*
 * Shows GiftBean entries as square tiles and keeps one gift selected, drawing a highlight behind
 * each checked gift. selectedPosition and each gift's checked flag are shared state: the
 * constructor takes the index from the checked gift, and a tap unchecks the old entry, checks the
 * new one, refreshes both rows and then calls the item-click and gift-selected listeners. Tile
 * size is worked out from the screen width on every bind, and an optional colour resource
 * overrides the name and price text.
 */
package com.seltetix.liaoqu.ui.im.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.model.bean.im.GiftBean;
import com.seltetix.liaoqu.util.DensityUtil;

import java.util.List;

public class SendGiftAdapter extends RecyclerView.Adapter<SendGiftAdapter.GiftVH> {

    private Context mContext;
    private List<GiftBean> mData;
    private LayoutInflater mInflater;
    /**
     * Index of the gift treated as selected; it stays 0 if no gift is checked, so the first tap
     * unchecks entry 0 before checking the tapped one.
     */
    private int selectedPosition = 0;
    private OnItemClickListener onItemClickListener;
    private OnGiftSelectedListener onGiftSelectedListener;
    /** Colour resource of the names and prices; 0 keeps the layout's. */
    private int textColor;

    public SendGiftAdapter(Context context, List<GiftBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);
        // The scan does not stop at a match, so when several gifts are checked the last one wins,
        // e.g. checked entries at 1 and 4 give 4.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isChecked()) {
                selectedPosition = i;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnGiftSelectedListener(OnGiftSelectedListener onGiftSelectedListener) {
        this.onGiftSelectedListener = onGiftSelectedListener;
    }

    public void setTextColor(int colorRes) {
        textColor = colorRes;
    }

    /**
     * Returns the index last tapped, or the one found checked at construction.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public GiftVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftVH(mInflater.inflate(R.layout.item_send_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(GiftVH holder, final int position) {
        // Three tiles share the screen width less 112 dp; if dp2px gives 336 for it, a 1080 px
        // width yields (1080 - 336) / 3 = 248 px per side, integer division dropping any
        // remainder.
        int size = (App.SCREEN_WIDTH - DensityUtil.dp2px(mContext, 112.0F)) / 3;
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // The picture is two thirds of the tile, 248 * 2 / 3 = 165 px; LinearLayout params fit
        // only when the image sits inside a LinearLayout.
        holder.pic.setLayoutParams(new LinearLayout.LayoutParams(size * 2 / 3, size * 2 / 3));

        GiftBean gift = mData.get(position);
        // Both branches set a background because holders are recycled; without the transparent one
        // a reused tile would keep an old highlight.
        if (gift.isChecked()) {
            holder.itemView.setBackgroundResource(R.drawable.bg_shape_send_gift);
        } else {
            holder.itemView.setBackgroundResource(android.R.color.transparent);
        }
        // Ids "1" to "6" each pick a bundled image, and any other id falls back to the same image
        // as "1"; a null id would make the string switch throw.
        switch (gift.getGiftId()) {
            case "1":
                Glide.with(mContext).load(R.mipmap.gift_rose).into(holder.pic);
                break;
            case "2":
                Glide.with(mContext).load(R.mipmap.gift_chocolate).into(holder.pic);
                break;
            case "3":
                Glide.with(mContext).load(R.mipmap.gift_heart).into(holder.pic);
                break;
            case "4":
                Glide.with(mContext).load(R.mipmap.gift_kiss).into(holder.pic);
                break;
            case "5":
                Glide.with(mContext).load(R.mipmap.gift_chocolates).into(holder.pic);
                break;
            case "6":
                Glide.with(mContext).load(R.mipmap.gift_love).into(holder.pic);
                break;
            default:
                Glide.with(mContext).load(R.mipmap.gift_rose).into(holder.pic);
                break;
        }
        holder.name.setText(gift.getName());
        holder.price.setText(gift.getPrice());
        // Colour is applied only when one is set; with 0 the layout's colours stay, and once a
        // non-zero colour is set every later bind uses it.
        if (textColor != 0) {
            holder.name.setTextColor(ContextCompat.getColor(mContext, textColor));
            holder.price.setTextColor(ContextCompat.getColor(mContext, textColor));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the gift that is already selected and checked does nothing, and the
                // listeners are not called; the gift tracked at first but not checked can be picked.
                // Both the old and the new row are refreshed so only the new one draws the highlight.
                if (selectedPosition != position || !gift.isChecked()) {
                    // The old entry is unchecked and refreshed before selectedPosition moves, so
                    // its redraw loses the highlight; the new entry is then checked and refreshed.
                    mData.get(selectedPosition).setChecked(false);
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    mData.get(selectedPosition).setChecked(true);
                    notifyItemChanged(selectedPosition);
                    // Listeners run after the state change, so getSelectedPosition already returns
                    // the new index inside them.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                    if (onGiftSelectedListener != null) {
                        onGiftSelectedListener.setAwardEnabled(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * item点击回调
     */
    public interface OnItemClickListener {
        /**
         * item点击
         *
         * @param position
         */
        void onItemClick(int position);
    }

    /**
     * A gift was picked (the award screen enables its button).
     */
    public interface OnGiftSelectedListener {
        void setAwardEnabled(int position);
    }

    /**
     * Holds the tile's picture, name and price views, bound by ButterKnife from itemView in the
     * constructor.
     */
    class GiftVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gift_img)
        ImageView pic;
        @BindView(R.id.tv_gift_name)
        TextView name;
        @BindView(R.id.tv_gift_price)
        TextView price;

        public GiftVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
