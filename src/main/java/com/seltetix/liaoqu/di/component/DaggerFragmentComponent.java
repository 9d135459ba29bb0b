/*
 * Implements FragmentComponent with Dagger. A Builder collects a FragmentModule and an
 * AppComponent, the private constructor hands them to initialize, and initialize wires every
 * provider and members injector once, in dependency order. The RetrofitHelper comes from the
 * AppComponent, and each presenter provider is built on it. Each BaseFragment injector is built on
 * one presenter provider, and each concrete fragment's injector delegates to one of those
 * BaseFragment injectors. The inject overloads only forward to the matching injector, and
 * getActivity reads an Activity provider that is scoped to this component instance.
 */
package com.seltetix.liaoqu.di.component;

import android.app.Activity;

import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.base.BaseFragment_MembersInjector;
import com.seltetix.liaoqu.di.module.FragmentModule;
import com.seltetix.liaoqu.di.module.FragmentModule_ProvideActivityFactory;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.presenter.ActiveCompPresenter;
import com.seltetix.liaoqu.presenter.ActiveCompPresenter_Factory;
import com.seltetix.liaoqu.presenter.ContactPresenter;
import com.seltetix.liaoqu.presenter.ContactPresenter_Factory;
import com.seltetix.liaoqu.presenter.FollowPresenter;
import com.seltetix.liaoqu.presenter.FollowPresenter_Factory;
import com.seltetix.liaoqu.presenter.IndexListPresenter;
import com.seltetix.liaoqu.presenter.IndexListPresenter_Factory;
import com.seltetix.liaoqu.presenter.IndexPresenter;
import com.seltetix.liaoqu.presenter.IndexPresenter_Factory;
import com.seltetix.liaoqu.presenter.PersonalPresenter;
import com.seltetix.liaoqu.presenter.PersonalPresenter_Factory;
import com.seltetix.liaoqu.presenter.RankPresenter;
import com.seltetix.liaoqu.presenter.RankPresenter_Factory;
import com.seltetix.liaoqu.presenter.ShareInfoPresenter;
import com.seltetix.liaoqu.presenter.ShareInfoPresenter_Factory;
import com.seltetix.liaoqu.presenter.ShareRankPresenter;
import com.seltetix.liaoqu.presenter.ShareRankPresenter_Factory;
import com.seltetix.liaoqu.ui.im.fragment.ImFragment;
import com.seltetix.liaoqu.ui.index.fragment.ActiveFragment;
import com.seltetix.liaoqu.ui.index.fragment.IndexFragment;
import com.seltetix.liaoqu.ui.index.fragment.NewlyFragment;
import com.seltetix.liaoqu.ui.index.fragment.RecommendFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.IndexCompereFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.IndexUserFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.ActiveCompereFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.ActiveUserFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.AllUserFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.NewlyCompereFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.NewlyUserFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.NymphFragment;
import com.seltetix.liaoqu.ui.personal.fragment.PersonalFragment;
import com.seltetix.liaoqu.ui.ranking.fragment.CharmFragment;
import com.seltetix.liaoqu.ui.relation.fragment.FollowFragment;
import com.seltetix.liaoqu.ui.system.fragment.ShareInfoFragment;
import com.seltetix.liaoqu.ui.system.fragment.ShareRankFragment;
import com.seltetix.liaoqu.presenter.AllTrendPresenter;
import com.seltetix.liaoqu.presenter.AllTrendPresenter_Factory;
import com.seltetix.liaoqu.ui.trend.fragment.TrendFragment;
import com.seltetix.liaoqu.ui.trend.fragment.child.AllTrendFragment;
import com.seltetix.liaoqu.ui.trend.fragment.child.FollowTrendFragment;
import com.seltetix.liaoqu.ui.trend.fragment.child.MineTrendFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Set in initialize to delegate to baseIndexFragmentMembersInjector, so injecting an
   * IndexFragment fills only the members that BaseFragment declares.
   */
  private MembersInjector<IndexFragment> indexFragmentMembersInjector;

  /**
   * Built on retrofitHelperProvider. Through baseIndexFragmentMembersInjector it serves
   * IndexFragment, IndexUserFragment and IndexCompereFragment.
   */
  private Provider<IndexPresenter> indexPresenterProvider;

  /**
   * Wrapped in ScopedProvider, so the Activity from FragmentModule is produced on the first get
   * and the same instance is returned afterwards for this component.
   */
  private Provider<Activity> provideActivityProvider;

  private MembersInjector<BaseFragment<IndexPresenter>> baseIndexFragmentMembersInjector;

  /**
   * Not scoped here: each get asks the AppComponent again, so whether presenters share one
   * RetrofitHelper depends on the AppComponent's own binding.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  private MembersInjector<RecommendFragment> recommendFragmentMembersInjector;

  private Provider<IndexListPresenter> indexListPresenterProvider;

  private MembersInjector<BaseFragment<IndexListPresenter>>
      baseIndexListFragmentMembersInjector;

  private MembersInjector<NewlyFragment> newlyFragmentMembersInjector;

  private MembersInjector<ActiveFragment> activeFragmentMembersInjector;

  private MembersInjector<PersonalFragment> personalFragmentMembersInjector;

  private Provider<PersonalPresenter> personalPresenterProvider;

  private MembersInjector<BaseFragment<PersonalPresenter>>
      basePersonalFragmentMembersInjector;

  private MembersInjector<FollowFragment> followFragmentMembersInjector;

  private Provider<FollowPresenter> followPresenterProvider;

  private MembersInjector<BaseFragment<FollowPresenter>> baseFollowFragmentMembersInjector;

  private MembersInjector<ImFragment> imFragmentMembersInjector;

  private Provider<ContactPresenter> contactPresenterProvider;

  private MembersInjector<BaseFragment<ContactPresenter>>
      baseContactFragmentMembersInjector;

  /**
   * Reaches the six index pages grouped in initialize, from NymphFragment to
   * ActiveCompereFragment, through baseActiveCompFragmentMembersInjector.
   */
  private Provider<ActiveCompPresenter> activeCompPresenterProvider;

  private MembersInjector<BaseFragment<ActiveCompPresenter>> baseActiveCompFragmentMembersInjector;

  private MembersInjector<NymphFragment> nymphFragmentMembersInjector;

  private MembersInjector<NewlyUserFragment> newlyUserFragmentMembersInjector;

  private MembersInjector<ActiveUserFragment> activeUserFragmentMembersInjector;

  private MembersInjector<AllUserFragment> allUserFragmentMembersInjector;

  private MembersInjector<NewlyCompereFragment> newlyCompereFragmentMembersInjector;

  private MembersInjector<ActiveCompereFragment> activeCompereFragmentMembersInjector;

  private MembersInjector<IndexUserFragment> indexUserFragmentMembersInjector;

  private MembersInjector<IndexCompereFragment> indexCompereFragmentMembersInjector;

  private Provider<RankPresenter> rankPresenterProvider;

  private MembersInjector<BaseFragment<RankPresenter>> baseRankFragmentMembersInjector;

  private MembersInjector<CharmFragment> charmFragmentMembersInjector;

  /**
   * Fully qualified because the index package also has a NymphFragment. The two types get separate
   * injectors: this one uses RankPresenter, the index one uses ActiveCompPresenter.
   */
  private MembersInjector<com.seltetix.liaoqu.ui.ranking.fragment.NymphFragment>
      rankNymphFragmentMembersInjector;

  private MembersInjector<ShareInfoFragment> shareInfoFragmentMembersInjector;

  private Provider<ShareInfoPresenter> shareInfoPresenterProvider;

  private MembersInjector<BaseFragment<ShareInfoPresenter>> baseShareInfoFragmentMembersInjector;

  private MembersInjector<ShareRankFragment> shareRankFragmentMembersInjector;

  private Provider<ShareRankPresenter> shareRankPresenterProvider;

  private MembersInjector<BaseFragment<ShareRankPresenter>> baseShareRankFragmentMembersInjector;

  /**
   * Used for TrendFragment, FollowTrendFragment and MineTrendFragment as well as AllTrendFragment,
   * all through baseTrendFragmentMembersInjector.
   */
  private Provider<AllTrendPresenter> allTrendPresenterProvider;

  private MembersInjector<BaseFragment<AllTrendPresenter>> baseTrendFragmentMembersInjector;

  private MembersInjector<TrendFragment> trendFragmentMembersInjector;

  private MembersInjector<AllTrendFragment> allTrendFragmentMembersInjector;

  private MembersInjector<FollowTrendFragment> followTrendFragmentMembersInjector;

  private MembersInjector<MineTrendFragment> mineTrendFragmentMembersInjector;

  /**
   * Only build() calls this, after it has checked that both inputs are set. The assert runs only
   * when the JVM has assertions enabled.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set fragmentModule and appComponent on the returned Builder, then call build(). Skipping
   * either setter makes build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider reference it is passed at that
   * moment, so a provider must be assigned before anything built on it. Moving a presenter factory
   * above retrofitHelperProvider, or a BaseFragment injector above its presenter provider, would
   * hand it null.
   */
  private void initialize(final Builder builder) {
    // The module's Activity binding is scoped, so ScopedProvider caches its first result for the
    // life of this component.
    provideActivityProvider =
        ScopedProvider.create(
            FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    // Adapts the AppComponent's retrofitHelper() method into a Provider so that the presenter
    // factories below can depend on it.
    this.retrofitHelperProvider =
        new Factory<RetrofitHelper>() {
          // Read from the builder when this Factory is created, which happens during initialize.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RetrofitHelper get() {
            // Called on every get, with no caching at this level.
            RetrofitHelper provided = appComponent.retrofitHelper();
            // A null from the AppComponent becomes a NullPointerException at once, instead of
            // being passed on into a presenter.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // The no-op members injector runs no member injection on the IndexPresenter; its
    // RetrofitHelper comes from retrofitHelperProvider. Every presenter provider below follows
    // this same pattern.
    this.indexPresenterProvider =
        IndexPresenter_Factory.create(
            MembersInjectors.<IndexPresenter>noOp(), retrofitHelperProvider);

    // The no-op covers BaseFragment's supertypes. The presenter placed in the fragment comes from
    // indexPresenterProvider.
    this.baseIndexFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<IndexPresenter>>noOp(), indexPresenterProvider);

    // delegatingTo reuses the BaseFragment injector under the subclass type. Fields declared only
    // in IndexFragment itself are therefore not injected.
    this.indexFragmentMembersInjector = MembersInjectors.delegatingTo(baseIndexFragmentMembersInjector);

    // The same pattern as for IndexPresenter, applied to the list fragments.
    this.indexListPresenterProvider =
            IndexListPresenter_Factory.create(
                    MembersInjectors.<IndexListPresenter>noOp(), retrofitHelperProvider);

    this.baseIndexListFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<IndexListPresenter>>noOp(),
                indexListPresenterProvider);

    // Recommend, Newly and Active share this one injector and its presenter provider.
    this.recommendFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseIndexListFragmentMembersInjector);
    this.newlyFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseIndexListFragmentMembersInjector);
    this.activeFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseIndexListFragmentMembersInjector);

    // PersonalFragment is the only fragment wired to this presenter.
    this.personalPresenterProvider =
            PersonalPresenter_Factory.create(
                    MembersInjectors.<PersonalPresenter>noOp(), retrofitHelperProvider);

    this.basePersonalFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<PersonalPresenter>>noOp(),
                personalPresenterProvider);

    this.personalFragmentMembersInjector =
        MembersInjectors.delegatingTo(basePersonalFragmentMembersInjector);

    // FollowFragment is the only fragment wired to this presenter.
    this.followPresenterProvider =
            FollowPresenter_Factory.create(
                    MembersInjectors.<FollowPresenter>noOp(), retrofitHelperProvider);

    this.baseFollowFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<FollowPresenter>>noOp(),
                followPresenterProvider);

    this.followFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFollowFragmentMembersInjector);

    // ImFragment is the only fragment wired to ContactPresenter.
    this.contactPresenterProvider =
            ContactPresenter_Factory.create(
                    MembersInjectors.<ContactPresenter>noOp(), retrofitHelperProvider);

    this.baseContactFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<ContactPresenter>>noOp(),
                contactPresenterProvider);

    this.imFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseContactFragmentMembersInjector);

    // Serves the six index pages grouped below.
    this.activeCompPresenterProvider =
            ActiveCompPresenter_Factory.create(
                    MembersInjectors.<ActiveCompPresenter>noOp(), retrofitHelperProvider);

    this.baseActiveCompFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<ActiveCompPresenter>>noOp(),
                activeCompPresenterProvider);

    // The pages of the user and compere homes share this injector, each with its own presenter.
    this.nymphFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseActiveCompFragmentMembersInjector);
    this.newlyUserFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseActiveCompFragmentMembersInjector);
    this.activeUserFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseActiveCompFragmentMembersInjector);
    this.allUserFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseActiveCompFragmentMembersInjector);
    this.newlyCompereFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseActiveCompFragmentMembersInjector);
    this.activeCompereFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseActiveCompFragmentMembersInjector);

    // The user and compere homes take the IndexPresenter, as IndexFragment does.
    this.indexUserFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseIndexFragmentMembersInjector);
    this.indexCompereFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseIndexFragmentMembersInjector);

    this.rankPresenterProvider =
            RankPresenter_Factory.create(
                    MembersInjectors.<RankPresenter>noOp(), retrofitHelperProvider);

    this.baseRankFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<RankPresenter>>noOp(),
                rankPresenterProvider);

    // The two ranking fragments share this injector and its presenter provider.
    this.charmFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseRankFragmentMembersInjector);
    this.rankNymphFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseRankFragmentMembersInjector);

    // ShareInfoFragment and ShareRankFragment each have a presenter type and injector chain of
    // their own, unlike the grouped pages above.
    this.shareInfoPresenterProvider =
            ShareInfoPresenter_Factory.create(
                    MembersInjectors.<ShareInfoPresenter>noOp(), retrofitHelperProvider);

    this.baseShareInfoFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<ShareInfoPresenter>>noOp(),
                shareInfoPresenterProvider);

    this.shareInfoFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseShareInfoFragmentMembersInjector);

    this.shareRankPresenterProvider =
            ShareRankPresenter_Factory.create(
                    MembersInjectors.<ShareRankPresenter>noOp(), retrofitHelperProvider);

    this.baseShareRankFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<ShareRankPresenter>>noOp(),
                shareRankPresenterProvider);

    this.shareRankFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseShareRankFragmentMembersInjector);

    // Feeds baseTrendFragmentMembersInjector, which covers all four trend fragments.
    this.allTrendPresenterProvider =
            AllTrendPresenter_Factory.create(
                    MembersInjectors.<AllTrendPresenter>noOp(), retrofitHelperProvider);

    this.baseTrendFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<AllTrendPresenter>>noOp(),
                allTrendPresenterProvider);

    // The moments container and its three feeds share this injector; each gets its own presenter.
    this.trendFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseTrendFragmentMembersInjector);
    this.allTrendFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseTrendFragmentMembersInjector);
    this.followTrendFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseTrendFragmentMembersInjector);
    this.mineTrendFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseTrendFragmentMembersInjector);
  }

  /**
   * Returns the scoped Activity, so repeated calls on one component give the same object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject overload only forwards to the injector wired in initialize. Which overload runs is
   * fixed at compile time by the argument's declared type.
   */
  @Override
  public void inject(IndexFragment indexFragment) {
    indexFragmentMembersInjector.injectMembers(indexFragment);
  }

  @Override
  public void inject(RecommendFragment recommendFragment) {
    recommendFragmentMembersInjector.injectMembers(recommendFragment);
  }

  @Override
  public void inject(NewlyFragment newlyFragment) {
    newlyFragmentMembersInjector.injectMembers(newlyFragment);
  }

  @Override
  public void inject(ActiveFragment activeFragment) {
    activeFragmentMembersInjector.injectMembers(activeFragment);
  }

  @Override
  public void inject(PersonalFragment personalFragment) {
    personalFragmentMembersInjector.injectMembers(personalFragment);
  }

  @Override
  public void inject(FollowFragment followFragment) {
    followFragmentMembersInjector.injectMembers(followFragment);
  }

  @Override
  public void inject(ImFragment imFragment) {
    imFragmentMembersInjector.injectMembers(imFragment);
  }

  /**
   * Takes the index NymphFragment and uses the ActiveCompPresenter chain. The ranking
   * NymphFragment is matched by the fully qualified overload further down.
   */
  @Override
  public void inject(NymphFragment nymphFragment) {
    nymphFragmentMembersInjector.injectMembers(nymphFragment);
  }

  @Override
  public void inject(NewlyUserFragment newlyUserFragment) {
    newlyUserFragmentMembersInjector.injectMembers(newlyUserFragment);
  }

  @Override
  public void inject(ActiveUserFragment activeUserFragment) {
    activeUserFragmentMembersInjector.injectMembers(activeUserFragment);
  }

  @Override
  public void inject(AllUserFragment allUserFragment) {
    allUserFragmentMembersInjector.injectMembers(allUserFragment);
  }

  @Override
  public void inject(NewlyCompereFragment newlyCompereFragment) {
    newlyCompereFragmentMembersInjector.injectMembers(newlyCompereFragment);
  }

  @Override
  public void inject(ActiveCompereFragment activeCompereFragment) {
    activeCompereFragmentMembersInjector.injectMembers(activeCompereFragment);
  }

  /**
   * Routed to the IndexPresenter chain, unlike the child pages above that use ActiveCompPresenter.
   */
  @Override
  public void inject(IndexUserFragment indexUserFragment) {
    indexUserFragmentMembersInjector.injectMembers(indexUserFragment);
  }

  @Override
  public void inject(IndexCompereFragment indexCompereFragment) {
    indexCompereFragmentMembersInjector.injectMembers(indexCompereFragment);
  }

  /**
   * Uses the RankPresenter chain, shared with the ranking NymphFragment.
   */
  @Override
  public void inject(CharmFragment charmFragment) {
    charmFragmentMembersInjector.injectMembers(charmFragment);
  }

  /**
   * Reaches the RankPresenter chain, not the ActiveCompPresenter one used by the index
   * NymphFragment.
   */
  @Override
  public void inject(com.seltetix.liaoqu.ui.ranking.fragment.NymphFragment rankNymphFragment) {
    rankNymphFragmentMembersInjector.injectMembers(rankNymphFragment);
  }

  @Override
  public void inject(ShareInfoFragment shareInfoFragment) {
    shareInfoFragmentMembersInjector.injectMembers(shareInfoFragment);
  }

  @Override
  public void inject(ShareRankFragment shareRankFragment) {
    shareRankFragmentMembersInjector.injectMembers(shareRankFragment);
  }

  /**
   * The container and its three feeds below all resolve to the AllTrendPresenter chain.
   */
  @Override
  public void inject(TrendFragment trendFragment) {
    trendFragmentMembersInjector.injectMembers(trendFragment);
  }

  @Override
  public void inject(AllTrendFragment allTrendFragment) {
    allTrendFragmentMembersInjector.injectMembers(allTrendFragment);
  }

  @Override
  public void inject(FollowTrendFragment followTrendFragment) {
    followTrendFragmentMembersInjector.injectMembers(followTrendFragment);
  }

  @Override
  public void inject(MineTrendFragment mineTrendFragment) {
    mineTrendFragmentMembersInjector.injectMembers(mineTrendFragment);
  }

  /**
   * Holds the two required inputs until build(). Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    /**
     * Private, so instances come only from DaggerFragmentComponent.builder().
     */
    private Builder() {}

    /**
     * Throws IllegalStateException if either input was never set. Otherwise each call makes a new
     * component with its own scoped Activity.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Rejects null right away, so build() only ever sees a value that is missing, never one set to
     * null.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Required because the RetrofitHelper for every presenter is read from this AppComponent.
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
