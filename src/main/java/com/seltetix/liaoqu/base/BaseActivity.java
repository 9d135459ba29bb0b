/*
 * Shared start-up order for screens with a presenter: layout, view binding, presenter injection,
 * attach, then the subclass's own setup. On destroy the presenter is detached before the views are
 * unbound.
 */
package com.seltetix.liaoqu.base;

import android.app.Activity;
import android.os.Bundle;

import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.di.component.ActivityComponent;
import com.seltetix.liaoqu.di.component.DaggerActivityComponent;
import com.seltetix.liaoqu.di.module.ActivityModule;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the screens with a presenter: sets the layout, binds the views, injects the presenter
 * and attaches the screen to it, then hands over to initEventAndData().
 */
public abstract class BaseActivity<T extends BasePresenter> extends SupportActivity implements BaseView {

    @Inject
    protected T mPresenter;
    protected Activity mContext;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        // A subclass fills mPresenter in initInject(), so this must run before attachView. If the
        // subclass leaves the field null, the screen runs without a presenter.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
    }

    /**
     * Builds a new component on each call. It needs App.onCreate() to have built the app component
     * first, or the dependency passed in is null.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnBinder.unbind();
    }

    protected abstract void initInject();

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
