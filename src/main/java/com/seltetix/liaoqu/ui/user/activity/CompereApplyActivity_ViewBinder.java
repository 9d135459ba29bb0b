/*
 * Lets Butter Knife bind a CompereApplyActivity by creating a CompereApplyActivity_ViewBinding
 * whose unbind later releases the views.
 */
package com.seltetix.liaoqu.ui.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CompereApplyActivity_ViewBinder implements ViewBinder<CompereApplyActivity> {
  @Override public Unbinder bind(final Finder finder, final CompereApplyActivity target, Object source) {
    return new CompereApplyActivity_ViewBinding<>(target, finder, source);
  }
}
