/*
 * ImageView that ignores recycled bitmaps. It skips drawing when its current bitmap is recycled
 * and rejects recycled new images, keeping the image it already had.
 */
package com.soltebex.sdk.perf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class SafeImageView extends ImageView {
    @Override
    public final void onDraw(Canvas c) {
        // The canvas throws when drawing a recycled bitmap, so this frame is skipped.
        if (this.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) this.getDrawable()).getBitmap().isRecycled())
            return;
        super.onDraw(c);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // A null bitmap still reaches the superclass and clears the image.
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }

        super.setImageBitmap(bitmap);
    }

    public SafeImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // Unlike setImageBitmap, a drawable whose bitmap is null is ignored here.
            if (bitmapDrawable.getBitmap() == null || bitmapDrawable.getBitmap().isRecycled()) {
                return;
            }
        }

        super.setImageDrawable(drawable);
    }
}
