/*
 * Picasso transformation that redraws a bitmap inside a rectangle with rounded corners, using a
 * radius read from a dimension resource at construction.
 */
package ru.fenranor.lingo.common.clients.image.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedCornersTransform implements Transformation {

    private float radius;

    public RoundedCornersTransform(Context context, int dimensRes) {
        radius = context.getResources().getDimension(dimensRes);
    }

    @Override
    public String key() {
        // Picasso caches by this key, so radii that round to the same integer, such as 7.6 and
        // 8.4, share cached results.
        return "circle_" + Math.round(radius);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap input = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight());
        // Picasso expects the source to be recycled when a different bitmap is returned, so it is
        // recycled here only if the copy is a new object.
        if (input != source) source.recycle();

        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        // CLAMP on both axes maps the input one to one inside the rounded rectangle, and nothing
        // is drawn outside the corners.
        BitmapShader shader = new BitmapShader(input,  Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());

        canvas.drawRoundRect(rect, radius, radius, paint);

        // The output holds its own pixels after drawing, so the input can be freed.
        input.recycle();

        return output;
    }
}
