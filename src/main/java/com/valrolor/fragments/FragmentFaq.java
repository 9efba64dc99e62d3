/*
 * Loads the FAQ entries from the server and lists them vertically once the view exists, provided
 * the device reports a connection. The layout manager is set before the request, so the list can
 * take its adapter whenever the reply arrives. onDestroyView cancels the pending request before
 * releasing the bound views.
 */
package com.valrolor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrolor.R;
import com.valrolor.adapter.AdapterFaq;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseFragment;
import com.valrolor.model.Response.content.ResponseFaq;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class FragmentFaq extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Null until getFaq runs, which never happens when offline, so onDestroyView checks it.
     */
    private Call<ResponseFaq> call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreatedStuff(View view, Bundle savedInstanceState) {

        rvData.setLayoutManager(new LinearLayoutManager(context));
        // When offline, no request is made and only the internet alert is shown, so the list stays
        // empty.
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
            getFaq();
        } else
            showMessage(R.string.alert_internet);

    }

    @Override
    public void onDestroyView() {
        // A request still in flight answers in onFailure, which touches no view.
        if (call != null) call.cancel();
        unbinder.unbind();
        super.onDestroyView();
    }

    void getFaq() {
        showLoading();
        JsonObject object = new JsonObject();
        // The type is fixed to faq and sent to getcontent. FragmentContent instead sends a
        // caller-set type to getOthercontent.
        object.addProperty("type", "faq");
        LoggerUtil.logItem(object);
        call = apiServices.getcontent(object);
        call.enqueue(new retrofit2.Callback<ResponseFaq>() {
            @Override
            public void onResponse(Call<ResponseFaq> call, Response<ResponseFaq> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (!response.body().isError()) {
                    AdapterFaq faq = new AdapterFaq(context, response.body().getData());
                    rvData.setAdapter(faq);
                } else {
                    showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseFaq> call, Throwable t) {
                // A failed request only hides the loader; no message is shown and the list stays
                // empty.
                hideLoading();

            }
        });

    }

}
