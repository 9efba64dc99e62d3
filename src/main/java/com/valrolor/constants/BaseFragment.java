/*
 * Sets up a fragment's Activity reference and three ApiServices clients in onAttach. It forwards
 * loading, messages and navigation to the host, which must extend BaseActivity for those calls to
 * work. Subclasses do their view setup in onViewCreatedStuff, which runs right after the
 * framework's onViewCreated.
 */
package com.valrolor.constants;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valrolor.retrofit.ApiClient;
import com.valrolor.retrofit.ApiServices;

/**
 * The base of every fragment: its Activity as context, the app's, market and news APIs, and the
 * host screen's loading dialog, messages and navigation.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity context;
    protected ApiServices apiServices;
    protected ApiServices apiServicesMarket;
    protected ApiServices apiServicesNews;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not an Activity. The field stays null until
        // attach, so none of the helpers below works before then.
        this.context = (Activity) context;
        // The main, market and news servers each get their own client.
        apiServices = ApiClient.getApiServices();
        apiServicesMarket = ApiClient.getMarketServices();
        apiServicesNews = ApiClient.getNewsServices();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each subclass implements this and receives the same view and saved state.
        onViewCreatedStuff(view, savedInstanceState);
    }

    public abstract void onViewCreatedStuff(View view, Bundle savedInstanceState);

    /**
     * The cast fails unless the host Activity extends BaseActivity; the same holds for each
     * forwarding helper here.
     */
    public void showLoading() {
        ((BaseActivity) context).showLoading();
    }

    public void hideLoading() {
        ((BaseActivity) context).hideLoading();
    }

    public void showMessage(String message) {
        ((BaseActivity) context).showMessage(message);
    }

    public void showMessage(int resId) {
        ((BaseActivity) context).showMessage(resId);
    }

    /**
     * Starts the screen from the host Activity, passing the bundle under BaseActivity's extra key.
     */
    public void goToActivity(Class<?> to, Bundle bundle) {
        ((BaseActivity) context).goToActivity(context, to, bundle);
    }
}
