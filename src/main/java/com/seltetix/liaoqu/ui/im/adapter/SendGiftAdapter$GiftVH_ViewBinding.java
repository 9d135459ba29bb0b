/*
 * Finds the picture, name and price views of a gift tile by id and stores them in the holder;
 * unbind nulls those three fields and drops the holder.
 */
package com.seltetix.liaoqu.ui.im.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class SendGiftAdapter$GiftVH_ViewBinding<T extends SendGiftAdapter.GiftVH> implements Unbinder {
  protected T target;

  public SendGiftAdapter$GiftVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pic = finder.findRequiredViewAsType(source, R.id.iv_gift_img, "field 'pic'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'name'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, because the first unbind leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.name = null;
    target.price = null;

    this.target = null;
  }
}
