// Stand-in for the Aliyun short-video SDK (com.aliyun.struct, not served): the crop mode; only the value the app passes.
package com.aliyun.struct.common;

public enum ScaleMode {
    PS
}
