package com.seltetix.liaoqu.model.event;

/**
 * RxBus event from the messages tab: clear is true when unread messages were read or removed.
 */
public class NoUnreadEvent {
    private boolean clear;

    public NoUnreadEvent(boolean clear) {
        this.clear = clear;
    }

    public boolean isClear() {
        return clear;
    }
}
