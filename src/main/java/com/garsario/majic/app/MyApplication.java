package com.garsario.majic.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.garsario.majic.helper.MyPreferenceManager;

/**
 * The app's Application: the shared preferences, the Volley queue, the fonts and the screen
 * metrics that the screens and dialogs read.
 */
public class MyApplication extends Application {
    /**
     * Font files under assets/font/: the text font and the one for numbers.
     */
    public static String fonts = "DejaVuSans.ttf";
    public static String fonts_number = "DejaVuSans.ttf";
    public static Typeface tf;
    /**
     * Filled by the screens from the current display before they scale by it.
     */
    public static DisplayMetrics displayMetrics = new DisplayMetrics();
    public static boolean show_logs = true;
    /**
     * Added to the user id to make the invite code (dialog 13); the server undoes it.
     */
    public static int adding_number = 1357;

    private static MyApplication mInstance;
    private RequestQueue mRequestQueue;
    private MyPreferenceManager pref;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        tf = Typeface.createFromAsset(getAssets(), "font/" + fonts);
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public MyPreferenceManager getPrefManager() {
        if (pref == null) {
            pref = new MyPreferenceManager(this);
        }
        return pref;
    }

    public boolean CheckForInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * max_retries is how often Volley sends the request again after a timeout; images take up to
     * 30 seconds.
     */
    public <T> void addToRequestQueue(Request<T> req, int max_retries) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        req.setRetryPolicy(new DefaultRetryPolicy(30000, max_retries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(req);
    }

    /**
     * Decodes a Base64 image as the server sends it. Returns null when it is not one.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            Log.e("majic_app", "StringToBitMap: " + e.getMessage());
            return null;
        }
    }
}
