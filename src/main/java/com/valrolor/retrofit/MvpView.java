/*
 * Callbacks a view gives its presenter: loading indicators, messages and errors as text or string
 * resources, a network check, hiding the keyboard, token expiry, plus three data requests.
 */
package com.valrolor.retrofit;

public interface MvpView {

    void showLoading();
    void hideLoading();
    void showMessage(String message);
    void showMessage(int resId);
    void onError(String message);
    void onError(int resId);
    boolean isNetworkConnected();
    void hideKeyboard();
    void openActivityOnTokenExpire();


    void getAcceptRejectBooking(String status, String booking_id, String action, String url, String number);
    void sendUnUsedEPin(String number, String userId);
    void getvehicledata(String userId, String listtype);
}
