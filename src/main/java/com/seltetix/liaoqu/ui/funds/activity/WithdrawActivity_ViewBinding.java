/*
 * Connects a WithdrawActivity's fields to its views through ButterKnife's Finder, routes clicks on
 * four of those views to the activity's onClick, and undoes all of it in unbind. The constructor
 * looks up each required view by resource id and casts it to the field's type. It also keeps the
 * four clickable views in its own fields so unbind can later remove their listeners. unbind works
 * once: after it, target is null and a second call throws IllegalStateException.
 */
package com.seltetix.liaoqu.ui.funds.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind; that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Holds the back button so unbind can detach its listener; the three view fields below do the
     * same for the other clickable views.
     */
    private View view2131755809;

    private View view2131755321;

    private View view2131755324;

    private View view2131755323;

    public WithdrawActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id; the description string names
        // the field and method in that error.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'btnBack' and method 'onClick'");
        // castView throws if the found view is not an ImageView, so the layout must use that type
        // for iv_back.
        target.btnBack = finder.castView(view, R.id.iv_back, "field 'btnBack'", ImageView.class);
        this.view2131755809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners forward to the same onClick, so the activity has to tell the
                // views apart from p0 itself.
                target.onClick(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // call and throws on a missing id or wrong type.
        target.pageTitle = finder.findRequiredViewAsType(source, R.id.tv_page_name, "field 'pageTitle'", TextView.class);
        target.name = finder.findRequiredViewAsType(source, R.id.et_withdraw_name, "field 'name'", EditText.class);
        target.account = finder.findRequiredViewAsType(source, R.id.et_withdraw_account, "field 'account'", EditText.class);
        target.money = finder.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'money'", EditText.class);
        target.code = finder.findRequiredViewAsType(source, R.id.et_withdraw_code, "field 'code'", EditText.class);
        target.overage = finder.findRequiredViewAsType(source, R.id.tv_withdraw_overage, "field 'overage'", TextView.class);
        target.flag = finder.findRequiredViewAsType(source, R.id.tv_withdraw_flag, "field 'flag'", TextView.class);
        // The view is kept as well as cast because unbind needs it to clear the listener.
        view = finder.findRequiredView(source, R.id.tv_withdraw_all, "field 'btnAll' and method 'onClick'");
        target.btnAll = finder.castView(view, R.id.tv_withdraw_all, "field 'btnAll'", TextView.class);
        this.view2131755321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_withdraw_submit, "field 'submit' and method 'onClick'");
        target.submit = finder.castView(view, R.id.tv_withdraw_submit, "field 'submit'", TextView.class);
        this.view2131755324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_withdraw_sms, "field 'getCode' and method 'onClick'");
        target.getCode = finder.castView(view, R.id.tv_withdraw_sms, "field 'getCode'", TextView.class);
        this.view2131755323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.btnBack = null;
        target.pageTitle = null;
        target.name = null;
        target.account = null;
        target.money = null;
        target.code = null;
        target.overage = null;
        target.flag = null;
        target.btnAll = null;
        target.submit = null;
        target.getCode = null;

        // Listener removal relies on the view references stored in the constructor, since the
        // target's fields were already nulled above.
        view2131755809.setOnClickListener(null);
        view2131755809 = null;
        view2131755321.setOnClickListener(null);
        view2131755321 = null;
        view2131755324.setOnClickListener(null);
        view2131755324 = null;
        view2131755323.setOnClickListener(null);
        view2131755323 = null;

        // Cleared last, so a second unbind fails at the null check instead of calling
        // setOnClickListener on nulled view fields.
        this.target = null;
    }
}
