package com.seltetix.liaoqu.model.http.request.index;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

public class IndexRequest extends BaseRequest {

    public String TYPE = "type";
    public String PAGE = "page";
    public String NUM = "num";

    private String mType;
    private String mPage;
    private String mNum;

    public IndexRequest(String type, String page, String num) {
        mNum = num;
        mPage = page;
        mType = type;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put(NUM, mNum);
        requestParams.put(PAGE, mPage);
        requestParams.put(TYPE, mType);
    }
}
