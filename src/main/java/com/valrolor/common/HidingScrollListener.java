/*
 * Uses each scroll event for two separate jobs. Vertical movement in the direction that would
 * toggle the controls adds up in scrolledDistance; once that total passes 20 pixels, the next
 * event calls onHide or onShow and resets it. Movement the other way is never subtracted. For
 * paging, a load counts as done once the item count grows, and then a last visible item within 5
 * of the end makes onLoadMore ask for the next page.
 */
package com.valrolor.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells when the list scrolls down (onHide) or up (onShow), and asks for the next page, counted
 * from 2, when the end of the list comes near.
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    private static final int HIDE_THRESHOLD = 20;
    private static final int VISIBLE_THRESHOLD = 5;
    private final LinearLayoutManager layoutManager;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;
    private int previousTotal = 0;
    private boolean loading = true;
    private int currentPage = 1;

    public HidingScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }

        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // loading starts true, so the first event only records the starting count, e.g. 10 items,
        // as previousTotal.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // With 10 items and position 5 the last visible, 5 + 5 >= 10, so page 2 is asked for, and
        // no further page is asked for until the count grows again.
        if (!loading && totalItemCount > 0 && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onHide();

    public abstract void onShow();

    public abstract void onLoadMore(int page);
}
