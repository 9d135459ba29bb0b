package com.seltetix.liaoqu.model.http.request.trend;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * A moments request: its parameters as name, value pairs; a null value is left out.
 */
public class TrendRequest extends BaseRequest {

    private final String[] pairs;

    public TrendRequest(String... pairs) {
        this.pairs = pairs;
    }

    @Override
    public void addParams() {
        super.addParams();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                requestParams.put(pairs[i], pairs[i + 1]);
            }
        }
    }
}
