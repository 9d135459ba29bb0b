package com.seltetix.liaoqu.model.bean.member;

/**
 * Labels to filter by. In this version only the entry type is used, carried by FilterEvent.
 */
public class LabelBean {

    public static class DataBean {
    }
}
