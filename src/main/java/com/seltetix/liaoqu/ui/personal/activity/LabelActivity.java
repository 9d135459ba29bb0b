/*
 * Lets the user edit their profile labels. The labels already chosen arrive in the "label" intent
 * extra and fill both selectedLabels, shown in the top flow layout, and originalSelectedLabels.
 * The full catalog is then requested from the presenter, and in onLabelsLoaded LabelsAdapter shows
 * it with the chosen ones marked. Taps in the catalog come back through onLabelsChanged, which
 * rebuilds selectedLabels from the adapter's map, while taps in the top row remove a label from
 * both views. Submitting joins the names with '|' for the presenter, and onSubmitResult returns
 * the list under "selected" when the code is 200.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.presenter.LabelPresenter;
import com.seltetix.liaoqu.presenter.contract.LabelContract;
import com.seltetix.liaoqu.ui.personal.adapter.LabelsAdapter;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LabelActivity extends BaseActivity<LabelPresenter> implements LabelContract.LabelView, LabelsAdapter.OnLabelsChangeListener {

    @BindView(R.id.iv_label_back)
    ImageView mBack;
    @BindView(R.id.tv_label_submit)
    TextView mSubmit;
    @BindView(R.id.tfl_label_mine)
    TagFlowLayout mLabelMine;
    @BindView(R.id.rv_labels)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_label_count)
    TextView mCount;
    /**
     * The catalog, grouped by type; LabelsAdapter gets this same list, so onLabelsLoaded fills it
     * in place and then notifies.
     */
    List<LabelBean> labels;
    LabelsAdapter labelsAdapter;
    /**
     * Backs the top TagFlowLayout's adapter; after each change the code calls notifyDataChanged so
     * the row redraws.
     */
    ArrayList<LabelBean.DataBean> selectedLabels;
    /**
     * Snapshot of the labels passed in, used by the back button; ArrayList.equals compares in
     * order, so the same labels in another order count as a change.
     */
    ArrayList<LabelBean.DataBean> originalSelectedLabels = new ArrayList<>();
    /**
     * Accumulator for the '|'-joined names, reset to empty before each join.
     */
    String selectedLabelNames = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_label;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        RxView.clicks(mBack).subscribe(o -> {
            // ask whether to submit only when the selection was changed
            if (originalSelectedLabels.equals(selectedLabels)) {
                finish();
            } else {
                new AlertDialog.Builder(mContext)
                        .setMessage("标签已修改，是否提交？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            // Confirming only starts the submit; the screen closes later in
                            // onSubmitResult, and only on a 200 code.
                            dialog.dismiss();
                            selectedLabelNames = "";
                            // fromIterable with no scheduler runs synchronously, so onComplete
                            // sees every name: [A, B] builds "A|B|", the trailing '|' is cut to
                            // give "A|B", and an empty list sends "".
                            Flowable.fromIterable(selectedLabels)
                                    .map(LabelBean.DataBean::getLabelName)
                                    .subscribe(name -> selectedLabelNames = selectedLabelNames + name + "|", throwable -> {
                                    }, () -> mPresenter.submitLabels(selectedLabelNames.isEmpty() ? "" : selectedLabelNames.substring(0, selectedLabelNames.length() - 1)));
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        })
                        .show();
            }
        });
        RxView.clicks(mSubmit).subscribe(o -> {
            selectedLabelNames = "";
            Flowable.fromIterable(selectedLabels)
                    .map(LabelBean.DataBean::getLabelName)
                    .subscribe(name -> selectedLabelNames = selectedLabelNames + name + "|", throwable -> {
                    }, () -> mPresenter.submitLabels(selectedLabelNames.isEmpty() ? "" : selectedLabelNames.substring(0, selectedLabelNames.length() - 1)));
        });

        labels = new ArrayList<>();
        labelsAdapter = new LabelsAdapter(mContext, labels);
        labelsAdapter.setOnLabelsChangeListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(labelsAdapter);

        // Created before the TagAdapter so the adapter is built on this list instance.
        selectedLabels = new ArrayList<>();
        mLabelMine.setAdapter(new TagAdapter<LabelBean.DataBean>(selectedLabels) {
            @Override
            public View getView(FlowLayout parent, int position, LabelBean.DataBean bean) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label, parent, false);
                tv.setText(bean.getLabelName());
                if (bean.isProfession()) {
                    tv.setBackgroundResource(R.drawable.bg_label_profession);
                } else {
                    tv.setBackgroundResource(R.drawable.bg_label_normal);
                }
                return tv;
            }

            // Returning true for every item asks the flow layout to show each chosen label as
            // selected.
            @Override
            public boolean setSelected(int position, LabelBean.DataBean dataBean) {
                return true;
            }
        });
        // tapping a selected label removes it and deselects it in the list below
        mLabelMine.setOnTagClickListener((view, position, parent) -> {
            // The lookup reads selectedLabels.get(position), so it has to run before the remove
            // below; if the catalog hasn't loaded yet nothing matches and only the top row
            // changes.
            Flowable.fromIterable(labels)
                    .flatMap(label -> Flowable.fromIterable(label.getData()))
                    .filter(dataBean -> dataBean.getLabelName().equals(selectedLabels.get(position).getLabelName()))
                    .subscribe(dataBean -> labelsAdapter.deselectLabelByName(dataBean.getLabelName()));
            selectedLabels.remove(position);
            mLabelMine.getAdapter().notifyDataChanged();
            mCount.setText(String.format(getString(R.string.added_label_count), selectedLabels.size()));
            return true;
        });
        // Each passed label goes into both the live and the original list; the row is redrawn
        // once, on completion.
        Flowable.fromIterable(getIntent().<LabelBean.DataBean>getParcelableArrayListExtra("label"))
                .subscribe(label -> {
                    selectedLabels.add(label);
                    originalSelectedLabels.add(label);
                    mLabelMine.getAdapter().setSelected(selectedLabels.indexOf(label), label);
                }, throwable -> {
                }, () -> mLabelMine.getAdapter().notifyDataChanged());
        mCount.setText(String.format(getString(R.string.added_label_count), selectedLabels.size()));
        mPresenter.getLabels();
    }

    /**
     * Each preselected label is matched by name against every catalog item and selected in the
     * adapter, which keeps one label per type, so if two preselected labels share a type the later
     * one wins there. selectLabel does not call the listener, so selectedLabels stays as it is.
     */
    @Override
    public void onLabelsLoaded(List<LabelBean> labels) {
        this.labels.addAll(labels);
        labelsAdapter.notifyDataSetChanged();
        for (LabelBean.DataBean dataBean : selectedLabels) {
            for (int i = 0; i < this.labels.size(); i++) {
                for (int ii = 0; ii < this.labels.get(i).getData().size(); ii++) {
                    if (dataBean.getLabelName().equals(this.labels.get(i).getData().get(ii).getLabelName())) {
                        labelsAdapter.selectLabel(i, ii);
                    }
                }
            }
        }

    }

    @Override
    public void onSubmitResult(BaseBean baseBean) {
        // On 200 the selection goes back on the starting intent, so the caller's "label" extra is
        // still in the result too; any other code only shows the message and the screen stays
        // open.
        if (baseBean.getCode() == 200) {
            ToastUtil.shortShow(baseBean.getMsg());
            setResult(RESULT_OK, getIntent().putParcelableArrayListExtra("selected", selectedLabels));
            finish();
        } else {
            ToastUtil.shortShow(baseBean.getMsg());
        }
    }

    @Override
    public void onLabelError(String message) {
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    public void onLabelsChanged(Map<String, LabelBean.DataBean> labels) {
        // selectedLabels is rebuilt from the adapter's map, one label per type, so the top row
        // follows the map's iteration order, not tap order.
        selectedLabels.clear();
        Flowable.fromIterable(labels.entrySet()).subscribe(entry -> {
            selectedLabels.add(entry.getValue());
            mLabelMine.getAdapter().setSelectedList(selectedLabels.indexOf(entry.getValue()));
        });
        mCount.setText(String.format(getString(R.string.added_label_count), selectedLabels.size()));
        mLabelMine.getAdapter().notifyDataChanged();
    }
}
