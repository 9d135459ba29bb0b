package com.seltetix.liaoqu.base;

/**
 * View side of every MVP contract.
 */
public interface BaseView {

    void showError(String msg);
}
