package com.seltetix.liaoqu.model.bean.user;

/**
 * Reply to login, register and password reset: the app's user id and token, and the IM account
 * (bind_id) with its token.
 */
public class LoginBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String user_token;
        private String bind_id;
        private String bind_token;
        private String is_compere;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_token() {
            return user_token;
        }

        public String getBind_id() {
            return bind_id;
        }

        public String getBind_token() {
            return bind_token;
        }

        public String getIs_compere() {
            return is_compere;
        }

        public boolean isCompere() {
            return "1".equals(is_compere);
        }
    }
}
