// Stand-in for the auto image slider library (com.smarteist), which no package registry serves.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows its adapter's pages one at a time; after startAutoCycle it moves to the next page every
 * few seconds, back to the first after the last.
 */
public class SliderView extends FrameLayout {
    private static final long CYCLE_MILLIS = 3000;
    private SliderViewAdapter adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int position;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 0) {
                showPage((position + 1) % adapter.getCount());
                postDelayed(this, CYCLE_MILLIS);
            }
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        holder = adapter.onCreateViewHolder(this);
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showPage(0);
    }

    @SuppressWarnings("unchecked")
    private void showPage(int page) {
        position = page;
        if (page < adapter.getCount()) {
            adapter.onBindViewHolder(holder, page);
        }
    }

    public void startAutoCycle() {
        removeCallbacks(next);
        postDelayed(next, CYCLE_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
