/*
 * Lets ButterKnife bind a PersonalFragment by building a PersonalFragment_ViewBinding from the
 * given finder and view source.
 */
package com.seltetix.liaoqu.ui.personal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalFragment_ViewBinder implements ViewBinder<PersonalFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonalFragment target, Object source) {
    return new PersonalFragment_ViewBinding<>(target, finder, source);
  }
}
