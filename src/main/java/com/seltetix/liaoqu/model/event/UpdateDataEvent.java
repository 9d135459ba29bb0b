package com.seltetix.liaoqu.model.event;

/**
 * RxBus event asking the home lists to reload when update is true.
 */
public class UpdateDataEvent {
    private boolean update;

    public UpdateDataEvent(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}
