/*
 * Copies six views of one fans row, an avatar and five texts, into the row's view holder and nulls
 * them all on unbind.
 */
package com.seltetix.liaoqu.ui.relation.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.wedgit.CornerImageView;

/**
 * Fills the row's avatar and texts; sets no listeners.
 */
public class FansAdapter$FansVH_ViewBinding<T extends FansAdapter.FansVH> implements Unbinder {
    protected T target;

    public FansAdapter$FansVH_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The avatar must be a CornerImageView from the app's own wedgit package, and a plain
        // ImageView under this id would make the typed lookup throw.
        target.avatar = finder.findRequiredViewAsType(source, R.id.iv_fans_avatar, "field 'avatar'", CornerImageView.class);
        // The five text lookups that follow each require a TextView under source, and the first
        // one that fails leaves the later fields unset.
        target.name = finder.findRequiredViewAsType(source, R.id.tv_fans_name, "field 'name'", TextView.class);
        target.age = finder.findRequiredViewAsType(source, R.id.tv_fans_age, "field 'age'", TextView.class);
        target.level = finder.findRequiredViewAsType(source, R.id.tv_fans_level, "field 'level'", TextView.class);
        target.status = finder.findRequiredViewAsType(source, R.id.tv_fans_status, "field 'status'", TextView.class);
        target.introduction = finder.findRequiredViewAsType(source, R.id.tv_fans_introduction, "field 'introduction'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing every holder field drops the holder's references to the row views.
        target.avatar = null;
        target.name = null;
        target.age = null;
        target.level = null;
        target.status = null;
        target.introduction = null;

        this.target = null;
    }
}
