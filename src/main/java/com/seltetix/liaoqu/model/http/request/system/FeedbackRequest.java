/*
 * Request that sends feedback text along with the base parameters.
 */
package com.seltetix.liaoqu.model.http.request.system;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * Feedback text.
 */
public class FeedbackRequest extends BaseRequest {

    private String content;

    public FeedbackRequest(String content) {
        this.content = content;
    }

    @Override
    public void addParams() {
        // The base parameters go first, then the text under "content".
        super.addParams();
        requestParams.put("content", content);
    }
}
