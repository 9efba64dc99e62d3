/*
 * Shows the user's coin (VC) and GameIN token balances plus a transaction list. It also lets the
 * user convert coins into tokens once the balance reaches 10,000. `onCreate` binds the views and,
 * when online, fires the balance and history requests in parallel. Tapping the coins row opens an
 * action sheet, whose redeem button opens a second sheet that calls `convertVcIntoGamein`. A
 * successful conversion reloads the balance. The field `vcCoins`, written by `getWalletCoins`, is
 * the shared state that the click check and both sheets read.
 */
package com.valrolor.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrolor.R;
import com.valrolor.adapter.AdapterWalletTransactions;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.walletCoins.ResponseWalletCoins;
import com.valrolor.model.Response.walletTransactions.ResponseWalletTransactions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Wallet extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_coins_count)
    TextView tvCoinsCount;
    @BindView(R.id.tv_game_token_count)
    TextView tvGameTokenCount;
    @BindView(R.id.rv_transactions)
    RecyclerView rvTransactions;
    private BottomSheetDialog walletActionDialog;
    /**
     * Null until the first successful balance response. It is parsed from the server's coin
     * string, so it can hold fractions.
     */
    Double vcCoins;
    private BottomSheetDialog redeemDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();

        setContentView(R.layout.activity_wallet);
        // Binding must follow `setContentView`, since the views are looked up in the window that
        // the layout fills.
        ButterKnife.bind(this);
        tvTitle.setText("My Wallet");

        rvTransactions.setLayoutManager(new LinearLayoutManager(context));

        // When offline, only the message is shown. The lists stay empty and nothing retries.
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
            getWalletCoins();
            transactionHistory();
        } else {
            showMessage(getString(R.string.alert_internet));
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Builds a new sheet on each call, replacing the previous reference held in
     * `walletActionDialog`.
     */
    public void walletActionDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_wallet_action, null);
        walletActionDialog = new BottomSheetDialog(this);
        walletActionDialog.setContentView(view);

        TextView tvCoins = walletActionDialog.findViewById(R.id.tv_coins);
        ImageView imgClose = walletActionDialog.findViewById(R.id.img_close);
        Button btnRedeem = walletActionDialog.findViewById(R.id.btn_redeem);
        Button btnGameIn = walletActionDialog.findViewById(R.id.btn_gamein);


        // Double's `toString` is used, so a balance of 12500 shows as "12500.0".
        tvCoins.setText("" + vcCoins);

        imgClose.setOnClickListener(v -> {
            walletActionDialog.dismiss();
        });

        btnRedeem.setOnClickListener(v -> {
            walletActionDialog.dismiss();
            // The redemption sheet opens 200 ms after the action sheet is dismissed rather than at
            // the same moment.
            new Handler().postDelayed(() -> {
                walletRedeemDialog();
            }, 200);

        });
        walletActionDialog.show();

    }

    public void walletRedeemDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_wallet_redemption, null);
        redeemDialog = new BottomSheetDialog(this);
        redeemDialog.setContentView(view);

        ImageView imgClose = redeemDialog.findViewById(R.id.img_close);
        Button btnRedeem = redeemDialog.findViewById(R.id.btn_redeem);
        TextView tvVcCoins = redeemDialog.findViewById(R.id.tv_vc_coins);
        TextView tvTotalVcCoins = redeemDialog.findViewById(R.id.tv_totalvc_coins);
        TextView tvGameIn = redeemDialog.findViewById(R.id.tv_gameIn);

        tvVcCoins.setText(vcCoins + " VC");
        tvTotalVcCoins.setText(vcCoins + " VC");

        // The conversion rate is 10,000 VC per token, so 12500.0 VC shows as "1.25 GameIN Token".
        // That matches the 10,000 minimum enforced in `onViewClicked`.
        Double gameTokens = vcCoins / 10000;
        tvGameIn.setText(gameTokens + " GameIN Token");


        imgClose.setOnClickListener(v -> {
            redeemDialog.dismiss();
        });

        btnRedeem.setOnClickListener(v -> {
            convertVcIntoGamein();
        });
        redeemDialog.show();

    }

    /**
     * The request carries only `user_id`; the amount shown in the sheet is not sent.
     */
    private void convertVcIntoGamein() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());

        Call<ResponseErrMsg> rsp = apiServices.convertVcIntoGamein(jsonObject);

        rsp.enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // On success, the balance is reloaded and the sheet is closed. The server's
                // message is shown whether or not the error flag is set.
                if (!response.body().isError()) {
                    getWalletCoins();
                    redeemDialog.dismiss();

                }
                showMessage(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                // A transport failure only removes the loading indicator and leaves the redeem
                // sheet open.
                hideLoading();
            }
        });
    }


    /**
     * Both rows are bound to this method, but only `lv_coins` has a case, so tapping `lv_tokens`
     * does nothing.
     */
    @OnClick({R.id.lv_coins, R.id.lv_tokens})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_coins:
                // vcCoins stays null until the wallet balance has been loaded
                if (vcCoins != null && vcCoins >= 10000) {
                    walletActionDialog();
                } else {
                    showMessage("Minimum 10,000 Coins required to redeem.");
                }
                break;
        }
    }


    /**
     * Shows no loading indicator and ignores failures, so earlier balance values stay on screen.
     * The two counters display the server strings as received; only coins are parsed into
     * `vcCoins`.
     */
    private void getWalletCoins() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());

        LoggerUtil.logItem(jsonObject);

        Call<ResponseWalletCoins> rsp = apiServices.getWalletCoins(jsonObject);
        rsp.enqueue(new Callback<ResponseWalletCoins>() {
            @Override
            public void onResponse(Call<ResponseWalletCoins> call, Response<ResponseWalletCoins> response) {
                LoggerUtil.logItem(response.body());

                if (!response.body().isError()) {
                    vcCoins = Double.parseDouble(response.body().getData().getCoins());
                    tvCoinsCount.setText(response.body().getData().getCoins());
                    tvGameTokenCount.setText(response.body().getData().getGemeinTokens());
                }

            }

            @Override
            public void onFailure(Call<ResponseWalletCoins> call, Throwable t) {
            }
        });

    }


    /**
     * Builds a fresh adapter from the response data and passes this activity as its third
     * argument. An error response leaves the list without an adapter.
     */
    private void transactionHistory() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());

        LoggerUtil.logItem(jsonObject);

        Call<ResponseWalletTransactions> rsp = apiServices.transactionHistory(jsonObject);

        rsp.enqueue(new Callback<ResponseWalletTransactions>() {
            @Override
            public void onResponse(Call<ResponseWalletTransactions> call, Response<ResponseWalletTransactions> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());

                if (!response.body().isError()) {
                    AdapterWalletTransactions adapterWalletTransactions = new AdapterWalletTransactions(context, response.body().getData(), Wallet.this);
                    rvTransactions.setAdapter(adapterWalletTransactions);
                }
            }

            @Override
            public void onFailure(Call<ResponseWalletTransactions> call, Throwable t) {
                hideLoading();
            }
        });

    }

    /**
     * Only delegates to the BaseActivity implementation.
     */
    @Override
    public void sendUnUsedEPin(String epin, String ePintype) {
        super.sendUnUsedEPin(epin, ePintype);

    }
}
