// Stand-in for ShareSDK's WechatMoments platform (Mob ShareSDK, not served): only the name OnekeyShare is given.
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
