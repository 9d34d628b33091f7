/*
 * Runs the main screen. Every dialog is shown through showDialog with a numeric code, and its
 * answer comes back to onOkClicked or onCancelClicked, which switch on that code to buy, delete,
 * start a process or share. A chosen photo goes to a checking screen through the static bitmaps
 * and is then posted as Base64; the server's reply becomes a row in the local database. A Handler
 * re-runs checkInProcessImages every five seconds while any row is waiting or processing, and a
 * finished image is downloaded into its row. Points and user type live in the preference manager,
 * which showUser reads and each server reply updates.
 */
package com.garsario.majic.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garsario.majic.R;
import com.garsario.majic.adapter.ImageAdapter;
import com.garsario.majic.app.Config;
import com.garsario.majic.app.EndPoints;
import com.garsario.majic.app.MyApplication;
import com.garsario.majic.databinding.ActivityMainBinding;
import com.garsario.majic.helper.BazarPay;
import com.garsario.majic.helper.GeneralDialogFragment;
import com.garsario.majic.helper.MyPreferenceManager;
import com.garsario.majic.helper.MySQLiteHelper;
import com.garsario.majic.model.Row;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen: the user's points and type, the images sent for processing with their status,
 * and the entry points to processing, the coin store, free coins and the guide. It hosts the
 * dialogs and acts on what they report.
 */
public class MainActivity extends AppCompatActivity implements GeneralDialogFragment.OnDialogFragmentClickListener {
    /**
     * The photo being processed, shown by ValidationActivity and RemoveObjectsActivity.
     */
    public static Bitmap current_process_photo;
    /**
     * The photo with the user's marks, handed back by RemoveObjectsActivity for process 2.
     */
    public static Bitmap current_mask_photo;
    /**
     * Request codes for onActivityResult: PICK_PHOTO is the system picker, and CHECK_PHOTO is the
     * validation or marking screen that follows it.
     */
    private static final int PICK_PHOTO = 1;
    private static final int CHECK_PHOTO = 2;
    /**
     * The process id that sends a text instead of a photo, so dialog 11 skips the picker for it
     * and opens dialog 12.
     */
    private static final int TEXT_TO_IMAGE_PROCESS = 5;
    /**
     * How long to wait before asking again for images still waiting or processing.
     */
    private static final int STATUS_CHECK_DELAY = 5000;
    private ActivityMainBinding binding;
    private MySQLiteHelper mySQLiteHelper;
    private ImageAdapter adapter;
    /**
     * The adapter holds this same instance, and refreshList refills it in place; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private final ArrayList<Row> rows = new ArrayList<>();
    /**
     * Dialogs of answers that came while the screen was stopped, shown when it is back.
     */
    private final ArrayList<Runnable> pendingDialogs = new ArrayList<>();
    /**
     * Set from dialog 11's answer and read when the picked photo comes back, since the picker's
     * result carries no process id.
     */
    private int active_process_id = 0;
    /**
     * Kept for the upload, where its string form is stored as the row's local path.
     */
    private Uri current_photo_uri;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared Runnable, so removeCallbacks can cancel a queued check before a new one is
     * posted and at most one is pending.
     */
    private final Runnable statusCheck = new Runnable() {
        @Override
        public void run() {
            checkInProcessImages();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The navigation bar is coloured only from API 26 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.pink_dark));
        }
        mySQLiteHelper = new MySQLiteHelper(this);
        binding.mainUserPoint.setTypeface(MyApplication.tf);
        binding.mainTypeUserDate.setTypeface(MyApplication.tf);
        binding.serverMessage.setTypeface(MyApplication.tf);

        // The delete icon and the item body both report here, and the view id tells them apart.
        adapter = new ImageAdapter(this, rows, new ImageAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Row row = rows.get(position);
                if (view.getId() == R.id.delete_image) {
                    // The image id goes as the title, so the dialog hands it back on yes.
                    showDialog(9, getResources().getString(R.string.are_you_sure_of_delete), String.valueOf(row.getImage_id()), R.layout.dialog_two_button);
                } else {
                    // Any other tap opens the full-screen view with the image's name and id.
                    Intent intent = new Intent(MainActivity.this, FullScreenActivityKotlin.class);
                    intent.putExtra("image_name", row.getImage_name());
                    intent.putExtra("image_id", row.getImage_id());
                    startActivity(intent);
                }
            }
        });
        binding.imageList.setAdapter(adapter);

        binding.mainAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(11, "", "", R.layout.dialog_choose_process);
            }
        });
        // The coin, plus and user-type icons all open the same store dialog 5.
        View.OnClickListener openStore = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(5, "", "", R.layout.dialog_buy_coin);
            }
        };
        binding.mainShoppingCoin.setOnClickListener(openStore);
        binding.mainPlusCoin.setOnClickListener(openStore);
        binding.mainPlusTypeUser.setOnClickListener(openStore);
        binding.mainGiftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(13, "", "", R.layout.dialog_free_coin);
            }
        });
        // The guide is an overlay in this layout: a tap on the icon shows it, and a tap on the
        // overlay hides it.
        binding.mainGuidImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.guidMainPage.setVisibility(View.VISIBLE);
            }
        });
        binding.guidMainPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.guidMainPage.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dialogs queued while the state was saved are shown first, then the queue is emptied so
        // that none shows twice.
        for (Runnable dialog : pendingDialogs) {
            dialog.run();
        }
        pendingDialogs.clear();
        // The cached values show at once, and refreshUser replaces them with the server's.
        // refreshList must run before askForVote, which scans rows for a finished image.
        showUser();
        refreshUser();
        refreshList();
        // Restarts the polling that onPause stopped.
        checkInProcessImages();
        askForVote();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the queued status check while the screen is not in front; onResume starts it
        // again.
        handler.removeCallbacks(statusCheck);
    }

    /**
     * Each dialog is tagged "dialog" plus its code, so askForVote can find an open rating dialog
     * by the tag "dialog7".
     */
    private void showDialog(int show_status, String message, String title, int layoutId) {
        if (getSupportFragmentManager().isStateSaved()) {
            // Once the state is saved, showing a dialog throws.
            pendingDialogs.add(() -> showDialog(show_status, message, title, layoutId));
            return;
        }
        GeneralDialogFragment.newInstance(show_status, message, title, layoutId).show(getSupportFragmentManager(), "dialog" + show_status);
    }

    /**
     * Reads only the preference manager, with no network, so it runs again after every reply that
     * changes points or type.
     */
    private void showUser() {
        MyPreferenceManager pref = MyApplication.getInstance().getPrefManager();
        binding.mainUserPoint.setText(String.valueOf(pref.getPoint()));
        // 0 normal, 1 silver, 2 golden
        switch (pref.getUserEspecialType()) {
            case 1:
                binding.mainTypeUserImg.setImageResource(R.drawable.silver_user);
                binding.mainTypeUserDate.setText(pref.getLastEspecialUserDate());
                break;
            case 2:
                binding.mainTypeUserImg.setImageResource(R.drawable.golden_user);
                binding.mainTypeUserDate.setText(pref.getLastEspecialUserDate());
                break;
            // Any type other than 1 or 2 is shown as normal, with the normal-user text in place of
            // a date.
            default:
                binding.mainTypeUserImg.setImageResource(R.drawable.user_type_icon);
                binding.mainTypeUserDate.setText(R.string.normal_user);
        }
    }

    /**
     * Asks the server for the user's points, type, the type's end date and offer, and shows them.
     */
    private void refreshUser() {
        // All four values are written to the preferences before showUser runs, so the screen
        // redraws from them. A refusal or a malformed reply leaves the stored values as they were.
        post(EndPoints.USER_INFO, tokenParams(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject obj = answer(response);
                try {
                    if (obj != null) {
                        MyPreferenceManager pref = MyApplication.getInstance().getPrefManager();
                        pref.setPoint(obj.getInt("points"));
                        pref.setKeyUserEspecialType(obj.getInt("especial_type"));
                        pref.setLastEspecialUserDate(obj.getString("last_especial_user_date"));
                        pref.setUserHasOffer(obj.getInt("user_has_offer"));
                        showUser();
                    }
                } catch (JSONException e) {
                    Log.e("majic_app", "json parsing error: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Reloads every row from the database and tells the adapter. It is called after each insert,
     * update or delete.
     */
    private void refreshList() {
        rows.clear();
        rows.addAll(mySQLiteHelper.getAllRows());
        adapter.notifyDataSetChanged();
    }

    /**
     * Once the user has a finished image, asks for a rating until it is given or refused.
     */
    private void askForVote() {
        // A nonzero voting key means the user has already rated or declined. The tag check keeps a
        // second rating dialog from stacking on an open one.
        if (MyApplication.getInstance().getPrefManager().getVotingAppKey() != 0
                || getSupportFragmentManager().findFragmentByTag("dialog7") != null) {
            return;
        }
        for (Row row : rows) {
            // Status 3 is done, so one finished image is enough to ask.
            if (row.getImage_status() == 3) {
                showDialog(7, getResources().getString(R.string.vote_for_majic_app), "vote", R.layout.dialog_voting_app);
                return;
            }
        }
    }

    @Override
    public void onOkClicked(GeneralDialogFragment dialog, String result, int VALUE_OF_CLICK) {
        // result carries what the dialog picked, by code: 5 a product, 9 the image id given as
        // title, 11 a process id, 12 the typed text, 13 "share" or "follow"; 7 does not use it.
        switch (VALUE_OF_CLICK) {
            case 5:
                checkout(result);
                break;
            case 7:
                // The key is set before the page opens, so the user is not asked again even if no
                // app can open the link. Config.store picks which store's link string is used.
                MyApplication.getInstance().getPrefManager().setKeyVotingApp(1);
                openPage(getResources().getString(Config.store == 1 ? R.string.bazar_link : R.string.myket_link));
                break;
            case 9:
                mySQLiteHelper.deleteImage(result);
                refreshList();
                break;
            case 11:
                active_process_id = Integer.parseInt(result);
                if (active_process_id == TEXT_TO_IMAGE_PROCESS) {
                    showDialog(12, "", "", R.layout.dialog_text_to_image);
                } else {
                    // Every other process needs a photo. ACTION_GET_CONTENT with an image type
                    // lets any app that provides images answer, and the result arrives as
                    // PICK_PHOTO.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, PICK_PHOTO);
                }
                break;
            case 12:
                Map<String, String> params = tokenParams();
                params.put("text", result);
                // A text has no local file and no thumbnail, so both go as null.
                sendImage(EndPoints.TEXT_TO_IMAGE, params, TEXT_TO_IMAGE_PROCESS, null, null);
                break;
            case 13:
                if (result.equals("share")) {
                    share();
                } else if (result.equals("follow")) {
                    follow();
                }
                break;
        }
    }

    @Override
    public void onCancelClicked(GeneralDialogFragment dialog, String result, int VALUE_OF_CLICK) {
        // In the store dialog the cancel path reports a tapped box or title, not a cancel.
        // "golden" and "silver" show their own text, and anything else shows the coin description,
        // all in dialog 10.
        if (VALUE_OF_CLICK == 5) {
            // A box or a title of the store: its description.
            if (result.equals("golden")) {
                showDialog(10, getResources().getString(R.string.golden_user_txt_exp), getResources().getString(R.string.golden_user), R.layout.dialog_one_button_long);
            } else if (result.equals("silver")) {
                showDialog(10, getResources().getString(R.string.silver_user_txt_exp), getResources().getString(R.string.silver_user), R.layout.dialog_one_button_long);
            } else {
                showDialog(10, getResources().getString(R.string.coin_img1_des), getResources().getString(R.string.coin), R.layout.dialog_one_button_long);
            }
        } else if (VALUE_OF_CLICK == 7 && result.equals("no")) {
            // Only an explicit "no" stops further asks; closing the dialog any other way leaves
            // the key at 0, so the user is asked again.
            MyApplication.getInstance().getPrefManager().setKeyVotingApp(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, does nothing.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            current_photo_uri = data.getData();
            try {
                // The full bitmap is decoded into the static field, where the next screen reads
                // it.
                InputStream in = getContentResolver().openInputStream(current_photo_uri);
                current_process_photo = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                // A failed open or read is only logged, and the flow stops with no message to the
                // user.
                Log.e("majic_app", "onActivityResult: " + e.getMessage());
                return;
            }
            // A stream that decodes to null, such as a file that is not an image, also stops here
            // silently.
            if (current_process_photo == null) {
                return;
            }
            // Process 2 needs the objects marked; the others only a look at the photo.
            Intent intent = new Intent(this, active_process_id == 2 ? RemoveObjectsActivity.class : ValidationActivity.class);
            intent.putExtra("active_process_id", active_process_id);
            startActivityForResult(intent, CHECK_PHOTO);
        } else if (requestCode == CHECK_PHOTO && resultCode == 1) {
            // The process id that the checking screen returns wins; active_process_id is the
            // fallback.
            int process_id = data.getIntExtra("active_process_id", active_process_id);
            Map<String, String> params = tokenParams();
            params.put("process_id", String.valueOf(process_id));
            // The photo goes as JPEG at quality 90, Base64 with NO_WRAP so that it has no line
            // breaks and fits one form field.
            params.put("image", Base64.encodeToString(compress(current_process_photo, Bitmap.CompressFormat.JPEG), Base64.NO_WRAP));
            if (process_id == 2) {
                // The mask goes as PNG, which is lossless, so the marked pixels reach the server
                // unchanged.
                params.put("mask", Base64.encodeToString(compress(current_mask_photo, Bitmap.CompressFormat.PNG), Base64.NO_WRAP));
            }
            // A 200-pixel-wide thumbnail of the photo is stored with the row for the list.
            sendImage(EndPoints.UPLOAD_IMAGE, params, process_id, current_photo_uri.toString(), thumbnail(current_process_photo));
        }
    }

    /**
     * Sends a photo or a text; the server's answer becomes a row of the list.
     */
    private void sendImage(String url, Map<String, String> params, final int process_id, final String local_path, final byte[] thumbnail) {
        // The status line shows the upload until a reply comes. It is cleared before the reply is
        // checked, so after a refusal it stays empty and dialog 8 carries the message.
        binding.serverMessage.setText(R.string.picture_is_uploading);
        post(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject obj = answer(response);
                binding.serverMessage.setText("");
                if (obj == null) {
                    return;
                }
                try {
                    binding.serverMessage.setText(obj.getString("message"));
                    // The row combines the server's id, status and name with the local process id,
                    // path and thumbnail.
                    mySQLiteHelper.insertRow(new Row(obj.getInt("image_id"), process_id, obj.getInt("image_status"),
                            obj.getString("image_name"), local_path, null, null, thumbnail, null, null));
                    // The reply's points replace the stored count, so the cost shows as soon as
                    // showUser runs.
                    MyApplication.getInstance().getPrefManager().setPoint(obj.getInt("points"));
                } catch (JSONException e) {
                    Log.e("majic_app", "json parsing error: " + e.getMessage());
                }
                showUser();
                refreshList();
                // A status check is queued five seconds later even when the reply was malformed;
                // only a refusal returns before this line.
                handler.postDelayed(statusCheck, STATUS_CHECK_DELAY);
            }
        });
    }

    /**
     * Asks the server for each image still waiting or processing. A finished one fetches its
     * result; while any is left unfinished, it asks again later.
     */
    private void checkInProcessImages() {
        // Any queued check is dropped first, because this run decides whether to queue the next
        // one. With no unfinished rows nothing is queued, and polling stops.
        handler.removeCallbacks(statusCheck);
        for (final Row row : mySQLiteHelper.getAllInProcessRows()) {
            // Each row gets its own request, and the replies can arrive in any order.
            Map<String, String> params = tokenParams();
            params.put("image_name", row.getImage_name());
            post(EndPoints.IMAGE_STATUS, params, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // This reply is parsed directly, not through answer(), so a reply with
                        // "error" set shows no dialog, and a missing status key is only logged.
                        int status = new JSONObject(response).getInt("image_status");
                        // A done image is not marked done here: getProcessedImage writes status 3
                        // only once the picture is stored, so a failed download leaves the row
                        // unfinished.
                        if (status == 3) {
                            getProcessedImage(row.getImage_name());
                            return;
                        }
                        mySQLiteHelper.updateStatus(row.getImage_id(), status);
                        refreshList();
                        // Only waiting (1) and processing (2) queue another check; an error (4) or
                        // an unknown status ends it for that row. Removing first stops several
                        // replies from queueing several checks.
                        if (status == 1 || status == 2) {
                            handler.removeCallbacks(statusCheck);
                            handler.postDelayed(statusCheck, STATUS_CHECK_DELAY);
                        }
                    } catch (JSONException e) {
                        Log.e("majic_app", "json parsing error: " + e.getMessage());
                    }
                }
            });
        }
    }

    private void getProcessedImage(final String image_name) {
        // The image name replaces the _ID_ placeholder in the URL, and the request is a GET that
        // sends no token.
        StringRequest request = new StringRequest(Request.Method.GET, EndPoints.GET_PROCEED_IMAGE.replace("_ID_", image_name), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    String image = new JSONObject(response).getString("image");
                    // The bitmap is decoded only to check the data and to make the thumbnail. The
                    // stored full image is the raw bytes of the Base64 string, not a re-encoded
                    // bitmap.
                    Bitmap bitmap = MyApplication.getInstance().StringToBitMap(image);
                    Row row = mySQLiteHelper.getRow(image_name);
                    // If the row was deleted while the download ran, or the data is not an image,
                    // nothing is stored.
                    if (bitmap == null || row == null) {
                        return;
                    }
                    row.setImage_status(3);
                    row.setImage_processed(Base64.decode(image, Base64.DEFAULT));
                    row.setImage_processed_thumbnail(thumbnail(bitmap));
                    mySQLiteHelper.updateRow(row);
                    refreshList();
                    // The first finished image may now lead to a rating prompt.
                    askForVote();
                } catch (JSONException e) {
                    Log.e("majic_app", "json parsing error: " + e.getMessage());
                }
            }
        }, errorListener());
        MyApplication.getInstance().addToRequestQueue(request, 0);
    }

    private void checkout(String product) {
        // The server answers for the product with a checkout token and a payment URL, and both go
        // to BazarPay with this activity. A refusal shows in dialog 8 instead.
        Map<String, String> params = tokenParams();
        params.put("product", product);
        post(EndPoints.CHECKOUT, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject obj = answer(response);
                try {
                    if (obj != null) {
                        new BazarPay(MainActivity.this, MainActivity.this).launch(obj.getString("checkout_token"), obj.getString("payment_url"));
                    }
                } catch (JSONException e) {
                    Log.e("majic_app", "json parsing error: " + e.getMessage());
                }
            }
        });
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The invite code goes on its own line, so the shared text matches what dialog 13 shows.
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.sharing_app_text) + "\n" + inviteCode());
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.sharing)));
    }

    /**
     * The invite code as dialog 13 shows it: (id + adding_number) followed by the first two digits
     * of (id + adding_number * 3).
     */
    private String inviteCode() {
        // The stored id is a string parsed as an int. For example, with id 7 and adding_number
        // 100, 107 is followed by the first two digits of 307, giving "10730".
        int id = Integer.parseInt(MyApplication.getInstance().getPrefManager().getUser().getId());
        return String.valueOf(id + MyApplication.adding_number) + String.valueOf(id + MyApplication.adding_number * 3).substring(0, 2);
    }

    /**
     * Opens the app's page and asks the server for the reward of following it, once per user.
     */
    private void follow() {
        // The page opens before the server is asked, and openPage catches a failed launch, so the
        // reward request is sent either way.
        openPage(Config.FOLLOW_PAGE);
        post(EndPoints.FOLLOW_REWARD, tokenParams(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject obj = answer(response);
                try {
                    if (obj != null) {
                        MyApplication.getInstance().getPrefManager().setPoint(obj.getInt("points"));
                        showUser();
                        // Dialog 6 gets the server's message, with the number of coins won as its
                        // title.
                        showDialog(6, obj.getString("message"), String.valueOf(obj.getInt("coins")), R.layout.dialog_win_coin);
                    }
                } catch (JSONException e) {
                    Log.e("majic_app", "json parsing error: " + e.getMessage());
                }
            }
        });
    }

    private void openPage(String url) {
        try {
            // When no app can open the link, ActivityNotFoundException is caught and only logged.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.e("majic_app", "openPage: " + e.getMessage());
        }
    }

    /**
     * The server's answer, or null after showing its message (dialog 8) when it refused.
     */
    private JSONObject answer(String response) {
        try {
            // A reply counts as accepted only when its "error" field is false. A reply that is not
            // JSON, or that lacks "error", throws, is logged and returns null with no dialog;
            // callers treat that null like a refusal.
            JSONObject obj = new JSONObject(response);
            if (!obj.getBoolean("error")) {
                return obj;
            }
            showDialog(8, obj.getString("message"), getResources().getString(R.string.information), R.layout.dialog_alert_on_button);
        } catch (JSONException e) {
            Log.e("majic_app", "json parsing error: " + e.getMessage());
        }
        return null;
    }

    private Map<String, String> tokenParams() {
        // A new mutable map on each call, so callers can add their own keys without touching
        // another request's map.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
        return params;
    }

    private void post(String url, final Map<String, String> params, Response.Listener<String> listener) {
        // getParams is overridden so that Volley sends the map as a form-encoded POST body.
        StringRequest request = new StringRequest(Request.Method.POST, url, listener, errorListener()) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(request, 0);
    }

    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every request shares this handling: it logs the error, then puts the
                // connection-problem text in the status line.
                Log.e("majic_app", "Volley error: " + error.getMessage() + ", code: " + error.networkResponse);
                binding.serverMessage.setText(R.string.problem_connecting_server);
            }
        };
    }

    private static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 applies to JPEG; PNG is lossless and ignores it.
        bitmap.compress(format, 90, out);
        return out.toByteArray();
    }

    private static byte[] thumbnail(Bitmap bitmap) {
        // The width is fixed at 200 and the height keeps the ratio in integer math: 1200×900 gives
        // 900*200/1200 = 150. A very wide image such as 5000×20 would give 0, so at least 1 is
        // used, since createScaledBitmap rejects a zero size.
        int height = Math.max(1, bitmap.getHeight() * 200 / bitmap.getWidth());
        return compress(Bitmap.createScaledBitmap(bitmap, 200, height, true), Bitmap.CompressFormat.JPEG);
    }
}
