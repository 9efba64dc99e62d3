/*
 * Shows the user's referral id and shares a referral link. Both share buttons call createShareLink
 * with the stored user id. That method asks Firebase Dynamic Links to shorten a long link carrying
 * the id and this app's package name. When the short link arrives, it opens a send intent whose
 * text ends with that link, and the copy button also puts the same text on the clipboard.
 * onActivityResult handles a contact-pick result by showing the picked contact's display name.
 */
package com.valrolor.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrolor.R;
import com.valrolor.app.PreferencesManager;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public class ActivityRefer extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_refer_id)
    TextView tvReferId;

    /**
     * Request code that onActivityResult matches to recognise a contact-pick result.
     */
    final int PICK_CONTACT = 190;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(ActivityRefer.this).setConfigurationMode();
        setContentView(R.layout.activity_refer_to_friend);
        ButterKnife.bind(this);
        tvTitle.setText("Refer to friend");
        // Shows the getCiN value from preferences as the referral id.
        tvReferId.setText(PreferencesManager.getInstance(context).getCiN());
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                // Queries the returned contact URI for all columns and reads only the first row;
                // an empty cursor shows nothing.
                Cursor c = managedQuery(contactData, null, null, null, null);
                if (c.moveToFirst()) {
                    String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    showMessage(name);

                }
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_copy_send, R.id.tv_inview_contacts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_copy_send:
                // Passes true so the text is also copied, while the contacts button passes false
                // and only shares.
                createShareLink(PreferencesManager.getInstance(context).getUserid(), true);
                break;
            case R.id.tv_inview_contacts:
                createShareLink(PreferencesManager.getInstance(context).getUserid(), false);
                break;
        }
    }

    private void createShareLink(String userId, boolean isClipboardCopy) {

        Log.e("main", "create link ");
        // The URI of this locally built link is only logged; the link the user shares comes from
        // the shortening request below.
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.vendor.example/"))
                .setDomainUriPrefix("links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .build())
                .buildDynamicLink();

        Uri dynamicLinkUri = dynamicLink.getUri();
        Log.e("main", "  Long refer " + dynamicLink.getUri());

        // For user id 17 the long link carries "userId=17" followed by "&apn=" and this app's
        // package name.
        String shareLinkText = "https://referral.example/?" +
                "link=http://api.service.example/userId=" + userId +
                "&apn=" + context.getPackageName();

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(shareLinkText))
                .buildShortDynamicLink()
                .addOnCompleteListener(context, task -> {
                    if (task.isSuccessful()) {
                        // Short link created
                        Uri shortLink = task.getResult().getShortLink();
                        Uri previewLink = task.getResult().getPreviewLink();
                        Log.e("main ", "short link " + shortLink.toString());
                        // share app dialog
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, " Give a referral to your friend and Get 1500 Coins in your Wallet absolutely free!! " +
                                "TradeCircle is a community platform for Crypto and Stocks market professionals.\n" +
                                shortLink.toString());
                        intent.setType("text/plain");
                        // Starts the ACTION_SEND intent directly, with plain text and no chooser
                        // wrapper.
                        startActivity(intent);

                        // Copying happens after the share intent starts, under the clip label
                        // "Share"; if the clipboard service is null, the copy is skipped.
                        if (isClipboardCopy) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService
                                    (Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Share", " Give a referral to your friend and Get 1500 Coins in your Wallet absolutely free!! " +
                                    "TradeCircle is a community platform for Crypto and Stocks market professionals.\n" +
                                    shortLink.toString());
                            if (clipboard != null) {
                                clipboard.setPrimaryClip(clip);
                            }
                        }

                    } else {
                        // Error
                        Log.e("main", " error " + task.getException());
                    }
                });
    }
}
