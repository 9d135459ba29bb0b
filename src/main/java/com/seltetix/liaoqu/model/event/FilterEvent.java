/*
 * Carries one selected LabelBean.DataBean to its receivers through the public data field.
 */
package com.seltetix.liaoqu.model.event;

import com.seltetix.liaoqu.model.bean.member.LabelBean;

public class FilterEvent {
    public LabelBean.DataBean data;

    public FilterEvent(LabelBean.DataBean data) {
        this.data = data;
    }
}
