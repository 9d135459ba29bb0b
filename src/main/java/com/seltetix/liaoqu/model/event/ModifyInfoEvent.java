package com.seltetix.liaoqu.model.event;

/**
 * RxBus event posted when the profile may have changed.
 */
public class ModifyInfoEvent {
    private boolean modified;

    public ModifyInfoEvent(boolean modified) {
        this.modified = modified;
    }
}
