/*
 * Shows the entry screen with sign-up, login and skip buttons, all handled by one click method.
 * Sign-up and login finish this screen when they open theirs, while skip opens MainActivity and
 * leaves this screen on the back stack.
 */
package com.valrolor.activities;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrolor.R;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;

public class Main extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance( this).setConfigurationMode();
        setContentView(R.layout.activity_mainlogin);
        ButterKnife.bind(this);


    }

    @OnClick({R.id.btn_singup, R.id.btn_login, R.id.btn_skipnow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_singup:

                goToActivityWithFinish(this, RegisterActivity.class, null);
                break;
            case R.id.btn_login:
                goToActivityWithFinish(this, LoginActivity.class, null);


                break;
            case R.id.btn_skipnow:
                // goToActivity is used here instead of goToActivityWithFinish, so pressing back
                // from MainActivity can return to this screen.
                goToActivity(this, MainActivity.class, null);

                break;
        }
    }
}
