package com.velmezo.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Utility for preparing multipart file uploads from camera image URIs.
 */
public class FileUtils {

    /**
     * Converts a camera image Uri into a MultipartBody.Part.
     *
     * @param context   Application context
     * @param fieldName The form field name
     * @param imageUri  The Uri returned by the camera or gallery
     * @return MultipartBody.Part ready to add to a POST request, or null if conversion failed
     */
    public static MultipartBody.Part prepareFilePart(Context context,
                                                       String fieldName,
                                                       Uri imageUri) {
        // Every failure path returns null, so callers must handle a missing part.
        if (imageUri == null) return null;
        try {
            // 1. Get input stream to read dimensions
            InputStream is = context.getContentResolver().openInputStream(imageUri);
            if (is == null) return null;
            
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            is.close();
            
            // 2. Calculate inSampleSize for resizing to max 1200px
            int reqWidth = 1200;
            int reqHeight = 1200;
            int inSampleSize = 1;
            
            // Example: 4000x3000 has halves 2000x1500. 2000/1 >= 1200 gives 2, then 1000 and 750
            // are both below 1200, so decoding happens at 2000x1500.
            if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
                final int halfHeight = options.outHeight / 2;
                final int halfWidth = options.outWidth / 2;
                while ((halfHeight / inSampleSize) >= reqHeight || (halfWidth / inSampleSize) >= reqWidth) {
                    inSampleSize *= 2;
                }
            }
            
            // 3. Decode with inSampleSize
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            
            is = context.getContentResolver().openInputStream(imageUri);
            // The stream is opened again because the bounds pass consumed the first one.
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            if (is != null) is.close();
            
            if (bitmap == null) return null;
            
            // 4. Scale down further if it is still slightly bigger
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Continuing the example, the ratio is min(0.6, 0.8) = 0.6, so 2000x1500 becomes
            // 1200x900 with the aspect ratio kept.
            if (width > reqWidth || height > reqHeight) {
                float ratio = Math.min(
                        (float) reqWidth / width,
                        (float) reqHeight / height);
                int newWidth = Math.round(width * ratio);
                int newHeight = Math.round(height * ratio);
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                // createScaledBitmap may return the same bitmap, which must not be recycled while
                // still in use.
                if (scaledBitmap != bitmap) {
                    bitmap.recycle();
                    bitmap = scaledBitmap;
                }
            }
            
            // 5. Compress to JPEG with quality 85, iterate down until size is safe (max 75KB)
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 85;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            
            final int MAX_FILE_BYTES = 75 * 1024; // 75 KB
            // Quality steps 85, 75, 65, 55, 45 and stops there. At 45 the output can still exceed
            // 75 KB.
            while (baos.toByteArray().length > MAX_FILE_BYTES && quality > 50) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            
            // 6. Save optimized image to cache dir
            File file = new File(context.getCacheDir(), fieldName + "_" + System.currentTimeMillis() + ".jpg");
            // The timestamp in the name keeps repeated uploads of the same field from overwriting
            // each other.
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            baos.close();
            bitmap.recycle();
            
            // The part is backed by the cache file, so the file must exist until the request body
            // has been written.
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            return MultipartBody.Part.createFormData(fieldName, file.getName(), body);
            
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates a temporary image file URI for camera capture.
     * Returns null if file creation fails.
     */
    public static Uri createTempCameraUri(Context context) {
        try {
            File dir = new File(context.getCacheDir(), "camera");
            // The result of mkdirs is not checked. A failure shows up in createTempFile and gives
            // null.
            if (!dir.exists()) dir.mkdirs();
            File tmp = File.createTempFile("capture_" + System.currentTimeMillis(), ".jpg", dir);
            // getUriForFile throws unless a FileProvider with this authority covers the camera
            // directory. The exception is caught and null is returned.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", tmp);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
