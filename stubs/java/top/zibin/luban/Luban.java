// Stand-in for Luban 1.0.x and the 1.1 calls with(ctx).load(file).get() (top.zibin:Luban, not served): compresses a picture file into a smaller JPEG in the cache folder.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;

public class Luban {

    public static final int THIRD_GEAR = 3;

    /** Longest side, in pixels, a compressed picture keeps at most. */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;

    private final File mCacheDir;
    private File mFile;

    private Luban(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(new File(context.getCacheDir(), "luban_disk_cache"));
    }

    /** The 1.1 name of get(Context). */
    public static Luban with(Context context) {
        return get(context);
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    /** The third gear, the one the app asks for, is the compression done here whatever the gear. */
    public Luban putGear(int gear) {
        return this;
    }

    /** On subscription, compresses the loaded file and emits the new file, or an error. */
    public Observable<File> asObservable() {
        final File source = mFile;
        return Observable.fromCallable(() -> compress(source));
    }

    /** Compresses the loaded file now and answers the new file (1.1 API). */
    public File get() throws IOException {
        return compress(mFile);
    }

    private static Bitmap decode(File source, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private File compress(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + source);
        }
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longest / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + source);
        }
        if (!mCacheDir.isDirectory() && !mCacheDir.mkdirs()) {
            throw new IOException("cannot create " + mCacheDir);
        }
        File target = File.createTempFile("luban_", ".jpg", mCacheDir);
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("cannot write " + target);
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
