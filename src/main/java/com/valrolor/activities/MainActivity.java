/*
 * Hosts the home screen. A bottom navigation bar and a toolbar menu drive it: navigation items
 * swap the fragment in the main container, and menu items either start other activities or also
 * replace that container. The daily tasks item opens a bottom sheet whose list is filled from the
 * bonus service. The sheet's adapter reports a tapped task through getTaskInfo, which claims its
 * bonus and reloads the list through the shared rvDailyTask field. So getBonusesDetail relies on
 * showDailyTasks having set that field first.
 */
package com.valrolor.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrolor.R;
import com.valrolor.adapter.AdapterDailyTask;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.fragments.CryptoNews;
import com.valrolor.fragments.Dashboard;
import com.valrolor.fragments.FollowNew;
import com.valrolor.fragments.FragmentContent;
import com.valrolor.fragments.FragmentFaq;
import com.valrolor.fragments.Market;
import com.valrolor.fragments.Messages;
import com.valrolor.fragments.Settings;
import com.valrolor.listener.DailyTaskListener;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.dailyTask.DataItem;
import com.valrolor.model.Response.dailyTask.ResponseDailyTask;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen. The bottom navigation switches the container between the feed, who to follow,
 * messages, market and news; the options menu leads to everything else.
 */
public class MainActivity extends BaseActivity implements DailyTaskListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;
    /**
     * Set each time the daily tasks sheet opens and used by both loaders. It keeps pointing at the
     * latest sheet's list, even after that sheet is closed.
     */
    private RecyclerView rvDailyTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Returning true marks the tapped item as selected. Any id without its own case falls to
        // the default and shows Dashboard.
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_follow:
                    showFragment(new FollowNew());
                    break;
                case R.id.nav_messages:
                    showFragment(new Messages());
                    break;
                case R.id.nav_market:
                    showFragment(new Market());
                    break;
                case R.id.nav_news:
                    showFragment(new CryptoNews());
                    break;
                default:
                    showFragment(new Dashboard());
                    break;
            }
            return true;
        });
        // On recreation the fragment manager restores the fragment that was showing, so the
        // dashboard is added only on a fresh start. Adding it again would replace the restored
        // one.
        if (savedInstanceState == null) {
            showFragment(new Dashboard());
        }
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever the container holds, and no back-stack entry is added, so each
        // switch discards the previous fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true after the switch; any other id goes to the superclass so its
        // default handling still applies.
        switch (item.getItemId()) {
            case R.id.menu_new_post:
                goToActivity(context, NewPost.class, null);
                break;
            case R.id.menu_notifications:
                goToActivity(context, Notifications.class, null);
                break;
            case R.id.menu_wallet:
                goToActivity(context, Wallet.class, null);
                break;
            case R.id.menu_daily_tasks:
                showDailyTasks();
                break;
            case R.id.menu_refer:
                goToActivity(context, ActivityRefer.class, null);
                break;
            case R.id.menu_settings:
                goToActivity(context, Settings.class, null);
                break;
            case R.id.menu_faq:
                showFragment(new FragmentFaq());
                break;
            case R.id.menu_terms:
                // The static type is set before the fragment is created and shown. The same
                // FragmentContent class serves both the terms and privacy items, with only this
                // value differing.
                FragmentContent.type = "terms";
                showFragment(new FragmentContent());
                break;
            case R.id.menu_privacy:
                FragmentContent.type = "privacy";
                showFragment(new FragmentContent());
                break;
            case R.id.menu_about:
                goToActivity(context, AboutUs.class, null);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showDailyTasks() {
        // Inflated with no parent because the bottom sheet holds it. The sheet is shown before the
        // data arrives, so its list stays empty until getBonusesDetail answers.
        View view = getLayoutInflater().inflate(R.layout.dialog_daily_task, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        rvDailyTask = view.findViewById(R.id.rv_daily_task);
        rvDailyTask.setLayoutManager(new LinearLayoutManager(context));
        dialog.show();
        getBonusesDetail();
    }

    private void getBonusesDetail() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        apiServices.getBonusesDetail(jsonObject).enqueue(new Callback<ResponseDailyTask>() {
            @Override
            public void onResponse(Call<ResponseDailyTask> call, Response<ResponseDailyTask> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // On an error reply the message is shown and the list keeps its previous adapter,
                // which is none for a newly opened sheet.
                if (!response.body().isError()) {
                    rvDailyTask.setAdapter(new AdapterDailyTask(context, response.body().getData(), MainActivity.this));
                } else {
                    showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseDailyTask> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Claims the bonus of a task row, then reloads the list.
     */
    @Override
    public void getTaskInfo(DataItem task) {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        // The task is identified to the service only by its type, together with the user id.
        jsonObject.addProperty("type", task.getType());
        apiServices.claimBonus(jsonObject).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                showMessage(response.body().getMsg());
                // The list is reloaded whatever the reply said, so each task row reflects the
                // server after any claim attempt.
                getBonusesDetail();
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });
    }
}
