/*
 * Single-method callback that hands one dailyTask DataItem to whatever implements it.
 */
package com.valrolor.listener;

import com.valrolor.model.Response.dailyTask.DataItem;

public interface DailyTaskListener {
    void getTaskInfo(DataItem task);
}
