/*
 * Saves a captured JPEG for Camera2Activity and hands its path back as the activity result. As a
 * Runnable, the decoding, rotating, scaling and file writing run on whichever thread it is posted
 * to. After writing, it sets the result with the path and the activity's pageMode, then finishes
 * the activity.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.search.carcheckscha.act.Camera2Activity;
import com.search.carcheckscha.util.LogU;

import kotlin.jvm.internal.Ref.IntRef;

public final class JpegSaveTask implements Runnable {
    public final Camera2Activity.SaveImageListener saveTarget;
    public final byte[] jpegData;
    public final IntRef width;
    public final IntRef height;
    public final Camera2Activity activity;

    public JpegSaveTask(Camera2Activity.SaveImageListener saveTarget, byte[] jpegData, IntRef width, IntRef height, Camera2Activity activity) {
        this.saveTarget = saveTarget;
        this.jpegData = jpegData;
        this.width = width;
        this.height = height;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String date, filePath, filePath2;
        long timestamp = System.currentTimeMillis();
        // Names the file VIN_<formatted time>.jpeg in the camera directory. Two captures that format to
        // the same string write the same file.
        date = saveTarget.getDateFormat().format(timestamp);
        date = "VIN_" + date;
        filePath = date + ".jpeg";
        filePath2 = saveTarget.getCameraDir() + "/" + filePath;
        // Rotates 90 degrees about a pivot at half the width and height held in the IntRef
        // holders, read when run() executes.
        Bitmap saveIamgeBitmap = ImageUtils.rotate(BitmapFactory.decodeByteArray(jpegData, 0,  jpegData.length), 90, width.element / 2, height.element / 2);
        // Scales the picture to 1080 px wide before saving
        boolean compress;
        // Both branches do the same work; pageMode only changes the AI_TYPE extra set below.
        if (activity.pageMode == 1) {
            // The factor 1080 / width is applied to both axes, which keeps the aspect ratio. For
            // example, a 3000 x 4000 bitmap scales by 0.36 to 1080 x 1440 and is then recompressed
            // at quality 80.
            compress = FileIOUtils.writeFileFromBytesByStream(filePath2, ImageUtils.compressByQuality(ImageUtils.scale(saveIamgeBitmap, 1080.0F / saveIamgeBitmap.getWidth(), 1080.0F / saveIamgeBitmap.getWidth(), true), 80, true));
            LogU.INSTANCE.d("成功与否=" + compress);
        }else {
            compress = FileIOUtils.writeFileFromBytesByStream(filePath2, ImageUtils.compressByQuality(ImageUtils.scale(saveIamgeBitmap, 1080.0F / saveIamgeBitmap.getWidth(), 1080.0F / saveIamgeBitmap.getWidth(), true), 80, true));
            LogU.INSTANCE.d("成功与否=" + compress);
        }
        // The path is returned as RESULT_OK only when the write succeeded.
        activity.setResult(compress ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().putExtra("VIN_IMAGE_PATH", filePath2).putExtra("AI_TYPE", activity.pageMode));
        activity.finish();
    }
}
