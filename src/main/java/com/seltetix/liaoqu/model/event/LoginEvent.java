package com.seltetix.liaoqu.model.event;

/**
 * RxBus event posted on login or register.
 */
public class LoginEvent {
    private boolean login;

    public LoginEvent(boolean login) {
        this.login = login;
    }
}
