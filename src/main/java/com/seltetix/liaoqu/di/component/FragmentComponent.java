/*
 * Declares the Dagger component for fragments. It depends on AppComponent, takes bindings from
 * FragmentModule and lives in FragmentScope, so scoped bindings are kept once per built component.
 * It exposes the Activity and one inject overload per fragment type; DaggerFragmentComponent
 * implements these by routing each overload to a presenter injector chain.
 */
package com.seltetix.liaoqu.di.component;

import android.app.Activity;

import com.seltetix.liaoqu.di.module.FragmentModule;
import com.seltetix.liaoqu.di.scope.FragmentScope;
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
import com.seltetix.liaoqu.ui.trend.fragment.TrendFragment;
import com.seltetix.liaoqu.ui.trend.fragment.child.AllTrendFragment;
import com.seltetix.liaoqu.ui.trend.fragment.child.FollowTrendFragment;
import com.seltetix.liaoqu.ui.trend.fragment.child.MineTrendFragment;

import dagger.Component;

/**
 * The FragmentScope binds scoped values, such as the Activity from FragmentModule, to one built
 * component. The AppComponent dependency is what supplies the RetrofitHelper.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Gives the same instance on every call for a given component, since its binding is scoped.
     */
    Activity getActivity();

    /**
     * A fragment must be passed as its own class, because the overload is chosen from the static
     * type. A fragment typed only as BaseFragment matches none of these overloads.
     */
    void inject(IndexFragment indexFragment);

    void inject(RecommendFragment recommendFragment);

    void inject(NewlyFragment newlyFragment);

    void inject(ActiveFragment activeFragment);

    void inject(PersonalFragment personalFragment);

    void inject(FollowFragment followFragment);

    void inject(ImFragment imFragment);

    void inject(NymphFragment nymphFragment);

    void inject(NewlyUserFragment newlyUserFragment);

    void inject(ActiveUserFragment activeUserFragment);

    void inject(AllUserFragment allUserFragment);

    void inject(NewlyCompereFragment newlyCompereFragment);

    void inject(ActiveCompereFragment activeCompereFragment);

    void inject(IndexUserFragment indexUserFragment);

    void inject(IndexCompereFragment indexCompereFragment);

    void inject(CharmFragment charmFragment);

    /**
     * Fully qualified to tell the ranking NymphFragment apart from the index one imported above.
     */
    void inject(com.seltetix.liaoqu.ui.ranking.fragment.NymphFragment rankNymphFragment);

    void inject(ShareInfoFragment shareInfoFragment);

    void inject(ShareRankFragment shareRankFragment);

    /**
     * Adding a fragment type means adding an overload here and wiring its injector in the
     * implementing class.
     */
    void inject(TrendFragment trendFragment);

    void inject(AllTrendFragment allTrendFragment);

    void inject(FollowTrendFragment followTrendFragment);

    void inject(MineTrendFragment mineTrendFragment);
}
