package dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.dorratra.logocreator.design.logo.R;

/**
 * Custom colour entry: a saturation/brightness square under a hue bar, with the chosen colour
 * shown beside it. OK reports the colour; Cancel, back or a tap outside report onCancel.
 */
public class ColorPickerDialog {

    public interface OnColorSelectedListener {
        void onColorSelected(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }

    public final AlertDialog dialog;
    private final float[] hsv = new float[3];
    private final View square, cursor, preview;
    private final GradientDrawable hueLayer;

    @SuppressLint("ClickableViewAccessibility")
    public ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
        Color.colorToHSV(initialColor, hsv);
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_color_picker, null);
        square = content.findViewById(R.id.colorSquare);
        cursor = content.findViewById(R.id.colorCursor);
        preview = content.findViewById(R.id.colorPreview);
        SeekBar hue = content.findViewById(R.id.colorHue);
        hueLayer = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.WHITE, Color.RED});
        square.setBackground(new LayerDrawable(new GradientDrawable[]{hueLayer,
                new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, Color.BLACK})}));
        hue.setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.RED,
                Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}));
        hue.setProgress((int) hsv[0]);
        hue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                hsv[0] = progress;
                update();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        square.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                hsv[1] = Math.max(0f, Math.min(1f, event.getX() / v.getWidth()));
                hsv[2] = 1f - Math.max(0f, Math.min(1f, event.getY() / v.getHeight()));
                update();
            }
            return true;
        });
        square.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update());
        update();
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onColorSelected(this, getColor()))
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancel(this))
                .setOnCancelListener(d -> listener.onCancel(this))
                .create();
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    private void update() {
        hueLayer.setColors(new int[]{Color.WHITE, Color.HSVToColor(new float[]{hsv[0], 1f, 1f})});
        preview.setBackgroundColor(getColor());
        cursor.setTranslationX(hsv[1] * square.getWidth() - cursor.getWidth() / 2f);
        cursor.setTranslationY((1f - hsv[2]) * square.getHeight() - cursor.getHeight() / 2f);
    }

    public void show() {
        dialog.show();
    }
}
