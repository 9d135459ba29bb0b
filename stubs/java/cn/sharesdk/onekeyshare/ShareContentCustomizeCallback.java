// Stand-in for ShareSDK's ShareContentCustomizeCallback (Mob OnekeyShare, not served): called once a platform is chosen, with what is about to be shared.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
