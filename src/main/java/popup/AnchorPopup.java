package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built step by step and shown next to an anchor view. Vertical gravity: 0 centre,
 * 1 above, 2 below, 3 align top, 4 align bottom; horizontal gravity: 0 centre, 1 left of, 2 right
 * of, 3 align left, 4 align right.
 */
public class AnchorPopup {

    public interface OnViewListener {
        void onViewCreated(View view, AnchorPopup popup);
    }

    public PopupWindow popupWindow;
    public View contentView;
    public int animationStyle;
    public boolean focusable;
    public OnViewListener onViewListener;

    public static AnchorPopup create() {
        return new AnchorPopup();
    }

    public AnchorPopup setContentView(Context context, int layout) {
        contentView = LayoutInflater.from(context).inflate(layout, null);
        return this;
    }

    public AnchorPopup setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public AnchorPopup setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public AnchorPopup setOnViewListener(OnViewListener listener) {
        onViewListener = listener;
        return this;
    }

    public AnchorPopup apply() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        popupWindow.setOutsideTouchable(focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(animationStyle);
        if (onViewListener != null) {
            onViewListener.onViewCreated(contentView, this);
        }
        return this;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight();
        int aw = anchor.getWidth(), ah = anchor.getHeight();
        int y = vertGravity == 0 ? -(ah + h) / 2 : vertGravity == 1 ? -(ah + h) : vertGravity == 3 ? -ah : vertGravity == 4 ? -h : 0;
        int x = horizGravity == 0 ? (aw - w) / 2 : horizGravity == 1 ? -w : horizGravity == 2 ? aw : horizGravity == 4 ? aw - w : 0;
        popupWindow.showAsDropDown(anchor, x, y);
    }
}
