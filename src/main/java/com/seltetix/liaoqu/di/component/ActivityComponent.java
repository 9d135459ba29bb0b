/*
 * Per-screen Dagger component. It depends on AppComponent and adds ActivityModule, so an
 * activity's @Inject fields can be filled from the current Activity and from what AppComponent
 * exposes. Each inject method serves one concrete screen class. Dagger injects only the fields
 * visible from the declared parameter type, so a new screen with an injected presenter needs its
 * own method here.
 */
package com.seltetix.liaoqu.di.component;

import android.app.Activity;

import com.seltetix.liaoqu.di.module.ActivityModule;
import com.seltetix.liaoqu.di.scope.ActivityScope;
import com.seltetix.liaoqu.ui.funds.activity.RechargeActivity;
import com.seltetix.liaoqu.ui.funds.activity.RecordInfoActivity;
import com.seltetix.liaoqu.ui.funds.activity.RecordsActivity;
import com.seltetix.liaoqu.ui.funds.activity.WithdrawActivity;
import com.seltetix.liaoqu.ui.im.activity.AVChatActivity;
import com.seltetix.liaoqu.ui.main.activity.MainActivity;
import com.seltetix.liaoqu.ui.personal.activity.AlbumActivity;
import com.seltetix.liaoqu.ui.personal.activity.ModifyInfoActivity;
import com.seltetix.liaoqu.ui.personal.activity.MyRewardActivity;
import com.seltetix.liaoqu.ui.personal.activity.TransferActivity;
import com.seltetix.liaoqu.ui.relation.activity.BlacklistActivity;
import com.seltetix.liaoqu.ui.system.activity.FeedbackActivity;
import com.seltetix.liaoqu.ui.system.activity.SearchActivity;
import com.seltetix.liaoqu.ui.system.activity.ShareActivity;
import com.seltetix.liaoqu.ui.system.activity.WelcomeActivity;
import com.seltetix.liaoqu.ui.user.activity.CompereApplyActivity;
import com.seltetix.liaoqu.ui.user.activity.LoginActivity;
import com.seltetix.liaoqu.ui.user.activity.SettingActivity;
import com.seltetix.liaoqu.ui.user.activity.ShootVideoActivity;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.ui.relation.activity.FansActivity;
import com.seltetix.liaoqu.TestActivity;
import com.seltetix.liaoqu.ui.personal.activity.LabelActivity;
import com.seltetix.liaoqu.ui.trend.activity.AllTrendActivity;
import com.seltetix.liaoqu.ui.trend.activity.AwardTrendActivity;
import com.seltetix.liaoqu.ui.trend.activity.PublishTrendActivity;

import dagger.Component;

/**
 * The ActivityScope binding, the Activity from ActivityModule, is shared only within one component
 * instance, and BaseActivity builds a new instance on each getActivityComponent() call. Only
 * AppComponent's provision methods are reachable through the dependency, which here means only
 * RetrofitHelper.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Exposes the Activity to components that depend on this one.
     */
    Activity getActivity();

    void inject(MainActivity mainActivity);

    void inject(LoginActivity loginActivity);

    void inject(UserDetailActivity userDetailActivity);

    void inject(ModifyInfoActivity modifyInfoActivity);

    void inject(SettingActivity settingActivity);

    void inject(RechargeActivity rechargeActivity);

    void inject(ShareActivity shareActivity);

    void inject(MyRewardActivity myRewardActivity);

    void inject(WithdrawActivity withdrawActivity);

    void inject(BlacklistActivity blacklistActivity);

    void inject(AVChatActivity avChatActivity);

    void inject(AlbumActivity albumActivity);

    void inject(WelcomeActivity welcomeActivity);

    void inject(FeedbackActivity feedbackActivity);

    void inject(RecordsActivity recordsActivity);

    void inject(RecordInfoActivity recordInfoActivity);

    void inject(TransferActivity transferActivity);

    void inject(CompereApplyActivity compereApplyActivity);

    void inject(ShootVideoActivity shootVideoActivity);

    void inject(SearchActivity searchActivity);

    void inject(FansActivity fansActivity);

    /**
     * The parameter type must be the injected class itself. For a BaseActivity subclass, this call
     * also fills mPresenter through BaseActivity_MembersInjector.
     */
    void inject(TestActivity testActivity);

    void inject(LabelActivity labelActivity);

    void inject(AllTrendActivity allTrendActivity);

    void inject(AwardTrendActivity awardTrendActivity);

    void inject(PublishTrendActivity publishTrendActivity);
}
