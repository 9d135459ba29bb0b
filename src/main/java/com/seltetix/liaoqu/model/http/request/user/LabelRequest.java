package com.seltetix.liaoqu.model.http.request.user;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * The user's labels: label names joined with '|' (empty for none).
 */
public class LabelRequest extends BaseRequest {

    private String labels;

    public LabelRequest(String labels) {
        this.labels = labels;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put("labels", labels);
    }
}
