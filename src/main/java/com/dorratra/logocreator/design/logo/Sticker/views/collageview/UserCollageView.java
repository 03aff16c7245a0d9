/*
 * Lays out a list of Resolver cards as children of a RelativeLayout, rebuilding every child from
 * the cards list each time refreshViews runs, so changes to cards show only after that call.
 * Full-size cards fill the parent, are locked and fit-centred, while the rest wrap their content.
 * Each card gets a multi-touch listener that forwards every event to an optional CardTouchListener
 * and, on ACTION_DOWN, makes the touched card currentView and hides the previous card's border.
 * Touches that reach the layout itself hide the current card's border.
 */
package com.dorratra.logocreator.design.logo.Sticker.views.collageview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import card.Resolver;
import touch.OnMultiTouchListener;

public class UserCollageView extends RelativeLayout {
    /**
     * Final and set to false in the constructor; refreshViews adds cards only while it is false.
     */
    public final boolean frozen;
    /**
     * Cards are added in list order, so later cards are drawn above earlier ones.
     */
    public List<Resolver> cards = new ArrayList<>();
    public boolean locked;
    public Context context;

    /**
     * After refreshViews this is the last card in the list; a finger going down on a card replaces
     * it.
     */
    public Resolver currentView;
    public CardTouchListener cardTouchListener;

    public UserCollageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setup(context);
    }

    public UserCollageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frozen = false;
        locked = false;
        setup(context);
    }

    public final void setup(Context context) {
        this.context = context;
        // Lets fingers that land on different cards be dispatched to each card separately.
        setMotionEventSplittingEnabled(true);
    }

    public void refreshViews() {
        removeAllViews();
        // Reset first so an empty list leaves no handled card.
        currentView = null;

        if (!cards.isEmpty() && !frozen) {
            for (final Resolver cardView : cards) {
                // Full-size cards get MATCH_PARENT in both directions and the others get
                // WRAP_CONTENT.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cardView.isFullSize() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, cardView.isFullSize() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);

                cardView.setShowBorder(false);

                // Assigned on every pass, so only the last card stays current once the loop ends.
                currentView = cardView;
                // Only sets a lock; an unlocked layout leaves each card's own lock state as it
                // was.
                if (locked) {
                    cardView.setCardLock(true);
                }
                cardView.setOnMultiTouchListener(new OnMultiTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (cardTouchListener != null) {
                            cardTouchListener.onCardTouch(v, event);
                        }

                        int action = event.getActionMasked();
                        if (action == MotionEvent.ACTION_DOWN) {
                            // the touched card becomes the handled one; the previous one loses its border
                            int lastCurrentViewIndex = cards.indexOf(currentView);
                            currentView = (Resolver) v;
                            cards.get(lastCurrentViewIndex).setShowBorder(false);
                        }
                        // Returns the base listener's result so its own touch handling still runs
                        // after the forwarding above.
                        return super.onTouch(v, event);
                    }
                });
                // Full-size cards are locked whatever the value of locked.
                if (cardView.isFullSize()) {
                    cardView.setCardLock(true);
                    cardView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

                addView(cardView, layoutParams);
            }
        }
    }

    public void clearCards() {
        cards.clear();
        refreshViews();
    }

    public void hideBorders() {
        if (currentView != null) {
            currentView.setShowBorder(false);
        }
    }

    public Resolver getHandlingCardView() {
        return currentView;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no card consumes end up here and clear the handled card's border.
        if (currentView != null) {
            currentView.setShowBorder(false);
        }
        return super.onTouchEvent(event);
    }

    public void setOnCardTouchListener(CardTouchListener listener) {
        cardTouchListener = listener;
    }

    /**
     * Receives every event on any card, before the card's own handling runs.
     */
    public interface CardTouchListener {
        void onCardTouch(View card, MotionEvent event);
    }
}
