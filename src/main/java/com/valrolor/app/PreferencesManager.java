/*
 * Keeps user, vehicle and app-state values in a private SharedPreferences file, reached through a
 * lazily created singleton. Whichever of initializeInstance or getInstance runs first creates the
 * instance, and only that call's context is used. Each setter writes one key with apply, and each
 * getter reads it back with a fixed default. clear wipes every key at once.
 */
package com.valrolor.app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Reusable PreferencesManager class for storing and loading boolean, int and string values using SharedPreferences
 *
 */
public class PreferencesManager {
    /**
     * Name of the single preferences file; every key below lives in it, so clear removes them all
     * together.
     */
    private static final String PREF_NAME = "com.valrolor.PREF";
    /**
     * Shared singleton, public so it can be read directly; it stays null until one of the two
     * factory methods runs.
     */
    public static PreferencesManager sInstance;
    /**
     * Key strings for each stored value; renaming one leaves data saved under the old key
     * unreachable through these getters.
     */
    private static final String UiMode = "UiMode";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String verificationRequested = "verificationRequested";
    private static final String userid = "userid";
    private static final String designation = "designation";
    private static final String servicetype = "servicetype";
    private static final String CiN = "CiN";
    private static final String fullname = "fullname";
    private static final String email = "email";
    private static final String mobileno = "mobileno";
    private static final String alternatemobile = "alternatemobile";
    private static final String aadhaar = "aadhaar";
    private static final String operationcity = "operationcity";
    private static final String completeprofile = "completeprofile";
    private static final String loginstatus = "loginstatus";
    private static final String dutystatus = "dutystatus";
    private static final String image = "image";
    private static final String address = "address";
    private static final String zipcode = "zipcode";
    private static final String vehicleno = "vehicleno";
    private static final String vehiclename = "vehiclename";
    private static final String operationcityid = "operationcityid";
    private static final String countdocs = "countdocs";
    private static final String vehicleimage = "vehicleimage";
    private static final String bookingtableid = "bookingtableid";
    private static final String language = "language";




    /**
     * Opened once in the constructor and used by every getter and setter.
     */
    private final SharedPreferences mPref;


    private PreferencesManager(Context context) {
        // MODE_PRIVATE limits the file to this app; the constructor is private so instances come
        // only from the synchronized factories.
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds the instance only if none exists, so a later call with another context does nothing.
     * Being synchronized, it stops two threads from both seeing null and each building an
     * instance.
     */
    public static synchronized void initializeInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferencesManager(context);
        }
    }

    /**
     * Does the same lazy creation as initializeInstance, so it also works when nothing was
     * initialised first.
     */
    public static synchronized PreferencesManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferencesManager(context);
        }

        return sInstance;
    }

    //Clears all stored values
    public boolean clear() {
        // commit writes at once and returns whether the write succeeded. Once every key is gone,
        // getIsFirstTimeLaunch reads true again and getUiMode falls back to MODE_NIGHT_NO.
        return mPref.edit().clear().commit();
    }


    public void setUiMode(int clickedMode){
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getUiMode already sees the new mode.
        mPref.edit().putInt(UiMode,clickedMode).apply();
    }

    public int getUiMode() {
        // Falls back to MODE_NIGHT_NO, the light theme, when no mode was saved.
        return mPref.getInt(UiMode, AppCompatDelegate.MODE_NIGHT_NO);
    }

    public void setIsFirstTimeLaunch(Boolean status) {
        // The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
        mPref.edit().putBoolean(IS_FIRST_TIME_LAUNCH, status).apply();

    }

    public boolean getIsFirstTimeLaunch() {
        // Reads true until setIsFirstTimeLaunch(false) has been stored, and again after clear.
        return mPref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }


    public void setVerificationRequested(String status) {
        // The string setters all follow this pattern; putString with null removes the key, so the
        // matching getter then returns its empty-string default.
        mPref.edit().putString(verificationRequested, status).apply();
    }

    public String getVerificationRequested() {
        // Each string getter defaults to an empty string, so callers cannot tell a never-set key
        // from a stored empty value.
        return mPref.getString(verificationRequested, "");
    }

    public void setUserid(String userids) {
        mPref.edit().putString(userid, userids).apply();
    }

    public String getUserid() {
        return mPref.getString(userid, "");
    }



    public void setDesignation(String desig) {
        mPref.edit().putString(designation, desig).apply();
    }

    public String getDesignation() {
        return mPref.getString(designation, "");
    }

    public void setServicetype(String type) {
        mPref.edit().putString(servicetype, type).apply();
    }

    public String getServicetype() {
        return mPref.getString(servicetype, "");
    }

    public void setCiN(String CINs) {
        mPref.edit().putString(CiN, CINs).apply();
    }

    public String getCiN() {
        return mPref.getString(CiN, "");
    }

    public void setFullname(String fullnames) {
        mPref.edit().putString(fullname, fullnames).apply();
    }

    public String getFullname() {
        return mPref.getString(fullname, "");
    }


    public void setEmail(String mail) {
        mPref.edit().putString(email, mail).apply();
    }

    public String getEmail() {
        return mPref.getString(email, "");
    }

    public void setMobileno(String mob) {
        mPref.edit().putString(mobileno, mob).apply();
    }

    public String getMobileno() {
        return mPref.getString(mobileno, "");
    }

    public void setAlternatemobile(String amob) {
        mPref.edit().putString(alternatemobile, amob).apply();
    }

    public String getAlternatemobile() {
        return mPref.getString(alternatemobile, "");
    }

    public void setAadhaar(String adhar) {
        mPref.edit().putString(aadhaar, adhar).apply();
    }

    public String getAadhaar() {
        return mPref.getString(aadhaar, "");
    }

    public void setOperationcity(String opcity) {
        mPref.edit().putString(operationcity, opcity).apply();
    }

    public String getOperationcity() {
        return mPref.getString(operationcity, "");
    }


    public void setCompleteprofile(String compro) {
        mPref.edit().putString(completeprofile, compro).apply();
    }

    public String getCompleteprofile() {
        return mPref.getString(completeprofile, "");
    }

    public void setLoginstatus(String logstat) {
        mPref.edit().putString(loginstatus, logstat).apply();
    }

    public String getLoginstatus() {
        return mPref.getString(loginstatus, "");
    }

    public void setDutystatus(String dts) {
        mPref.edit().putString(dutystatus, dts).apply();
    }

    public String getDutystatus() {
        return mPref.getString(dutystatus, "");
    }


    public void setImage(String img) {
        mPref.edit().putString(image, img).apply();
    }

    public String getImage() {
        return mPref.getString(image, "");
    }

    public void setAddress(String addrs) {
        mPref.edit().putString(address, addrs).apply();
    }

    public String getAddress() {
        return mPref.getString(address, "");
    }

    public void setZipcode(String zcode) {
        mPref.edit().putString(zipcode, zcode).apply();
    }

    public String getZipcode() {
        return mPref.getString(zipcode, "");
    }

    public void setVehicleno(String vno) {
        mPref.edit().putString(vehicleno, vno).apply();
    }

    public String getVehicleno() {
        return mPref.getString(vehicleno, "");
    }

    public void setVehiclename(String vname) {
        mPref.edit().putString(vehiclename, vname).apply();
    }

    public String getVehiclename() {
        return mPref.getString(vehiclename, "");
    }

    public void setOperationcityid(String opcty) {
        mPref.edit().putString(operationcityid, opcty).apply();
    }

    public String getOperationcityid() {
        return mPref.getString(operationcityid, "");
    }


    public void setCountdocs(String countdoc) {
        // The count is stored as text like the other fields, so callers convert it themselves and
        // must handle the empty default.
        mPref.edit().putString(countdocs, countdoc).apply();
    }

    public String getCountdocs() {
        return mPref.getString(countdocs, "");
    }

    public void setVehicleimage(String vimg) {
        mPref.edit().putString(vehicleimage, vimg).apply();
    }

    public String getVehicleimage() {
        return mPref.getString(vehicleimage, "");
    }

    public void setBookingtableid(String bktbid) {
        mPref.edit().putString(bookingtableid, bktbid).apply();
    }

    public String getBookingtableid() {
        return mPref.getString(bookingtableid, "");
    }

    public void setLanguage(String langs) {
        // Stored as given, with no check of its value; getLanguage returns an empty string until a
        // language is saved.
        mPref.edit().putString(language, langs).apply();
    }

    public String getLanguage() {
        return mPref.getString(language, "");
    }

}
