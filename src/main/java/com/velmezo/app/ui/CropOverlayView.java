/*
 * Draws a crop selection over an image area and lets the user reshape it by dragging its corners,
 * edges or interior. A caller passes the image's on-screen rectangle to setImageBounds, which also
 * resets the crop to cover the whole image, and reads the user's choice back through getCropRect.
 * On a press, onTouchEvent picks a drag target with getTouchTarget. On each move it updates
 * cropRect, kept inside the image bounds and at least 100 pixels per side, and invalidates the
 * view. onDraw then repaints the dimmed surroundings, border, thirds grid, handles and status
 * badge. All sizes are raw pixels, not density-scaled.
 */
package com.velmezo.app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropOverlayView extends View {

    /**
     * Paints are configured once in init and reused on every onDraw, so no allocation happens per
     * frame.
     */
    private final Paint darkPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint borderGlowPaint = new Paint();
    private final Paint cornerBracketPaint = new Paint();
    private final Paint knobFillPaint = new Paint();
    private final Paint knobStrokePaint = new Paint();
    private final Paint edgeBarPaint = new Paint();
    private final Paint guidePaint = new Paint();
    private final Paint badgeBgPaint = new Paint();
    private final Paint badgeTextPaint = new Paint();

    /**
     * The image's rectangle in view coordinates; every drag is clamped so cropRect never leaves
     * it.
     */
    private final RectF imageBounds = new RectF();
    /**
     * The live selection, mutated in place by touch handling and returned as-is by getCropRect, so
     * callers see later drags through the same object.
     */
    private final RectF cropRect = new RectF();
    private final RectF badgeRect = new RectF();

    // Touch interactions parameters
    private static final float HANDLE_RADIUS = 75f;
    /**
     * Drag target chosen on ACTION_DOWN, used by every following ACTION_MOVE until ACTION_UP or
     * ACTION_CANCEL resets it to TOUCH_NONE.
     */
    private int currentTouch = TOUCH_NONE;
    /**
     * Target codes returned by getTouchTarget; only their identity matters, and they are compared
     * with == in onTouchEvent.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_TOP_LEFT = 2;
    private static final int TOUCH_TOP_RIGHT = 3;
    private static final int TOUCH_BOTTOM_LEFT = 4;
    private static final int TOUCH_BOTTOM_RIGHT = 5;
    private static final int TOUCH_EDGE_LEFT = 6;
    private static final int TOUCH_EDGE_TOP = 7;
    private static final int TOUCH_EDGE_RIGHT = 8;
    private static final int TOUCH_EDGE_BOTTOM = 9;

    /**
     * Previous pointer position; each move applies only the delta since the last event, so drags
     * are incremental rather than absolute.
     */
    private float lastX, lastY;

    public CropOverlayView(Context context) {
        super(context);
        init();
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this, so the view looks the same whether created in code or inflated
     * from XML.
     */
    private void init() {
        darkPaint.setColor(Color.parseColor("#99000000")); // 60% opaque black
        darkPaint.setStyle(Paint.Style.FILL);

        borderGlowPaint.setColor(Color.parseColor("#38BDF8")); // Glowing sky blue accent
        borderGlowPaint.setStrokeWidth(5f);
        borderGlowPaint.setStyle(Paint.Style.STROKE);
        borderGlowPaint.setAntiAlias(true);

        borderPaint.setColor(Color.parseColor("#0284C7")); // Solid sky blue border
        borderPaint.setStrokeWidth(3f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);

        cornerBracketPaint.setColor(Color.WHITE);
        cornerBracketPaint.setStrokeWidth(9f);
        cornerBracketPaint.setStyle(Paint.Style.STROKE);
        cornerBracketPaint.setStrokeCap(Paint.Cap.ROUND);
        cornerBracketPaint.setAntiAlias(true);

        knobFillPaint.setColor(Color.WHITE);
        knobFillPaint.setStyle(Paint.Style.FILL);
        knobFillPaint.setAntiAlias(true);

        knobStrokePaint.setColor(Color.parseColor("#0284C7"));
        knobStrokePaint.setStrokeWidth(4f);
        knobStrokePaint.setStyle(Paint.Style.STROKE);
        knobStrokePaint.setAntiAlias(true);

        edgeBarPaint.setColor(Color.parseColor("#38BDF8"));
        edgeBarPaint.setStrokeWidth(7f);
        edgeBarPaint.setStrokeCap(Paint.Cap.ROUND);
        edgeBarPaint.setStyle(Paint.Style.STROKE);
        edgeBarPaint.setAntiAlias(true);

        guidePaint.setColor(Color.parseColor("#44FFFFFF"));
        guidePaint.setStrokeWidth(2f);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setAntiAlias(true);

        badgeBgPaint.setColor(Color.parseColor("#E00284C7")); // Translucent rich sky blue
        badgeBgPaint.setStyle(Paint.Style.FILL);
        badgeBgPaint.setAntiAlias(true);

        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setTextSize(32f);
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        badgeTextPaint.setFakeBoldText(true);
        badgeTextPaint.setAntiAlias(true);
    }

    /**
     * Copies the values rather than keeping the caller's object, and discards any earlier crop by
     * snapping cropRect to the full image.
     */
    public void setImageBounds(RectF bounds) {
        imageBounds.set(bounds);
        cropRect.set(bounds); // Crop starts fitting image 100% and can be customized
        invalidate();
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public RectF getImageBounds() {
        return imageBounds;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until setImageBounds supplies a non-empty rectangle nothing is drawn, which also avoids
        // a zero-size thirds grid and badge.
        if (cropRect.isEmpty() || imageBounds.isEmpty()) return;

        // 1. Draw darkened background outside crop rect
        canvas.drawRect(0, 0, getWidth(), cropRect.top, darkPaint); // top
        // The top and bottom strips span the full width, while the left and right strips span only
        // top to bottom of the crop, so the four dark regions never overlap and the dimming stays
        // uniform.
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), darkPaint); // bottom
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, darkPaint); // left
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, darkPaint); // right

        // 2. Draw glow stroke and standard solid border
        canvas.drawRect(cropRect, borderGlowPaint);
        // The thinner solid border is drawn over the wider glow stroke, leaving a lighter halo on
        // both sides of it.
        canvas.drawRect(cropRect, borderPaint);

        // 3. Draw Rule of Thirds Gridlines
        float thirdWidth = cropRect.width() / 3f;
        // Thirds come from the current crop size. For example, a crop 300 wide starting at x=50
        // gets vertical guides at 150 and 250.
        float thirdHeight = cropRect.height() / 3f;

        // Vertical thirds lines
        canvas.drawLine(cropRect.left + thirdWidth, cropRect.top, cropRect.left + thirdWidth, cropRect.bottom, guidePaint);
        canvas.drawLine(cropRect.left + 2f * thirdWidth, cropRect.top, cropRect.left + 2f * thirdWidth, cropRect.bottom, guidePaint);

        // Horizontal thirds lines
        canvas.drawLine(cropRect.left, cropRect.top + thirdHeight, cropRect.right, cropRect.top + thirdHeight, guidePaint);
        canvas.drawLine(cropRect.left, cropRect.top + 2f * thirdHeight, cropRect.right, cropRect.top + 2f * thirdHeight, guidePaint);

        // 4. Draw Drag Handles with Knobs (Circles + L-corner brackets)
        float cornerKnobRadius = 16f;
        float bracketSize = 42f;

        // Top-Left Corner
        canvas.drawCircle(cropRect.left, cropRect.top, cornerKnobRadius, knobFillPaint);
        canvas.drawCircle(cropRect.left, cropRect.top, cornerKnobRadius, knobStrokePaint);
        // Each bracket stroke starts 2 pixels beyond the corner so the two arms of the L overlap
        // there and the rounded caps meet without a gap.
        canvas.drawLine(cropRect.left - 2, cropRect.top, cropRect.left + bracketSize, cropRect.top, cornerBracketPaint);
        canvas.drawLine(cropRect.left, cropRect.top - 2, cropRect.left, cropRect.top + bracketSize, cornerBracketPaint);

        // Top-Right Corner
        canvas.drawCircle(cropRect.right, cropRect.top, cornerKnobRadius, knobFillPaint);
        canvas.drawCircle(cropRect.right, cropRect.top, cornerKnobRadius, knobStrokePaint);
        canvas.drawLine(cropRect.right + 2, cropRect.top, cropRect.right - bracketSize, cropRect.top, cornerBracketPaint);
        canvas.drawLine(cropRect.right, cropRect.top - 2, cropRect.right, cropRect.top + bracketSize, cornerBracketPaint);

        // Bottom-Left Corner
        canvas.drawCircle(cropRect.left, cropRect.bottom, cornerKnobRadius, knobFillPaint);
        canvas.drawCircle(cropRect.left, cropRect.bottom, cornerKnobRadius, knobStrokePaint);
        canvas.drawLine(cropRect.left - 2, cropRect.bottom, cropRect.left + bracketSize, cropRect.bottom, cornerBracketPaint);
        canvas.drawLine(cropRect.left, cropRect.bottom + 2, cropRect.left, cropRect.bottom - bracketSize, cornerBracketPaint);

        // Bottom-Right Corner
        canvas.drawCircle(cropRect.right, cropRect.bottom, cornerKnobRadius, knobFillPaint);
        canvas.drawCircle(cropRect.right, cropRect.bottom, cornerKnobRadius, knobStrokePaint);
        canvas.drawLine(cropRect.right + 2, cropRect.bottom, cropRect.right - bracketSize, cropRect.bottom, cornerBracketPaint);
        canvas.drawLine(cropRect.right, cropRect.bottom + 2, cropRect.right, cropRect.bottom - bracketSize, cornerBracketPaint);

        // 5. Draw Side Drag Edges (Edge center handles)
        float midX = (cropRect.left + cropRect.right) / 2f;
        // Midpoints place the edge bars and also horizontally centre the badge.
        float midY = (cropRect.top + cropRect.bottom) / 2f;
        float edgeLineLength = 30f;

        // Top edge
        canvas.drawLine(midX - edgeLineLength, cropRect.top, midX + edgeLineLength, cropRect.top, edgeBarPaint);
        // Bottom edge
        canvas.drawLine(midX - edgeLineLength, cropRect.bottom, midX + edgeLineLength, cropRect.bottom, edgeBarPaint);
        // Left edge
        canvas.drawLine(cropRect.left, midY - edgeLineLength, cropRect.left, midY + edgeLineLength, edgeBarPaint);
        // Right edge
        canvas.drawLine(cropRect.right, midY - edgeLineLength, cropRect.right, midY + edgeLineLength, edgeBarPaint);

        // 6. Draw Hindi status label badge near the top of the crop rect
        String statusLabel = "कस्टमाइज़ क्रॉप (कोनों से बदलें)";
        // The full-image label is chosen when both width and height are within 10 pixels of the
        // image's size, so tiny drags near the edges still count as the whole photo.
        if (Math.abs(cropRect.width() - imageBounds.width()) < 10f &&
                Math.abs(cropRect.height() - imageBounds.height()) < 10f) {
            statusLabel = "100% पूरा फोटो चुना गया है";
        }

        float textWidth = badgeTextPaint.measureText(statusLabel);
        float padding = 18f;
        // Width is the measured text plus 18 pixels on each side. For example, text measuring 300
        // gives a 336-pixel badge centred on midX.
        float badgeWidth = textWidth + padding * 2f;
        float badgeHeight = 52f;

        float badgeLeft = midX - badgeWidth / 2f;
        float badgeTop = cropRect.top + 14f;
        // Keep badge visible on small crops
        if (badgeTop < 10f) badgeTop = 10f;

        badgeRect.set(badgeLeft, badgeTop, badgeLeft + badgeWidth, badgeTop + badgeHeight);

        // A corner radius of 26, half the 52-pixel height, makes the badge ends fully round.
        canvas.drawRoundRect(badgeRect, 26f, 26f, badgeBgPaint);
        // With centre alignment the text is drawn at midX, and its baseline sits 36 pixels below
        // the badge top, inside the 52-pixel badge.
        canvas.drawText(statusLabel, midX, badgeTop + 36f, badgeTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every press is consumed, even when no target is hit, so the view keeps receiving
                // the gesture.
                currentTouch = getTouchTarget(x, y);
                lastX = x;
                lastY = y;
                return true;

            case MotionEvent.ACTION_MOVE:
                // Moves that started outside the crop and its handles are declined, leaving
                // cropRect untouched.
                if (currentTouch == TOUCH_NONE) return false;

                float dx = x - lastX;
                float dy = y - lastY;

                if (currentTouch == TOUCH_MOVE) {
                    float newLeft = cropRect.left + dx;
                    float newRight = cropRect.right + dx;
                    float newTop = cropRect.top + dy;
                    float newBottom = cropRect.bottom + dy;

                    // Clip to stay inside the image bounds
                    if (newLeft >= imageBounds.left && newRight <= imageBounds.right) {
                        cropRect.left = newLeft;
                        cropRect.right = newRight;
                    }
                    if (newTop >= imageBounds.top && newBottom <= imageBounds.bottom) {
                        cropRect.top = newTop;
                        cropRect.bottom = newBottom;
                    }
                } else {
                    // Each dragged side is limited on one end by the image edge and on the other
                    // by staying 100 pixels from the opposite side. For example, with right at
                    // 300, left at 190 and dx of 30, min(200, 220) gives 200, and max with the
                    // image left keeps 200.
                    float minDim = 100f;
                    if (currentTouch == TOUCH_TOP_LEFT) {
                        float l = Math.max(imageBounds.left, Math.min(cropRect.right - minDim, cropRect.left + dx));
                        float t = Math.max(imageBounds.top, Math.min(cropRect.bottom - minDim, cropRect.top + dy));
                        cropRect.left = l;
                        cropRect.top = t;
                    } else if (currentTouch == TOUCH_TOP_RIGHT) {
                        float r = Math.min(imageBounds.right, Math.max(cropRect.left + minDim, cropRect.right + dx));
                        float t = Math.max(imageBounds.top, Math.min(cropRect.bottom - minDim, cropRect.top + dy));
                        cropRect.right = r;
                        cropRect.top = t;
                    } else if (currentTouch == TOUCH_BOTTOM_LEFT) {
                        float l = Math.max(imageBounds.left, Math.min(cropRect.right - minDim, cropRect.left + dx));
                        float b = Math.min(imageBounds.bottom, Math.max(cropRect.top + minDim, cropRect.bottom + dy));
                        cropRect.left = l;
                        cropRect.bottom = b;
                    } else if (currentTouch == TOUCH_BOTTOM_RIGHT) {
                        float r = Math.min(imageBounds.right, Math.max(cropRect.left + minDim, cropRect.right + dx));
                        float b = Math.min(imageBounds.bottom, Math.max(cropRect.top + minDim, cropRect.bottom + dy));
                        cropRect.right = r;
                        cropRect.bottom = b;
                    } else if (currentTouch == TOUCH_EDGE_LEFT) {
                        float l = Math.max(imageBounds.left, Math.min(cropRect.right - minDim, cropRect.left + dx));
                        cropRect.left = l;
                    } else if (currentTouch == TOUCH_EDGE_TOP) {
                        float t = Math.max(imageBounds.top, Math.min(cropRect.bottom - minDim, cropRect.top + dy));
                        cropRect.top = t;
                    } else if (currentTouch == TOUCH_EDGE_RIGHT) {
                        float r = Math.min(imageBounds.right, Math.max(cropRect.left + minDim, cropRect.right + dx));
                        cropRect.right = r;
                    } else if (currentTouch == TOUCH_EDGE_BOTTOM) {
                        float b = Math.min(imageBounds.bottom, Math.max(cropRect.top + minDim, cropRect.bottom + dy));
                        cropRect.bottom = b;
                    }
                }

                // The anchor advances even when a move step was rejected, so the next delta is
                // measured from the finger's current position.
                lastX = x;
                lastY = y;
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentTouch = TOUCH_NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Order sets priority: corners, then the left and right edges, then top and bottom, then the
     * interior. Corners use a 120-pixel radius while edges use HANDLE_RADIUS of 75, so a press
     * near a corner resizes both sides rather than one.
     */
    private int getTouchTarget(float x, float y) {
        // Corners with a very high responsive tolerance
        if (isNear(x, y, cropRect.left, cropRect.top)) return TOUCH_TOP_LEFT;
        if (isNear(x, y, cropRect.right, cropRect.top)) return TOUCH_TOP_RIGHT;
        if (isNear(x, y, cropRect.left, cropRect.bottom)) return TOUCH_BOTTOM_LEFT;
        if (isNear(x, y, cropRect.right, cropRect.bottom)) return TOUCH_BOTTOM_RIGHT;

        // Edges
        if (Math.abs(x - cropRect.left) <= HANDLE_RADIUS && y >= cropRect.top && y <= cropRect.bottom) return TOUCH_EDGE_LEFT;
        if (Math.abs(x - cropRect.right) <= HANDLE_RADIUS && y >= cropRect.top && y <= cropRect.bottom) return TOUCH_EDGE_RIGHT;
        if (Math.abs(y - cropRect.top) <= HANDLE_RADIUS && x >= cropRect.left && x <= cropRect.right) return TOUCH_EDGE_TOP;
        if (Math.abs(y - cropRect.bottom) <= HANDLE_RADIUS && x >= cropRect.left && x <= cropRect.right) return TOUCH_EDGE_BOTTOM;

        // Interior for center move
        if (cropRect.contains(x, y)) return TOUCH_MOVE;

        return TOUCH_NONE;
    }

    /**
     * Whether the point lies within the corner touch radius of the target.
     */
    private boolean isNear(float x, float y, float targetX, float targetY) {
        // Uses Euclidean distance, so the corner hit area is a circle of radius 120 around each
        // corner.
        return Math.hypot(x - targetX, y - targetY) <= 120.0;
    }
}
