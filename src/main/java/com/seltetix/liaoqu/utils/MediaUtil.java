/*
 * Manages one camera and one MediaRecorder for a single screen. setSurfaceView registers this
 * class as the surface callback, surfaceCreated opens the front camera preview for video, and
 * record builds a recorder for the current type. The stop methods end the recording and release
 * the recorder, and surfaceDestroyed releases the camera. Set the type, directory and name before
 * calling record. The camera, recorder and isRecording fields are shared by all these paths.
 */
package com.seltetix.liaoqu.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 摄像头预览与录制：预览显示在 SurfaceView 上，录制写入 targetDir/targetName。
 * 录制类型 MEDIA_AUDIO 只录声音，MEDIA_VIDEO 同时录制摄像头画面与声音（优先前置摄像头）。
 */
public class MediaUtil implements SurfaceHolder.Callback {

    public static final int MEDIA_AUDIO = 0;
    public static final int MEDIA_VIDEO = 1;

    private Activity activity;
    /**
     * Video is the default type, so a surface starts the camera preview unless setRecorderType was
     * called first.
     */
    private int recorderType = MEDIA_VIDEO;
    private File targetDir;
    private String targetName;
    /**
     * Set by each record call. getTargetFilePath needs record to have run at least once.
     */
    private File targetFile;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    /**
     * Chosen by startPreview. record reuses it for the camcorder profile and the orientation hint.
     */
    private int cameraId;
    private MediaRecorder mediaRecorder;
    private boolean isRecording;

    public MediaUtil(Activity activity) {
        this.activity = activity;
    }

    public void setRecorderType(int type) {
        this.recorderType = type;
    }

    public void setTargetDir(File file) {
        this.targetDir = file;
    }

    public void setTargetName(String name) {
        this.targetName = name;
    }

    public String getTargetFilePath() {
        return targetFile.getPath();
    }

    public void setSurfaceView(SurfaceView view) {
        surfaceHolder = view.getHolder();
        // After this call, the surface callbacks below drive opening and releasing the camera.
        surfaceHolder.addCallback(this);
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void record() {
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        // The target file is replaced on every call, so an existing file of the same name is
        // overwritten by the new recording.
        targetFile = new File(targetDir, targetName);
        // If no surface has started the preview yet, record tries to open the camera itself. If
        // that fails, it returns without recording and without changing isRecording.
        if (recorderType == MEDIA_VIDEO && camera == null) {
            startPreview();
            if (camera == null) {
                return;
            }
        }
        mediaRecorder = new MediaRecorder();
        try {
            if (recorderType == MEDIA_VIDEO) {
                // The camera is unlocked so MediaRecorder can use it. releaseRecorder locks it
                // again afterwards.
                camera.unlock();
                mediaRecorder.setCamera(camera);
                // Sources must be set before setProfile, because the profile sets the output
                // format and encoders that depend on them.
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                mediaRecorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW));
                // The sensor orientation is written into the file, so players can show the video
                // upright.
                mediaRecorder.setOrientationHint(getCameraInfo().orientation);
                mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            } else {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // For audio, the output format has to come before the encoder, as MediaRecorder
                // requires.
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            // The output file must be set before prepare, and start only works after a successful
            // prepare.
            mediaRecorder.setOutputFile(targetFile.getPath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
        } catch (IOException | RuntimeException e) {
            // On any failure the recorder is released and the camera relocked. isRecording stays
            // false, so the stop methods then only release.
            releaseRecorder();
        }
    }

    /**
     * 停止录制并保留文件
     */
    public void stopRecordSave() {
        // Only a recording that really started is stopped. In every case the recorder is released
        // below.
        if (isRecording) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop right after start has no valid data
                targetFile.delete();
            }
        }
        releaseRecorder();
    }

    /**
     * 停止录制并删除文件
     */
    public void stopRecordUnSave() {
        // Stops through the save path first, so the recorder and camera are released before the
        // file is deleted.
        stopRecordSave();
        if (targetFile != null && targetFile.exists()) {
            targetFile.delete();
        }
    }

    /**
     * 生成视频缩略图，保存在视频旁（同名 .jpg），返回其路径；无法取得画面时返回 null
     */
    public String getVideoThumb(String path) {
        // Returns null when no frame can be read. For example, "/x/v.mp4" produces "/x/v.jpg" at
        // JPEG quality 90.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        File thumb = new File(path.substring(0, path.lastIndexOf('.')) + ".jpg");
        // try-with-resources closes the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return thumb.getPath();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Audio recording needs no camera, so only the video type opens the preview.
        if (recorderType == MEDIA_VIDEO) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // If the surface goes away mid-recording, the recording is dropped and its file deleted.
        // The camera is then stopped and released so it can be opened again later.
        if (isRecording) {
            stopRecordUnSave();
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        // Falls back to camera 0 when no front-facing camera exists.
        cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        camera = Camera.open(cameraId);
        info = getCameraInfo();
        // The display rotation constant, 0 to 3, times 90 gives degrees. For a front camera with
        // orientation 270 at rotation 0: (270 + 0) % 360 = 270, and (360 - 270) % 360 = 90. For a
        // back camera with orientation 90 at rotation 1: (90 - 90 + 360) % 360 = 0.
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        // The front camera's preview is mirrored, so its angle is turned the other way.
        camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + degrees) % 360) % 360 : (info.orientation - degrees + 360) % 360);
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            camera.release();
            camera = null;
            return;
        }
        camera.startPreview();
    }

    /**
     * Camera information is read fresh for the current cameraId each time.
     */
    private Camera.CameraInfo getCameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info;
    }

    private void releaseRecorder() {
        // The flag is cleared first, so isRecording reports false even when no recorder exists.
        // reset comes before release.
        isRecording = false;
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            // Locking takes the camera back from MediaRecorder, so the preview keeps control of it
            // after recording.
            camera.lock();
        }
    }
}
