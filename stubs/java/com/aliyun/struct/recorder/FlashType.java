// Stand-in for the Aliyun short-video SDK (com.aliyun.struct, not served): the flash mode; only the value the app passes.
package com.aliyun.struct.recorder;

public enum FlashType {
    AUTO
}
