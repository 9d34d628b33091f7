/*
 * Runs the launch screen: a five-second timer spells out the splash text one character per half
 * second, then routes to onboarding or the main screen, or slides up a login panel. Before that,
 * onCreate checks the app's files directory and closes the screen when it looks like a cloned
 * install. The login button posts device details to the CHECK_LOGIN endpoint through the app's
 * Volley queue, and a successful reply stores the returned guest account in the preference manager
 * and opens PagerActivity. A blocking progress dialog covers the request and is hidden in both the
 * success and the error callback.
 */
package com.garsario.majic.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.garsario.majic.R;
import com.garsario.majic.app.Config;
import com.garsario.majic.app.EndPoints;
import com.garsario.majic.app.MyApplication;
import com.garsario.majic.helper.GeneralDialogFragment;
import com.garsario.majic.model.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity implements GeneralDialogFragment.OnDialogFragmentClickListener {
    ImageView back;
    Animation animation;
    TextView splash_text,splash_text2;
    private Button enter_btn;
    private FrameLayout frameLayout;
    ProgressDialog pDialog;
    /**
     * Any files path containing this text is treated as a cloned install, and the screen closes.
     */
    private static String DUAL_APP_ID_999 = "999";
    /**
     * The clone check counts dots in the files path, and more than this many closes the screen.
     */
    private static int APP_PACKAGE_DOT_COUNT = 2;
    private static char DOT = '.';
    /**
     * The isShowing checks make a repeated show or hide call do nothing.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.pink_dark));
        }
        frameLayout = findViewById(R.id.fragment_login);
        // The login panel starts 1000 px below its laid-out place, off screen, until onFinish
        // slides it back.
        frameLayout.setTranslationY(1000);
        enter_btn = findViewById(R.id.enter_register_btn);
        splash_text = findViewById(R.id.majic_splash_text);
        splash_text.setTypeface(MyApplication.tf);
        splash_text2 = findViewById(R.id.majic_splash_text2);
        splash_text2.setTypeface(MyApplication.tf);
        // Not cancelable, so the user cannot dismiss the wait dialog while a login request is
        // running.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString( R.string.please_wait_moment));
        enter_btn.setTypeface(MyApplication.tf);
        // Fills the shared displayMetrics; this must stay above setIconsSize, which reads these
        // values.
        this.getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        enter_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLogin();
            }
        });

          // Over 5000 ms with a 500 ms interval, millisUntilFinished / 500 falls from about 9
          // toward 0; e.g. a first tick near 4990 ms gives 9 and shows one character, and each
          // later tick adds one more.
          new CountDownTimer(5000, 500) { // adjust the milli seconds here

               public void onTick(long millisUntilFinished) {
                 int time_left = (int)millisUntilFinished / 500;
                 // Values 1 and 0 have no case, so on the last ticks the full text set by case 2
                 // stays on screen.
                 switch (time_left){
                     case 9:
                         splash_text.setText("ف");
                         break;
                     case 8:
                         splash_text.setText("فت");
                         break;
                     case 7:
                         splash_text.setText("فتو");
                         break;
                     case 6:
                         splash_text.setText("فتو ");
                         break;
                     case 5:
                         splash_text.setText("فتو ج");
                         break;
                     case 4:
                         splash_text.setText("فتو جا");
                         break;
                     case 3:
                         splash_text.setText("فتو جاد");
                         break;
                     case 2:
                         splash_text.setText("فتو جادو");
                         break;

                 }
               }

               // Routing: a splash that has already closed (a cloned install) opens nothing. If
               // the first-enter flag is unset, go to PagerActivity. If a user is stored, go to
               // MainActivity. Otherwise reveal the login panel.
               public void onFinish() {
                 // This also covers a successful login that finished the screen before the timer
                 // ran out, so nothing is opened twice.
                 if (isFinishing()) return;
                 if (!MyApplication.getInstance().getPrefManager().getFirstEnter()) {
                     startActivity(new Intent(SplashScreen.this,PagerActivity.class));
                     finish();
                 }
                 else if (MyApplication.getInstance().getPrefManager().getUser() != null) {
                     startActivity(new Intent(SplashScreen.this,MainActivity.class));
                     finish();
                 } else {
                     // Moving by -1000 cancels the 1000 px offset set in onCreate, bringing the
                     // panel to its laid-out position over three seconds.
                     frameLayout.animate().translationYBy(-1000).setDuration(3000);
                 }
               }
            }.start();
        // checkClonner runs after the timer has started; if it finishes the activity, the
        // isFinishing guard in onFinish stops any routing.
        setIconsSize();
        setAnimation();
        checkClonner();
    }
    /**
     * If reading the path throws, the check only logs the exception and the screen stays open.
     */
    private void checkClonner(){

        try{
            java.io.File filesDir = getFilesDir();
            String path = filesDir.getAbsolutePath();
            if(path.contains(DUAL_APP_ID_999))
            {
                // path is for the cloned app #999
                finish();
            }
            else{
                // A count above APP_PACKAGE_DOT_COUNT (2) closes the screen; e.g. a path whose
                // only dots are the two in a three-part package name gives 2 and passes.
                int dotCount = getDotCount(path);
                if(dotCount > APP_PACKAGE_DOT_COUNT){
                    // path is for any other cloned app
                    finish();
                }
            }
        }catch (Exception e){
            Log.i("majic_app", "checkClonner: exception : " + e.getMessage());
        }
    }

    /**
     * The loop stops once the count passes APP_PACKAGE_DOT_COUNT, so the result is at most 3,
     * which is enough for the caller's greater-than test.
     */
    private int getDotCount(String path){

        int count = 0;

        for(int i = 0; i < path.length() && count <= APP_PACKAGE_DOT_COUNT; i++) {
            if (path.charAt(i) == DOT) {
                count++;
            }
        }
        return count;
    }
    private void setAnimation(){
        animation = AnimationUtils.loadAnimation(this,
                R.anim.liva_following_animation);
    }

    /**
     * Only logs the screen height and width in pixels, read from the displayMetrics filled in
     * onCreate.
     */
    private void setIconsSize(){
        int height = MyApplication.displayMetrics.heightPixels;
        int width = MyApplication.displayMetrics.widthPixels;
        Log.i("majic_app", "setIconsSize: height:" + String.valueOf(height));
        Log.i("majic_app", "setIconsSize: width :" + String.valueOf(width));

    }
    /**
     * Without a connection only a snackbar is shown and no request is sent.
     */
    private void checkLogin() {
        boolean isnet = MyApplication.getInstance().CheckForInternetConnection();
        if (!isnet) {
            showSnackbar(getResources().getString(R.string.check_internet_and_refresh));
        } else {
            showDialog();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, EndPoints.CHECK_LOGIN, new Response.Listener<String>() {
                @Override
                public void onResponse(String ServerResponse) {
                    Log.e("majic_app", "check login response: " + ServerResponse);
                    hideDialog();
                    try {
                        JSONObject obj = new JSONObject(ServerResponse);
                        boolean error = obj.getBoolean("error");
                        // When error is true nothing more happens: the dialog is already hidden
                        // and the user stays on the splash screen.
                        if (!error) {
                            int user_id = obj.getInt("user_id");
                            // A user_id of 0 means the server turned the login down, and its
                            // message is shown in dialog type 8 instead.
                            if (user_id != 0){
                                JSONObject user = obj.getJSONObject("user");
                                String name;
                                // The server sends the text "null" for a missing name, which
                                // becomes a real null before the User is built.
                                if (user.getString("name").equals("null")){
                                    name = null;
                                }else {
                                    name = user.getString("name");
                                }

                                User user_object = new User(user.getString("user_id"), name);
                                MyApplication.getInstance().getPrefManager().storeUser(user_object);
                                MyApplication.getInstance().getPrefManager().setPoint(user.getInt("points"));
                                MyApplication.getInstance().getPrefManager().setNumImageProceed(user.getInt("num_image_proceed"));
                                MyApplication.getInstance().getPrefManager().setNumImageQueue(user.getInt("num_image_in_queue"));
                                MyApplication.getInstance().getPrefManager().setKeyUserToken(user.getString("user_token"));
                                // The current local time is saved in the pattern yyyy-MM-dd
                                // HH:mm:ss as the last pointing time.
                                SimpleDateFormat sdf =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Calendar cal = Calendar.getInstance();
                                Date now = cal.getTime();
                                MyApplication.getInstance().getPrefManager().setLastPointingTime(sdf.format(now));
                                // Every account stored by this path is marked as "guest".
                                MyApplication.getInstance().getPrefManager().setAccountType("guest");

                                startActivity(new Intent(SplashScreen.this, PagerActivity.class));
                                finish();

                            }else{
                                String message = obj.getString("message");
                                GeneralDialogFragment dialog = GeneralDialogFragment.newInstance(8,message,getResources().getString(R.string.information) ,R.layout.dialog_alert_on_button);
                                dialog.show(getSupportFragmentManager(), "dialog");
                            }

                        }

                    } catch (JSONException e) {
                        // A malformed reply or a missing key is only logged, so the user stays on
                        // the splash screen with no message.
                        Log.e("majic_app", "json parsing error: " + e.getMessage());

                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideDialog();
                    // networkResponse may be null when no response arrived; it is only added to
                    // the log line, where it prints as "null".
                    NetworkResponse response = error.networkResponse;
                    Log.e("majic_app", "Volley error: " + error.getMessage() + ", code: " + response);
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    // Volley calls getParams when it builds the POST body, so these values are
                    // gathered when the request is sent.
                    Map<String, String> params = new HashMap<String, String>();
                    int version_code = getCodeVersion();
                    params.put("version_code", String.valueOf(version_code));
                    String android_id = getAndroidId();
                    // The Android ID is sent under the key "mac_ip".
                    params.put("mac_ip",android_id);
                    String phone_model = getDeviceName();
                    params.put("phone_model",phone_model);
                    params.put("store",String.valueOf(Config.store));
                    return params;
                }

            };
            MyApplication.getInstance().addToRequestQueue(stringRequest,0);
        }
    }
    /**
     * Returns the installed versionCode; if the package lookup fails, it falls back to
     * Config.APP_VERSION cast to int.
     */
    private int getCodeVersion() {
        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return (int)Config.APP_VERSION;
    }
    /**
     * Starts from "0" so that an exception still leaves a value to send; Settings.Secure.getString
     * itself can return null.
     */
    private String getAndroidId(){
        String android_id = "0";
        try {
            android_id = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }catch (Exception e){

        }
        Log.i("majic_app", "onCreate:android_id :" + android_id);
        return android_id;

    }
    /**
     * Avoids repeating the brand: manufacturer "abc" with model "abc x1" gives "Abc x1", while
     * model "X1" gives "Abc X1".
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }
    /**
     * Null or empty input gives ""; only the first character changes, so "abc" becomes "Abc" and
     * "Abc" is returned as it is.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Anchored to splash_main_layout; tapping CLOSE just dismisses the snackbar.
     */
    private void showSnackbar(String message){
        Snackbar snackbar = Snackbar.make(findViewById(R.id.splash_main_layout),
                message, Snackbar.LENGTH_LONG).setAction("CLOSE", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.no_color));

        snackbar.show();
    }


    // Dialog 8 closes itself; its OK needs nothing more here.
    @Override
    public void onOkClicked(GeneralDialogFragment dialog, String result, int VALUE_OF_CLICK) {
    }

    /**
     * Cancelling the information dialog needs no action either; the user can press the enter
     * button again.
     */
    @Override
    public void onCancelClicked(GeneralDialogFragment dialog, String result, int VALUE_OF_CLICK) {
    }
}
