/*
 * The test screen's view, adding only showMessage to BaseView.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BaseView;

public interface TestView extends BaseView {

    void showMessage(String message);
}
