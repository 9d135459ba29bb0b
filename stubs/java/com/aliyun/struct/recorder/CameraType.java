// Stand-in for the Aliyun short-video SDK (com.aliyun.struct, not served): the camera to record with; only the value the app passes.
package com.aliyun.struct.recorder;

public enum CameraType {
    FRONT
}
