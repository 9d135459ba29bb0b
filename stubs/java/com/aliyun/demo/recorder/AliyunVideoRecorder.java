// Stand-in for the Aliyun short-video SDK's recorder screen (com.aliyun.demo.recorder, not served). The camera is not
// rebuilt: 完成录制 writes an empty clip file in the app's cache and returns its path as a recording (result_type
// 4002, output_path), as the recorder does; leaving the screen otherwise returns RESULT_CANCELED.
package com.aliyun.demo.recorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.aliyun.struct.snap.AliyunSnapVideoParam;

import java.io.File;
import java.io.IOException;

public class AliyunVideoRecorder extends Activity {

    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        activity.startActivityForResult(new Intent(activity, AliyunVideoRecorder.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button record = new Button(this);
        record.setText("完成录制");
        record.setOnClickListener(v -> {
            File clip = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
            try {
                clip.createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            setResult(RESULT_OK, new Intent().putExtra("result_type", 4002).putExtra("output_path", clip.getPath()));
            finish();
        });
        setContentView(record);
    }
}
