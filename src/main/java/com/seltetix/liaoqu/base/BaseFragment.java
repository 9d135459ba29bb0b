/*
 * Shared lifecycle for fragments with a presenter. onAttach stores the host, and onCreateView
 * inflates the layout and runs injection. onViewCreated attaches the presenter, binds the views,
 * then calls initEventAndData() and initData(). Views are unbound in onDestroyView, but the
 * presenter is detached only in onDestroy, so it stays attached for a while after the view is
 * gone.
 */
package com.seltetix.liaoqu.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.di.component.DaggerFragmentComponent;
import com.seltetix.liaoqu.di.component.FragmentComponent;
import com.seltetix.liaoqu.di.module.FragmentModule;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the fragments with a presenter: inflates the layout, injects the presenter, binds the
 * views and hands over to initEventAndData().
 */
public abstract class BaseFragment<T extends BasePresenter> extends SupportFragment implements BaseView {

    @Inject
    protected T mPresenter;
    protected View mView;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        // Injection runs each time the view is created, so a fragment coming back from the back
        // stack has mPresenter injected again.
        initInject();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before ButterKnife.bind, so the bound view fields are still
        // unset while attachView runs.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        mUnBinder = ButterKnife.bind(this, view);
        initEventAndData();
        initData();
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract void initInject();

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    /** Runs right after initEventAndData(), for fragments that set up their views and load their data in two steps. */
    protected void initData() {
    }
}
