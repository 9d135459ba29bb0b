/*
 * Wires each screen to its presenter. For every activity type it keeps three things: a presenter
 * provider, an injector for the members declared on BaseActivity, and an activity-level injector
 * that delegates to that BaseActivity injector. All presenter providers draw on one shared
 * RetrofitHelper provider, which asks the app component each time, and a separate scoped provider
 * hands out the Activity from ActivityModule. Callers must go through Builder and set both
 * ActivityModule and AppComponent before build. The constructor then fills every field in two
 * passes, before any inject or getActivity call can run.
 */
package com.seltetix.liaoqu.di.component;

import android.app.Activity;

import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.base.BaseActivity_MembersInjector;
import com.seltetix.liaoqu.di.module.ActivityModule;
import com.seltetix.liaoqu.di.module.ActivityModule_ProvideActivityFactory;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.presenter.AVChatPresenter;
import com.seltetix.liaoqu.presenter.AVChatPresenter_Factory;
import com.seltetix.liaoqu.presenter.AlbumPresenter;
import com.seltetix.liaoqu.presenter.AlbumPresenter_Factory;
import com.seltetix.liaoqu.presenter.BlacklistPresenter;
import com.seltetix.liaoqu.presenter.BlacklistPresenter_Factory;
import com.seltetix.liaoqu.presenter.CompereApplyPresenter;
import com.seltetix.liaoqu.presenter.CompereApplyPresenter_Factory;
import com.seltetix.liaoqu.presenter.FeedbackPresenter;
import com.seltetix.liaoqu.presenter.FeedbackPresenter_Factory;
import com.seltetix.liaoqu.presenter.LoginPresenter;
import com.seltetix.liaoqu.presenter.LoginPresenter_Factory;
import com.seltetix.liaoqu.presenter.MainPresenter;
import com.seltetix.liaoqu.presenter.MainPresenter_Factory;
import com.seltetix.liaoqu.presenter.ModifyInfoPresenter;
import com.seltetix.liaoqu.presenter.ModifyInfoPresenter_Factory;
import com.seltetix.liaoqu.presenter.MyRewardPresenter;
import com.seltetix.liaoqu.presenter.MyRewardPresenter_Factory;
import com.seltetix.liaoqu.presenter.RechargePresenter;
import com.seltetix.liaoqu.presenter.RechargePresenter_Factory;
import com.seltetix.liaoqu.presenter.RecordInfoPresenter;
import com.seltetix.liaoqu.presenter.RecordInfoPresenter_Factory;
import com.seltetix.liaoqu.presenter.RecordPresenter;
import com.seltetix.liaoqu.presenter.RecordPresenter_Factory;
import com.seltetix.liaoqu.presenter.SearchPresenter;
import com.seltetix.liaoqu.presenter.SearchPresenter_Factory;
import com.seltetix.liaoqu.presenter.SettingPresenter;
import com.seltetix.liaoqu.presenter.SettingPresenter_Factory;
import com.seltetix.liaoqu.presenter.SharePresenter;
import com.seltetix.liaoqu.presenter.SharePresenter_Factory;
import com.seltetix.liaoqu.presenter.ShootVideoPresenter;
import com.seltetix.liaoqu.presenter.ShootVideoPresenter_Factory;
import com.seltetix.liaoqu.presenter.TransferPresenter;
import com.seltetix.liaoqu.presenter.TransferPresenter_Factory;
import com.seltetix.liaoqu.presenter.UserDetailPresenter;
import com.seltetix.liaoqu.presenter.UserDetailPresenter_Factory;
import com.seltetix.liaoqu.presenter.WelcomePresenter;
import com.seltetix.liaoqu.presenter.WelcomePresenter_Factory;
import com.seltetix.liaoqu.presenter.WithdrawPresenter;
import com.seltetix.liaoqu.presenter.WithdrawPresenter_Factory;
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
import com.seltetix.liaoqu.presenter.FansPresenter;
import com.seltetix.liaoqu.presenter.FansPresenter_Factory;
import com.seltetix.liaoqu.TestActivity;
import com.seltetix.liaoqu.presenter.TestPresenter;
import com.seltetix.liaoqu.presenter.TestPresenter_Factory;
import com.seltetix.liaoqu.ui.personal.activity.LabelActivity;
import com.seltetix.liaoqu.presenter.LabelPresenter;
import com.seltetix.liaoqu.presenter.LabelPresenter_Factory;
import com.seltetix.liaoqu.ui.trend.activity.AllTrendActivity;
import com.seltetix.liaoqu.presenter.AllTrendPresenter;
import com.seltetix.liaoqu.presenter.AllTrendPresenter_Factory;
import com.seltetix.liaoqu.ui.trend.activity.AwardTrendActivity;
import com.seltetix.liaoqu.presenter.AwardPresenter;
import com.seltetix.liaoqu.presenter.AwardPresenter_Factory;
import com.seltetix.liaoqu.ui.trend.activity.PublishTrendActivity;
import com.seltetix.liaoqu.presenter.PublishTrendPresenter;
import com.seltetix.liaoqu.presenter.PublishTrendPresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Holds one provider/injector chain per screen, 26 in all. Fields are assigned only from the
 * constructor's two initialize passes and never reassigned, so one component instance serves every
 * inject call for its whole lifetime.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Shared by all 26 presenter factories. It is not wrapped in ScopedProvider, so each get goes
   * back to the app component instead of caching the helper here.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;
  /**
   * Fields come in triples per screen: a BaseActivity injector typed by the presenter, the
   * activity injector that delegates to it, and the presenter provider that feeds the BaseActivity
   * injector. The numbered fields below follow the same pattern.
   */
  private MembersInjector<BaseActivity<MainPresenter>> baseActivityMembersInjector;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private Provider<MainPresenter> mainPresenterProvider;
  private MembersInjector<BaseActivity<LoginPresenter>> baseActivityMembersInjector1;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<BaseActivity<UserDetailPresenter>> baseActivityMembersInjector2;
  private MembersInjector<UserDetailActivity> userDetailActivityMembersInjector;
  private Provider<UserDetailPresenter> userDetailPresenterProvider;
  private MembersInjector<BaseActivity<ModifyInfoPresenter>> baseActivityMembersInjector3;
  private MembersInjector<ModifyInfoActivity> modifyInfoActivityMembersInjector;
  private Provider<ModifyInfoPresenter> modifyInfoPresenterProvider;
  private MembersInjector<BaseActivity<SettingPresenter>> baseActivityMembersInjector4;
  private MembersInjector<SettingActivity> settingActivityMembersInjector;
  private Provider<SettingPresenter> settingPresenterProvider;
  private MembersInjector<BaseActivity<RechargePresenter>> baseActivityMembersInjector5;
  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;
  private Provider<RechargePresenter> rechargePresenterProvider;
  private MembersInjector<BaseActivity<SharePresenter>> baseActivityMembersInjector6;
  private MembersInjector<ShareActivity> shareActivityMembersInjector;
  private Provider<SharePresenter> sharePresenterProvider;
  private MembersInjector<BaseActivity<MyRewardPresenter>> baseActivityMembersInjector7;
  private MembersInjector<MyRewardActivity> myRewardActivityMembersInjector;
  private Provider<MyRewardPresenter> myRewardPresenterProvider;
  private MembersInjector<BaseActivity<WithdrawPresenter>> baseActivityMembersInjector8;
  private MembersInjector<WithdrawActivity> withdrawActivityMembersInjector;
  private Provider<WithdrawPresenter> withdrawPresenterProvider;
  private MembersInjector<BaseActivity<BlacklistPresenter>> baseActivityMembersInjector9;
  private MembersInjector<BlacklistActivity> blacklistActivityMembersInjector;
  private Provider<BlacklistPresenter> blacklistPresenterProvider;
  private MembersInjector<BaseActivity<AVChatPresenter>> baseActivityMembersInjector10;
  private MembersInjector<AVChatActivity> aVChatActivityMembersInjector;
  private Provider<AVChatPresenter> aVChatPresenterProvider;
  private MembersInjector<BaseActivity<AlbumPresenter>> baseActivityMembersInjector11;
  private MembersInjector<AlbumActivity> albumActivityMembersInjector;
  private Provider<AlbumPresenter> albumPresenterProvider;
  private MembersInjector<BaseActivity<WelcomePresenter>> baseActivityMembersInjector12;
  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;
  private Provider<WelcomePresenter> welcomePresenterProvider;
  private MembersInjector<BaseActivity<FeedbackPresenter>> baseActivityMembersInjector13;
  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;
  private Provider<FeedbackPresenter> feedbackPresenterProvider;
  private MembersInjector<BaseActivity<RecordPresenter>> baseActivityMembersInjector14;
  private MembersInjector<RecordsActivity> recordsActivityMembersInjector;
  private Provider<RecordPresenter> recordPresenterProvider;
  private MembersInjector<BaseActivity<RecordInfoPresenter>> baseActivityMembersInjector15;
  private MembersInjector<RecordInfoActivity> recordInfoActivityMembersInjector;
  private Provider<RecordInfoPresenter> recordInfoPresenterProvider;
  private MembersInjector<BaseActivity<TransferPresenter>> baseActivityMembersInjector16;
  private MembersInjector<TransferActivity> transferActivityMembersInjector;
  private Provider<TransferPresenter> transferPresenterProvider;
  private MembersInjector<BaseActivity<CompereApplyPresenter>> baseActivityMembersInjector17;
  private MembersInjector<CompereApplyActivity> compereApplyActivityMembersInjector;
  private Provider<CompereApplyPresenter> compereApplyPresenterProvider;
  private MembersInjector<BaseActivity<ShootVideoPresenter>> baseActivityMembersInjector18;
  private MembersInjector<ShootVideoActivity> shootVideoActivityMembersInjector;
  private Provider<ShootVideoPresenter> shootVideoPresenterProvider;
  private MembersInjector<BaseActivity<SearchPresenter>> baseActivityMembersInjector19;
  private MembersInjector<SearchActivity> searchActivityMembersInjector;
  private Provider<SearchPresenter> searchPresenterProvider;
  private MembersInjector<BaseActivity<FansPresenter>> baseActivityMembersInjector20;
  private MembersInjector<FansActivity> fansActivityMembersInjector;
  private Provider<FansPresenter> fansPresenterProvider;
  private MembersInjector<BaseActivity<TestPresenter>> baseActivityMembersInjector21;
  private MembersInjector<TestActivity> testActivityMembersInjector;
  private Provider<TestPresenter> testPresenterProvider;
  private MembersInjector<BaseActivity<LabelPresenter>> baseActivityMembersInjector22;
  private MembersInjector<LabelActivity> labelActivityMembersInjector;
  private Provider<LabelPresenter> labelPresenterProvider;
  private MembersInjector<BaseActivity<AllTrendPresenter>> baseActivityMembersInjector23;
  private MembersInjector<AllTrendActivity> allTrendActivityMembersInjector;
  private Provider<AllTrendPresenter> allTrendPresenterProvider;
  private MembersInjector<BaseActivity<AwardPresenter>> baseActivityMembersInjector24;
  private MembersInjector<AwardTrendActivity> awardTrendActivityMembersInjector;
  private Provider<AwardPresenter> awardPresenterProvider;
  private MembersInjector<BaseActivity<PublishTrendPresenter>> baseActivityMembersInjector25;
  private MembersInjector<PublishTrendActivity> publishTrendActivityMembersInjector;
  private Provider<PublishTrendPresenter> publishTrendPresenterProvider;
  /**
   * Scoped wrapper around ActivityModule's factory, so getActivity on this component keeps
   * returning the instance produced by the first call.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Reached only from Builder.build, which has already rejected a missing module or app component;
   * the assert is checked only when assertions are enabled. initialize must run before
   * initialize1, because the second pass reads retrofitHelperProvider, which the first pass sets.
   * Swapping the two calls would pass a null retrofitHelperProvider to the later presenter
   * factories.
   */
  private DaggerActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
	initialize1(builder);
  }
  
  /**
   * The Builder constructor is private, so this is the only way for callers to obtain a Builder
   * and, through it, a component.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * First pass. It sets up the Activity provider and the shared RetrofitHelper provider, then
   * builds the chains for the first 17 screens, MainActivity through TransferActivity. Within each
   * chain the presenter provider is created before the BaseActivity injector that takes it, and
   * that injector before the activity injector that wraps it, since each line reads a field set
   * just above it.
   */
  private void initialize(final Builder builder) {  
    // builder.activityModule is known to be non-null here because build checked it before calling
    // the constructor.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Exposes the app component's RetrofitHelper to the presenter factories
    this.retrofitHelperProvider = new Factory<RetrofitHelper>(){
      // Captures the app component once, while the constructor runs, so setting a different app
      // component on the Builder afterwards has no effect on this provider.
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public RetrofitHelper get() {  
        // Asks the app component on every get and caches nothing. Whatever the app component
        // returns at that moment flows straight into the presenter being built.
        RetrofitHelper provided = appComponent.retrofitHelper();
        // A null helper becomes an immediate NullPointerException during injection, so no
        // presenter is ever handed a null helper through this provider.
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Each presenter factory gets a no-op members injector and the shared helper provider. This
    // component adds no ScopedProvider around presenter providers, so no presenter caching happens
    // at this level.
    this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    // Builds the injector for the members declared on BaseActivity, fed by the main presenter
    // provider. The no-op injector passed first does nothing when it is called.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), mainPresenterProvider);
    // delegatingTo returns the same BaseActivity injector under the MainActivity type. Injecting a
    // MainActivity therefore fills only what the BaseActivity injector covers.
    this.mainActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
    // The login chain repeats the main chain's three-step order; every later chain repeats it
    // again with its own presenter type.
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector1 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);
    this.loginActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector1);
    this.userDetailPresenterProvider = UserDetailPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector2 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), userDetailPresenterProvider);
    this.userDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector2);
    this.modifyInfoPresenterProvider = ModifyInfoPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector3 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), modifyInfoPresenterProvider);
    this.modifyInfoActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector3);
    this.settingPresenterProvider = SettingPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector4 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), settingPresenterProvider);
    this.settingActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector4);
    // Chains share nothing with each other except retrofitHelperProvider. Changing the recharge
    // presenter's wiring here touches no other screen.
    this.rechargePresenterProvider = RechargePresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector5 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), rechargePresenterProvider);
    this.rechargeActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector5);
    this.sharePresenterProvider = SharePresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector6 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), sharePresenterProvider);
    this.shareActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector6);
    this.myRewardPresenterProvider = MyRewardPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector7 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), myRewardPresenterProvider);
    this.myRewardActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector7);
    this.withdrawPresenterProvider = WithdrawPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector8 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), withdrawPresenterProvider);
    this.withdrawActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector8);
    this.blacklistPresenterProvider = BlacklistPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector9 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), blacklistPresenterProvider);
    this.blacklistActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector9);
    this.aVChatPresenterProvider = AVChatPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector10 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), aVChatPresenterProvider);
    this.aVChatActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector10);
    this.albumPresenterProvider = AlbumPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector11 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), albumPresenterProvider);
    this.albumActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector11);
    this.welcomePresenterProvider = WelcomePresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector12 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), welcomePresenterProvider);
    this.welcomeActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector12);
    this.feedbackPresenterProvider = FeedbackPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector13 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), feedbackPresenterProvider);
    this.feedbackActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector13);
    // delegatingTo accepts an injector of any supertype of the target. For the result to be used
    // as RecordsActivity's injector, RecordsActivity must be a subtype of
    // BaseActivity<RecordPresenter>. The presenter type chosen here must therefore match the
    // activity's declared superclass, or this assignment will not compile.
    this.recordPresenterProvider = RecordPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector14 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), recordPresenterProvider);
    this.recordsActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector14);
    this.recordInfoPresenterProvider = RecordInfoPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector15 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), recordInfoPresenterProvider);
    this.recordInfoActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector15);
    // Transfer is the last chain set in this pass; the remaining nine are built in initialize1.
    this.transferPresenterProvider = TransferPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector16 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), transferPresenterProvider);
    this.transferActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector16);
  }

  /**
   * Second pass, building the remaining nine chains from CompereApplyActivity to
   * PublishTrendActivity. It reads retrofitHelperProvider as already set by initialize and does
   * not use builder.
   */
  private void initialize1(final Builder builder) {  
    this.compereApplyPresenterProvider = CompereApplyPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector17 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), compereApplyPresenterProvider);
    this.compereApplyActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector17);
    this.shootVideoPresenterProvider = ShootVideoPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector18 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), shootVideoPresenterProvider);
    this.shootVideoActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector18);
    this.searchPresenterProvider = SearchPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector19 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), searchPresenterProvider);
    this.searchActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector19);
    this.fansPresenterProvider = FansPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector20 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), fansPresenterProvider);
    this.fansActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector20);
    // TestActivity and its presenter are wired exactly like the other screens and get the same
    // helper provider.
    this.testPresenterProvider = TestPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector21 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), testPresenterProvider);
    this.testActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector21);
    this.labelPresenterProvider = LabelPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector22 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), labelPresenterProvider);
    this.labelActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector22);
    this.allTrendPresenterProvider = AllTrendPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector23 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), allTrendPresenterProvider);
    this.allTrendActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector23);
    this.awardPresenterProvider = AwardPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector24 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), awardPresenterProvider);
    this.awardTrendActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector24);
    // Last chain. After this returns, every injector field read by the inject methods below is
    // non-null.
    this.publishTrendPresenterProvider = PublishTrendPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.baseActivityMembersInjector25 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), publishTrendPresenterProvider);
    this.publishTrendActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector25);
  }

  /**
   * Returns the Activity held by the scoped provider, so repeated calls give the object created on
   * the first call through ActivityModule's factory.
   */
  @Override
  public Activity getActivity() {  
    return provideActivityProvider.get();
  }

  @Override
  public void inject(MainActivity mainActivity) {  
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {  
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(UserDetailActivity userDetailActivity) {  
    userDetailActivityMembersInjector.injectMembers(userDetailActivity);
  }

  @Override
  public void inject(ModifyInfoActivity modifyInfoActivity) {  
    modifyInfoActivityMembersInjector.injectMembers(modifyInfoActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {  
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(RechargeActivity rechargeActivity) {  
    rechargeActivityMembersInjector.injectMembers(rechargeActivity);
  }

  @Override
  public void inject(ShareActivity shareActivity) {  
    shareActivityMembersInjector.injectMembers(shareActivity);
  }

  @Override
  public void inject(MyRewardActivity myRewardActivity) {  
    myRewardActivityMembersInjector.injectMembers(myRewardActivity);
  }

  @Override
  public void inject(WithdrawActivity withdrawActivity) {  
    withdrawActivityMembersInjector.injectMembers(withdrawActivity);
  }

  @Override
  public void inject(BlacklistActivity blacklistActivity) {  
    blacklistActivityMembersInjector.injectMembers(blacklistActivity);
  }

  @Override
  public void inject(AVChatActivity avChatActivity) {  
    aVChatActivityMembersInjector.injectMembers(avChatActivity);
  }

  @Override
  public void inject(AlbumActivity albumActivity) {  
    albumActivityMembersInjector.injectMembers(albumActivity);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {  
    welcomeActivityMembersInjector.injectMembers(welcomeActivity);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {  
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  @Override
  public void inject(RecordsActivity recordsActivity) {  
    recordsActivityMembersInjector.injectMembers(recordsActivity);
  }

  @Override
  public void inject(RecordInfoActivity recordInfoActivity) {  
    recordInfoActivityMembersInjector.injectMembers(recordInfoActivity);
  }

  @Override
  public void inject(TransferActivity transferActivity) {  
    transferActivityMembersInjector.injectMembers(transferActivity);
  }

  @Override
  public void inject(CompereApplyActivity compereApplyActivity) {  
    // CompereApplyActivity's injector was created in initialize1. Like every other injector it is
    // ready by the time the constructor has returned.
    compereApplyActivityMembersInjector.injectMembers(compereApplyActivity);
  }

  @Override
  public void inject(ShootVideoActivity shootVideoActivity) {  
    shootVideoActivityMembersInjector.injectMembers(shootVideoActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {  
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  @Override
  public void inject(FansActivity fansActivity) {  
    fansActivityMembersInjector.injectMembers(fansActivity);
  }

  @Override
  public void inject(TestActivity testActivity) {  
    testActivityMembersInjector.injectMembers(testActivity);
  }

  @Override
  public void inject(LabelActivity labelActivity) {  
    labelActivityMembersInjector.injectMembers(labelActivity);
  }

  @Override
  public void inject(AllTrendActivity allTrendActivity) {  
    allTrendActivityMembersInjector.injectMembers(allTrendActivity);
  }

  @Override
  public void inject(AwardTrendActivity awardTrendActivity) {  
    awardTrendActivityMembersInjector.injectMembers(awardTrendActivity);
  }

  @Override
  public void inject(PublishTrendActivity publishTrendActivity) {  
    publishTrendActivityMembersInjector.injectMembers(publishTrendActivity);
  }

  /**
   * Collects the two required inputs. Both setters reject null immediately and build rejects an
   * unset one, so the component constructor never sees either as null.
   */
  public static final class Builder {
    private ActivityModule activityModule;
  	private AppComponent appComponent;
  	
    private Builder() {  
    }
  
    /**
     * The checks run in order, so with both inputs unset the exception names activityModule. Each
     * call creates a new component with fresh providers, including its own scoped Activity
     * provider, so components built from the same Builder do not share an Activity instance.
     */
    public ActivityComponent build() {  
      if (activityModule == null) {  
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }
  
    /**
     * Returns this for chaining. Calling it again replaces the stored module, and only the value
     * present when build runs is used.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      if (activityModule == null) {  
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
  
    /**
     * Same contract as activityModule. The stored app component is the one every RetrofitHelper
     * request of the built component goes to.
     */
    public Builder appComponent(AppComponent appComponent) {  
      if (appComponent == null) {  
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
