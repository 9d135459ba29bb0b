/*
 * Request for a ranking, which sends the ranking type along with the base parameters.
 */
package com.seltetix.liaoqu.model.http.request.index;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * Which ranking: type "1" charm, "2" goddess.
 */
public class RankRequest extends BaseRequest {

    private String type;

    public RankRequest(String type) {
        this.type = type;
    }

    @Override
    public void addParams() {
        // The base parameters go first, then the type under "type".
        super.addParams();
        requestParams.put("type", type);
    }
}
