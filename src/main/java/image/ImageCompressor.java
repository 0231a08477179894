package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo for upload and reads it as a vehicle licence through Baidu OCR. The listener gets
 * the OCR JSON, or the error text when recognition fails, on the main thread.
 */
public class ImageCompressor {
    /**
     * Longest side of the compressed image, in pixels.
     */
    public static final int MAX_SIDE = 1600;

    public interface OcrResultListener {
        void onResult(String result);
    }

    /**
     * Compresses the image into the cache directory, then recognizes the compressed copy.
     */
    public static void compress(Context context, String path, OcrResultListener listener) {
        recognize(context, compressFile(context, path), listener);
    }

    public static void recognize(Context context, String path, final OcrResultListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        OcrRequestParams params = new OcrRequestParams();
        params.setImageFile(new File(path));
        OCR.getInstance(context).recognizeVehicleLicense(params, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(final OcrResponseResult result) {
                main.post(() -> listener.onResult(result.getJsonRes()));
            }

            @Override
            public void onError(final OCRError error) {
                main.post(() -> listener.onResult(error.getMessage()));
            }
        });
    }

    /**
     * Returns the path of the compressed JPEG, or the original path when it cannot be decoded.
     */
    public static String compressFile(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(context.getCacheDir(), "compressed_" + new File(path).getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getAbsolutePath();
    }
}
