/*
 * The view and presenter for choosing labels. getLabels is answered through onLabelsLoaded and
 * submitLabels through onSubmitResult. onLabelError carries a message for the user.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;

import java.util.List;

public interface LabelContract {

    interface LabelView extends BaseView {

        void onLabelsLoaded(List<LabelBean> labels);

        void onSubmitResult(BaseBean baseBean);

        void onLabelError(String message);
    }

    interface Presenter extends BasePresenter<LabelView> {

        void getLabels();

        /** The chosen label names joined by '|' ("" for none). */
        void submitLabels(String labels);
    }
}
