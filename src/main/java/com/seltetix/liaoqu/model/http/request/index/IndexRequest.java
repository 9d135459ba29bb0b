/*
 * Paged list request keyed by type, page and num. Label and location filters are added only when
 * they are non-null.
 */
package com.seltetix.liaoqu.model.http.request.index;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

public class IndexRequest extends BaseRequest {

    /**
     * These are instance fields, not constants, and serve as the map keys for the three values
     * that are always sent.
     */
    public String TYPE = "type";
    public String PAGE = "page";
    public String NUM = "num";

    private String mType;
    private String mPage;
    private String mNum;
    private String mLabelCode;
    private String mLocation;

    /**
     * Leaves label and location null, so addParams sends only these three values. For example,
     * ("1","2","20") yields type, page and num plus timestamp and nonce.
     */
    public IndexRequest(String type, String page, String num) {
        mNum = num;
        mPage = page;
        mType = type;
    }

    /** Type "5" (the user home's label filter) also names a label and a "province-city" location; null ones are not sent. */
    public IndexRequest(String type, String page, String num, String labelCode, String location) {
        this(type, page, num);
        mLabelCode = labelCode;
        mLocation = location;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put(NUM, mNum);
        requestParams.put(PAGE, mPage);
        requestParams.put(TYPE, mType);
        if (mLabelCode != null) {
            requestParams.put("labelCode", mLabelCode);
        }
        if (mLocation != null) {
            requestParams.put("location", mLocation);
        }
    }
}
