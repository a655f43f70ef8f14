/*
 * Small working replacement for the SwipeDeck card-deck view (its published form is not served):
 * only the members that the app calls. See README, "Stand-ins".
 */
package com.daprlabs.aaron.swipedeck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows the adapter's card at the current position. A card dragged sideways past a quarter of the
 * deck's width is thrown that way: the callback hears its adapter position and the next card shows.
 * While it is dragged, the card's left or right indicator view is shown.
 */
public class SwipeDeck extends FrameLayout {

    public interface SwipeDeckCallback {
        void cardSwipedLeft(long position);

        void cardSwipedRight(long position);
    }

    private Adapter adapter;
    private SwipeDeckCallback callback;
    private int leftImage, rightImage;
    private int position;
    private float downX;
    private final int touchSlop;

    public SwipeDeck(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        position = 0;
        showCard();
    }

    public void setCallback(SwipeDeckCallback callback) {
        this.callback = callback;
    }

    public void setLeftImage(int imageId) {
        leftImage = imageId;
    }

    public void setRightImage(int imageId) {
        rightImage = imageId;
    }

    /**
     * Only one card is ever a child here, the current one. The library's deck keeps several cards
     * stacked.
     */
    private void showCard() {
        removeAllViews();
        if (adapter != null && position < adapter.getCount()) {
            addView(adapter.getView(position, null, this));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View card = getChildAt(0);
        if (card == null) {
            return false;
        }
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(dx);
                indicate(card, leftImage, dx < 0);
                indicate(card, rightImage, dx > 0);
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dx) > Math.max(getWidth() / 4f, touchSlop)) {
                    int swiped = position++;
                    showCard();
                    if (callback != null) {
                        if (dx < 0) {
                            callback.cardSwipedLeft(swiped);
                        } else {
                            callback.cardSwipedRight(swiped);
                        }
                    }
                    return true;
                }
                // falls through: not far enough, the card goes back
            case MotionEvent.ACTION_CANCEL:
                card.setTranslationX(0);
                indicate(card, leftImage, false);
                indicate(card, rightImage, false);
                return true;
        }
        return false;
    }

    private static void indicate(View card, int id, boolean shown) {
        View image = id == 0 ? null : card.findViewById(id);
        if (image != null) {
            image.setVisibility(shown ? VISIBLE : INVISIBLE);
        }
    }
}
