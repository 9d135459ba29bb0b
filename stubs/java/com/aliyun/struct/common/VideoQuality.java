// Stand-in for the Aliyun short-video SDK (com.aliyun.struct, not served): the recording quality; only the value the app passes.
package com.aliyun.struct.common;

public enum VideoQuality {
    HD
}
