package card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import touch.OnMultiTouchListener;

/** An image card of the collage: drawn with a border while handled, moved by its touch listener unless locked. */
public class Resolver extends AppCompatImageView {

    public boolean fullSize;
    public boolean showBorder;
    public boolean cardLock;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Resolver(Context context) {
        this(context, null);
    }

    public Resolver(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
    }

    public boolean isFullSize() {
        return fullSize;
    }

    public void setShowBorder(boolean show) {
        showBorder = show;
        invalidate();
    }

    public void setCardLock(boolean lock) {
        cardLock = lock;
    }

    /** A locked card keeps still: its touches only report the card, they do not move it. */
    public void setOnMultiTouchListener(OnMultiTouchListener listener) {
        setOnTouchListener((v, event) -> {
            if (cardLock) {
                return false;
            }
            setShowBorder(true);
            return listener.onTouch(v, event);
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBorder) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
        }
    }
}
