/*
 * Binds three views of a TestActivity into its fields when constructed and sets them back to null
 * on unbind, which may run only once.
 */
package com.seltetix.liaoqu;

import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Fills the title, the toolbar and the camera view holder; sets no listeners.
 */
public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup searches source, the activity or view passed in. It throws at once if the id is
     * missing or the view has another type, and the quoted field name goes into that error
     * message.
     */
    public TestActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCameraView = finder.findRequiredViewAsType(source, R.id.test_camera_view, "field 'mCameraView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTitle = null;
        target.mToolbar = null;
        target.mCameraView = null;

        this.target = null;
    }
}
