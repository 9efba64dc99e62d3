package com.valrolor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrolor.R;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseFragment;
import com.valrolor.model.Response.otherContent.ResponseContent;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows one text block fetched for the static type, with no list or paging.
 */
public class FragmentContent extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private Call<ResponseContent> call;

    /**
     * This field is static, so every instance shares one value. It must be set before the view is
     * created, because getContent reads it then.
     */
    public static String type = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fregment_content, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreatedStuff(View view, Bundle savedInstanceState) {
        // Any status other than 0 counts as connected. When offline, no request is made and only
        // the alert is shown.
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
            getContent();
        } else
            showMessage(R.string.alert_internet);

    }

    @Override
    public void onDestroyView() {
        // Views are released before the superclass teardown, and unbind throws if it runs twice.
        // A request still in flight answers in onFailure, which touches no view.
        if (call != null) call.cancel();
        unbinder.unbind();
        super.onDestroyView();
    }


    void getContent() {
        showLoading();
        JsonObject object = new JsonObject();
        object.addProperty("type", type);
        LoggerUtil.logItem(object);
        call = apiServices.getOthercontent(object);
        call.enqueue(new retrofit2.Callback<ResponseContent>() {
            @Override
            public void onResponse(Call<ResponseContent> call, Response<ResponseContent> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (!response.body().isError()) {
                    tvContent.setText(response.body().getData().getContent());
                } else {
                    showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseContent> call, Throwable t) {
                hideLoading();

            }
        });

    }

}
