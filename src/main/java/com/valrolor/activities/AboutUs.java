/*
 * Shows a static about page. It applies the saved night-mode setting, inflates the layout, binds
 * views with ButterKnife, sets the header title and goes back when the back icon is tapped.
 */
package com.valrolor.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrolor.R;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;

public class AboutUs extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that the layout inflates under the chosen day or night
        // configuration.
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.about_us);
        ButterKnife.bind(this);
        tvTitle.setText("About Us");

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
