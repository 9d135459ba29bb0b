/*
 * Paged bill-record query filtered by an income/expense kind and a record type. All four fields
 * are sent exactly as given.
 */
package com.seltetix.liaoqu.model.http.request.user;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

public class BillRecordRequest extends BaseRequest {
    /**
     * Public codes for callers. The constructor accepts any string, so nothing forces IEType or
     * type to one of these values.
     */
    public static final String IE_TYPE_INCOME = "1";
    public static final String IE_TYPE_EXPENSES = "2";

    public static final String TYPE_MESSAGE = "1";
    public static final String TYPE_AVCHAT = "2";
    public static final String TYPE_GIFT = "3";

    private String IEType;
    private String type;
    private String page;
    private String num;

    public BillRecordRequest(String IEType, String type, String page, String num) {
        this.IEType = IEType;
        this.type = type;
        this.page = page;
        this.num = num;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put("IEType", IEType);
        requestParams.put("type", type);
        requestParams.put("page", page);
        requestParams.put("num", num);
    }
}
