/*
 * Loads one string setting from the private "PrefsFile" preferences once, at construction, and
 * keeps it in a field. Setting it updates the field and writes it to storage, so the getter reads
 * the field and never storage.
 */
package com.obdedex.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 공통으로 쓰일만한 어플리케이션 설정값들을 관리하는 클래스
 */
public class MySharedPreference {
    private final SharedPreferences settings;
    private String PREF_KEY_NEWSPAPERGROUP_KEY = "PREF_KEY_NEWSPAPERGROUP_KEY";
    private String NewspaperGroupKey;
    private Context mContext;

    public MySharedPreference(Context context) {
        this.mContext = context;
        settings = mContext.getSharedPreferences("PrefsFile", mContext.MODE_PRIVATE);
        // A missing key yields an empty string rather than null.
        NewspaperGroupKey = settings.getString(PREF_KEY_NEWSPAPERGROUP_KEY, "");
    }

    public String getNewspaperGroupKey() {
        return NewspaperGroupKey;
    }

    public void setNewspaperGroupKey(String value) {
        NewspaperGroupKey = value;
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_KEY_NEWSPAPERGROUP_KEY, NewspaperGroupKey);
        // commit writes to storage synchronously on the calling thread before returning.
        editor.commit();
    }


}
