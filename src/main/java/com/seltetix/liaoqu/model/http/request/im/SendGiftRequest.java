/*
 * Gift-sending request parameters. The friend bind id, gift id and count are all passed through as
 * strings, so the count is not range-checked here.
 */
package com.seltetix.liaoqu.model.http.request.im;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

public class SendGiftRequest extends BaseRequest {

    private String friendBindId;
    private String giftId;
    private String giftNum;

    public SendGiftRequest(String friendBindId, String giftId, String giftNum) {
        this.friendBindId = friendBindId;
        this.giftId = giftId;
        this.giftNum = giftNum;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put("friendBindId", friendBindId);
        requestParams.put("giftId", giftId);
        // A null argument is still stored in the map under its key.
        requestParams.put("giftNum", giftNum);
    }
}
