/* Stand-in for the flask colour picker's ColorPickerView (not served by a registry here): a
   colour wheel. The angle of a touch from the centre gives the hue, its distance the saturation;
   each colour picked by touch is told to every listener added. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    private final List<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    public int selectedColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context, AttributeSet attrs) {
        // Ignores attrs, where the library reads wheel type, density and slider settings from
        // them.
        super(context, attrs);
    }

    /** Sets the colour shown; with notify set, every listener is told of it. */
    public void setColor(int color, boolean notify) {
        selectedColor = color;
        invalidate();
        if (notify) {
            for (OnColorChangedListener listener : colorChangedListeners) {
                listener.onColorChanged(color);
            }
        }
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        colorChangedListeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        // Value and alpha stay full here, and every touch event, not just the lift, notifies. For
        // example, a touch straight right of centre at the rim gives hue 0 and saturation 1, which
        // is pure red.
        setColor(Color.HSVToColor(new float[] {hue, saturation, 1f}), true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setShader(new SweepGradient(cx, cy, new int[] {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null));
        canvas.drawCircle(cx, cy, Math.min(cx, cy), paint);
        paint.setShader(null);
        paint.setColor(selectedColor);
        canvas.drawCircle(cx, cy, Math.min(cx, cy) / 5, paint);
    }
}
