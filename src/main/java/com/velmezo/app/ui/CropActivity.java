/*
 * Lets the user crop an image given by a URI. It decodes a downsampled bitmap, shows it in an
 * ImageView, and tells the overlay view where the fitted image sits on screen, so that the
 * overlay's crop rectangle can later be mapped back to bitmap pixels. Rotating replaces the shown
 * bitmap with a rotated copy and keeps the decoded original for reset. Done writes the selected
 * region as a JPEG in the cache dir and returns its file URI as the activity result.
 */
package com.velmezo.app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velmezo.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CropActivity extends AppCompatActivity {

    /**
     * The input URI is read with getParcelableExtra, and the result is put back as a Uri under the
     * second key.
     */
    public static final String EXTRA_IMAGE_URI  = "extra_image_uri";
    public static final String EXTRA_CROPPED_URI = "extra_cropped_uri";

    private ImageView     ivCropImage;
    private CropOverlayView cropOverlay;

    /**
     * sourceBitmap is the decoded original kept for reset, and currentBitmap is what is shown and
     * cropped. They are the same object after load or reset, so every recycle checks identity
     * first.
     */
    private Bitmap sourceBitmap  = null;
    private Bitmap currentBitmap = null;
    /**
     * Kept within 0, 90, 180 and 270 by the modulo in rotateImage90.
     */
    private int    currentRotation = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        ivCropImage = findViewById(R.id.ivCropImage);
        cropOverlay = findViewById(R.id.cropOverlay);

        findViewById(R.id.btnCropBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnDoneCrop).setOnClickListener(v -> performCrop());
        findViewById(R.id.btnRotateCrop).setOnClickListener(v -> rotateImage90());
        findViewById(R.id.btnResetCrop).setOnClickListener(v -> resetCrop());

        Uri imageUri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        if (imageUri == null) {
            Toast.makeText(this, "No image to crop", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        loadImage(imageUri);
    }

    /**
     * Decodes in two passes, bounds only and then pixels, opening the stream twice because the
     * first pass consumes it.
     */
    private void loadImage(Uri imageUri) {
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            try (InputStream is = getContentResolver().openInputStream(imageUri)) {
                if (is == null) { finish(); return; }
                BitmapFactory.decodeStream(is, null, opt);
            }

            final int MAX = 1600;
            int sample = 1;
            // The sample doubles while half a side divided by it is still at least 1600. For
            // 5000x3000, hw is 2500, so sample 1 fails the test and sample 2 gives 1250, which
            // stops the loop; the image decodes at about 2500x1500.
            if (opt.outWidth > MAX || opt.outHeight > MAX) {
                int hw = opt.outWidth / 2, hh = opt.outHeight / 2;
                while ((hw / sample) >= MAX || (hh / sample) >= MAX) sample *= 2;
            }

            opt.inJustDecodeBounds = false;
            opt.inSampleSize = sample;

            try (InputStream is2 = getContentResolver().openInputStream(imageUri)) {
                sourceBitmap = BitmapFactory.decodeStream(is2, null, opt);
            }

            // decodeStream returns null when the data cannot be decoded.
            if (sourceBitmap == null) {
                Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            currentBitmap = sourceBitmap;
            setupImageAndOverlay();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error loading image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void setupImageAndOverlay() {
        ivCropImage.setImageBitmap(currentBitmap);
        // The view's size is 0 until layout, so bounds are computed in a one-shot listener that
        // removes itself before running.
        ivCropImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivCropImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                calculateAndSetBounds();
            }
        });
    }

    private void calculateAndSetBounds() {
        if (currentBitmap == null) return;
        int vw = ivCropImage.getWidth(), vh = ivCropImage.getHeight();
        // Before layout the overlay is left unchanged.
        if (vw == 0 || vh == 0) return;

        float bw = currentBitmap.getWidth(), bh = currentBitmap.getHeight();
        // Aspect-preserving centered fit. For a 1000x1500 view and a 2000x1000 bitmap, scale is
        // min(0.5, 1.5) = 0.5, giving a 1000x500 image at ox 0, oy 500.
        float scale = Math.min(vw / bw, vh / bh);
        float sw = bw * scale, sh = bh * scale;
        float ox = (vw - sw) / 2f, oy = (vh - sh) / 2f;

        RectF bounds = new RectF(ox, oy, ox + sw, oy + sh);
        cropOverlay.setImageBounds(bounds);
    }

    private void rotateImage90() {
        if (currentBitmap == null) return;
        currentRotation = (currentRotation + 90) % 360;
        Matrix m = new Matrix();
        m.postRotate(90);
        // A 90 degree matrix swaps width and height, and the filter flag smooths the result.
        Bitmap rotated = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), m, true);
        // The original must survive for reset, while earlier rotated copies are no longer shown.
        if (currentBitmap != sourceBitmap) currentBitmap.recycle();
        currentBitmap = rotated;
        ivCropImage.setImageBitmap(currentBitmap);
        // Called directly because the view is already laid out, and the swapped dimensions need
        // new bounds.
        calculateAndSetBounds();
    }

    private void resetCrop() {
        if (sourceBitmap == null) return;
        currentBitmap = sourceBitmap;
        currentRotation = 0;
        ivCropImage.setImageBitmap(currentBitmap);
        calculateAndSetBounds();
    }

    private void performCrop() {
        if (currentBitmap == null) { finish(); return; }
        try {
            RectF cropRect    = cropOverlay.getCropRect();
            RectF imageBounds = cropOverlay.getImageBounds();
            if (cropRect.isEmpty() || imageBounds.isEmpty()) { finish(); return; }

            // Scales screen pixels to bitmap pixels. A 2000-wide bitmap shown 1000 wide gives sx =
            // 2, so a crop edge 100 px right of the image edge maps to x = 200.
            float sx = currentBitmap.getWidth()  / imageBounds.width();
            float sy = currentBitmap.getHeight() / imageBounds.height();

            int x = Math.max(0, (int)((cropRect.left - imageBounds.left) * sx));
            int y = Math.max(0, (int)((cropRect.top  - imageBounds.top)  * sy));
            // Width and height are capped so the region stays inside the bitmap, and x and y are
            // floored at 0.
            int w = Math.min(currentBitmap.getWidth()  - x, (int)(cropRect.width()  * sx));
            int h = Math.min(currentBitmap.getHeight() - y, (int)(cropRect.height() * sy));

            // A region with no area falls back to the whole bitmap.
            if (w <= 0 || h <= 0) { x = 0; y = 0; w = currentBitmap.getWidth(); h = currentBitmap.getHeight(); }

            Bitmap cropped = Bitmap.createBitmap(currentBitmap, x, y, w, h);

            // Save to a temp file in the cache dir
            File temp = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(temp)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            }
            // A region covering the whole immutable bitmap gives back the shown bitmap itself.
            if (cropped != currentBitmap) cropped.recycle();

            // A file URI pointing into this app's cache dir.
            Uri resultUri = Uri.fromFile(temp);
            Intent result = new Intent();
            result.putExtra(EXTRA_CROPPED_URI, resultUri);
            setResult(RESULT_OK, result);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to crop: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The source is skipped when it is the current bitmap, so the same object is not recycled
        // twice.
        if (currentBitmap != null && !currentBitmap.isRecycled()) currentBitmap.recycle();
        if (sourceBitmap != null && !sourceBitmap.isRecycled() && sourceBitmap != currentBitmap)
            sourceBitmap.recycle();
    }
}
