/*
 * Builds several kinds of custom dialog from one fragment, picked by a show_status code stored in
 * its arguments. newInstance packs the code, message, title and layout id into a Bundle, and
 * onCreateDialog reads them back. It inflates the layout, loads two typefaces, then switches on
 * the code (5 to 13) to fill and size the views. Each tap reports a result string plus the code of
 * its case to the host's OnDialogFragmentClickListener, reached through getActivityInstance().
 * Sizes are scaled from a 1080 by 2160 reference against the real screen metrics held in
 * MyApplication.displayMetrics. Static helpers format prices for the store case.
 */
package com.garsario.majic.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.garsario.majic.R;
import com.garsario.majic.adapter.ProcessAdapter;
import com.garsario.majic.app.Config;
import com.garsario.majic.app.MyApplication;
import com.garsario.majic.model.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * A single fragment class serves every dialog kind. The generic argument of BaseDialogFragment is
 * the callback interface declared at the bottom, so getActivityInstance() yields an object that
 * has onOkClicked and onCancelClicked.
 */
public class GeneralDialogFragment extends BaseDialogFragment<GeneralDialogFragment.OnDialogFragmentClickListener> {

    /**
     * tf is the general text face and tf_number the face for numeric labels; both are assigned at
     * the top of onCreateDialog before any case reads them, so they are null until the dialog is
     * first built.
     */
    Typeface tf;
    Typeface tf_number;
    public int[] peakHours = new int[]{2,10,12,14,16,18,20,22,24};

    /**
     * Factory that stores every input in the arguments Bundle, so the values survive fragment
     * recreation and are read back with the same keys in onCreateDialog. layoutId is an Integer
     * unboxed by putInt, so passing null throws a NullPointerException here. show_status picks the
     * switch case and must match the layout passed, because each case looks up view ids that only
     * that layout provides.
     */
    public static GeneralDialogFragment newInstance(int show_status, String message, String title, Integer layoutId) {

        GeneralDialogFragment frag = new GeneralDialogFragment();
        Bundle args = new Bundle();
        args.putInt("show_status", show_status);
        args.putString("message", message);
        args.putString("title", title);
        args.putInt("layoutId", layoutId);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Formats an amount as text: when it divides evenly by 1000 the quotient is shown with one
     * label, otherwise the full number with another. For example 25000 gives "25" plus the first
     * label, 25500 gives "25500" plus the second, and 0 also takes the first branch because 0 %
     * 1000 is 0.
     */
    public static String roundToHezar(int monay){
        if(monay % 1000 == 0){
            return String.valueOf(monay / 1000) + " هزار تومان";
        }else{
            return String.valueOf(monay) + " تومان";
        }
    }
    /**
     * Builds the price text for a discounted item from two roundToHezar strings. On API level N
     * and above the old price is wrapped in strike tags, then a line break, then the new price;
     * for 50000 and 40000 that is a struck "50" line over a "40" line, each with its label.
     * Callers only use this when the two prices differ.
     */
    public static Spanned setPriceWithOff(int price, int offPrice) {
        String strikethroughtOldPrice = "<strike>" + roundToHezar(price) + "</strike>";
        String newPrice = roundToHezar(offPrice);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return HtmlCompat.fromHtml(
                    strikethroughtOldPrice + "<br />" +
                            newPrice,
                    HtmlCompat.FROM_HTML_MODE_LEGACY);
        }
        // older versions only show the discounted price
        return Html.fromHtml(newPrice);
    }

    /**
     * Builds and returns the dialog. The view is inflated from the layoutId argument and then
     * wired by the show_status switch; each case calls setView on the same AlertDialog, and the
     * listeners it installs close over alertDialog so they can dismiss it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Keeps this fragment instance across configuration changes, so fields such as tf and
        // tf_number stay set when the host activity is recreated.
        setRetainInstance(true);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so root layout attributes that need a parent are not
        // applied. The cases below then set sizes on child views by hand.
        View v = inflater.inflate(getArguments().getInt("layoutId"), null);


        // The dialog is created empty with the NewDialog style; a custom view is attached only
        // inside a matching case. A show_status outside 5 to 13 returns this dialog with no view
        // set.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.NewDialog).create();


        // Each creation reads both font files from the assets "font/" folder, using the file names
        // held in MyApplication.
        tf = Typeface.createFromAsset(getContext().getAssets(), "font/" + MyApplication.fonts);
        tf_number = Typeface.createFromAsset(getContext().getAssets(), "font/" + MyApplication.fonts_number);

        String message;
        // Every case reads views by id from v, so the layout passed to newInstance has to contain
        // the ids used by the case for its show_status.
        switch (getArguments().getInt("show_status")) {

            // Store dialog. It sizes boxes, titles and buttons to the screen, writes prices from
            // Config, shows either the regular or the offer columns based on a saved preference,
            // and maps each tap to a product or image name reported with code 5.
            case 5:
                // Refreshes the shared metrics object from the current display before any size is
                // computed; other code reading MyApplication.displayMetrics sees these values too.
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
                int wi_screen = MyApplication.displayMetrics.widthPixels;
                int he_screen = MyApplication.displayMetrics.heightPixels;

                // Each size is the dimension resource in pixels times the real screen height over
                // the 2160 reference, done in float and truncated by the cast. For example, 300px
                // on a 2400px-tall screen gives 300 * 2400 / 2160 = 333.
                int strong_box_size = (int) ((getResources().getDimension(R.dimen.strong_box_height1) * he_screen) / reference_height);
                int strong_box_size2 = (int) ((getResources().getDimension(R.dimen.buy_option_height1) * he_screen) / reference_height);

                int strong_box_size3 = (int) ((getResources().getDimension(R.dimen.buy_coin_roban_height) * he_screen) / reference_height);

                // Button widths scale with screen width against reference_width, while heights and
                // the top margin scale with screen height against reference_height.
                int width_button = (int) ((getResources().getDimension(R.dimen.width_of_buy_button) * wi_screen) / reference_width);
                int height_button = (int) ((getResources().getDimension(R.dimen.height_of_buy_button) * he_screen) / reference_height);
                int buy_button_margin = (int) ((getResources().getDimension(R.dimen.dialog_buy_button_margin) * he_screen) / reference_height);

                // Integer math runs first and divides by reference_width, then the float division
                // by density gives the sp value that setTextSize expects. For example, width 1080
                // at density 3 gives 1080 * 45 / 1080 = 45, and 45 / 3 = 15sp. On narrow screens
                // the integer step truncates before the density division.
                int title_stop_size = (int) ((wi_screen * 45 / reference_width) / MyApplication.displayMetrics.density);
                // Same two-step math as the title size above: on a 1080px-wide screen at density
                // 3, 1080 * 30 / 1080 = 30 and 30 / 3 = 10sp; with 25 for button_size, 25 / 3
                // truncates to 8sp.
                int title_stop_size_silver = (int) ((wi_screen * 30 / reference_width) / MyApplication.displayMetrics.density);
                int button_size = (int) ((wi_screen * 25 / reference_width) / MyApplication.displayMetrics.density);


                ConstraintLayout main = v.findViewById(R.id.buy_dialog_main);
                // The cast requires the parent of buy_dialog_main to be a RelativeLayout; any
                // other parent type throws a ClassCastException here. The same holds for every
                // RelativeLayout cast that follows.
                RelativeLayout.LayoutParams LayoutParams1 = (RelativeLayout.LayoutParams) main.getLayoutParams();
                LayoutParams1.height = (int) ((getResources().getDimension(R.dimen.buy_dialog_scroll_height) * he_screen) / reference_height);
                main.setLayoutParams(LayoutParams1);


                final TextView title = v.findViewById(R.id.store_title);
                title.setTypeface(tf);

                final ImageView strong_box_blue = v.findViewById(R.id.strong_box_blue);
                final ImageView strong_box_green = v.findViewById(R.id.strong_box_green);
                final ImageView strong_box_vip = v.findViewById(R.id.strong_box_vip);
                final ImageView strong_box_cip = v.findViewById(R.id.strong_box_cip);
                final ImageView strong_box_off1 = v.findViewById(R.id.strong_box_off1);
                final ImageView strong_box_off2 = v.findViewById(R.id.strong_box_off2);


                final RelativeLayout buy_coin_layout1 = v.findViewById(R.id.buy_coin_layout1);
                final RelativeLayout buy_coin_layout2 = v.findViewById(R.id.buy_coin_layout2);
                final RelativeLayout buy_coin_layout_off1 = v.findViewById(R.id.buy_coin_layout_off1);
                final RelativeLayout buy_coin_layout_off2 = v.findViewById(R.id.buy_coin_layout_off2);

                final ImageView column1_under_box = v.findViewById(R.id.column1_under_box);
                final ImageView column2_under_box = v.findViewById(R.id.column2_under_box);
                final ImageView column_off1_under_box = v.findViewById(R.id.column_off1_under_box);
                final ImageView column_off2_under_box = v.findViewById(R.id.column_off2_under_box);
                final ImageView column5_under_box = v.findViewById(R.id.column5_under_box);
                final ImageView column6_under_box = v.findViewById(R.id.column6_under_box);


                final Button Buy_coin_blue = v.findViewById(R.id.coin_blue_Buy);
                final Button Buy_coin_green = v.findViewById(R.id.coin_green_Buy);
                final Button Buy_coin_off1 = v.findViewById(R.id.coin_off1_Buy);
                final Button Buy_coin_off2 = v.findViewById(R.id.coin_off2_Buy);
                final Button Buy_coin_vip = v.findViewById(R.id.coin_vip_Buy);
                final Button Buy_coin_cip = v.findViewById(R.id.coin_cip_Buy);
                final ImageView buy_support_image = v.findViewById(R.id.buy_support_image);

                // The four coin title labels share the numeric face and the title_stop_size text
                // size, while the silver and golden titles below use the text face and the smaller
                // size.
                final TextView title_buy_blue = v.findViewById(R.id.buy_coin_title_blue);
                title_buy_blue.setTypeface(tf_number);
                title_buy_blue.setTextSize(title_stop_size);

                final TextView title_buy_green = v.findViewById(R.id.buy_coin_title_green);
                title_buy_green.setTypeface(tf_number);
                title_buy_green.setTextSize(title_stop_size);

                final TextView title_buy_off1 = v.findViewById(R.id.buy_coin_title_off1);
                title_buy_off1.setTypeface(tf_number);
                title_buy_off1.setTextSize(title_stop_size);

                final TextView title_buy_off2 = v.findViewById(R.id.buy_coin_title_off2);
                title_buy_off2.setTypeface(tf_number);
                title_buy_off2.setTextSize(title_stop_size);

                final TextView buy_coin_title_silver = v.findViewById(R.id.buy_coin_title_silver);
                buy_coin_title_silver.setTypeface(tf);
                buy_coin_title_silver.setTextSize(title_stop_size_silver);
                final TextView buy_coin_title_golden = v.findViewById(R.id.buy_coin_title_golden);
                buy_coin_title_golden.setTypeface(tf);
                buy_coin_title_golden.setTextSize(title_stop_size_silver);



                // The four coin boxes take strong_box_size, the two membership boxes take
                // strong_box_size2, and every title label takes strong_box_size3 as its height.
                // One params variable is reused, so each block reads the target view's own params
                // before changing them.
                LayoutParams1 = (RelativeLayout.LayoutParams) strong_box_blue.getLayoutParams();
                LayoutParams1.height = strong_box_size;
                strong_box_blue.setLayoutParams(LayoutParams1);

                LayoutParams1 = (RelativeLayout.LayoutParams) strong_box_green.getLayoutParams();
                LayoutParams1.height = strong_box_size;
                strong_box_green.setLayoutParams(LayoutParams1);

                LayoutParams1 = (RelativeLayout.LayoutParams) strong_box_off1.getLayoutParams();
                LayoutParams1.height = strong_box_size;
                strong_box_off1.setLayoutParams(LayoutParams1);

                LayoutParams1 = (RelativeLayout.LayoutParams) strong_box_off2.getLayoutParams();
                LayoutParams1.height = strong_box_size;
                strong_box_off2.setLayoutParams(LayoutParams1);

                LayoutParams1 = (RelativeLayout.LayoutParams) strong_box_vip.getLayoutParams();
                LayoutParams1.height = strong_box_size2;
                strong_box_vip.setLayoutParams(LayoutParams1);

                LayoutParams1 = (RelativeLayout.LayoutParams) strong_box_cip.getLayoutParams();
                LayoutParams1.height = strong_box_size2;
                strong_box_cip.setLayoutParams(LayoutParams1);

                LayoutParams1 = (RelativeLayout.LayoutParams) title_buy_blue.getLayoutParams();
                LayoutParams1.height = strong_box_size3;
                title_buy_blue.setLayoutParams(LayoutParams1);

                LayoutParams1 = (RelativeLayout.LayoutParams) title_buy_green.getLayoutParams();
                LayoutParams1.height = strong_box_size3;
                title_buy_green.setLayoutParams(LayoutParams1);

                LayoutParams1 = (RelativeLayout.LayoutParams) title_buy_off1.getLayoutParams();
                LayoutParams1.height = strong_box_size3;
                title_buy_off1.setLayoutParams(LayoutParams1);

                LayoutParams1 = (RelativeLayout.LayoutParams) title_buy_off2.getLayoutParams();
                LayoutParams1.height = strong_box_size3;
                title_buy_off2.setLayoutParams(LayoutParams1);

                LayoutParams1 = (RelativeLayout.LayoutParams) buy_coin_title_silver.getLayoutParams();
                LayoutParams1.height = strong_box_size3;
                buy_coin_title_silver.setLayoutParams(LayoutParams1);

                LayoutParams1 = (RelativeLayout.LayoutParams) buy_coin_title_golden.getLayoutParams();
                LayoutParams1.height = strong_box_size3;
                buy_coin_title_golden.setLayoutParams(LayoutParams1);



                // Passed as sp, since the single-argument setTextSize uses scaled pixels; this is
                // why button_size was divided by density.
                Buy_coin_blue.setTextSize(button_size);
                Buy_coin_green.setTextSize(button_size);
                Buy_coin_off1.setTextSize(button_size);
                Buy_coin_off2.setTextSize(button_size);
                Buy_coin_vip.setTextSize(button_size);
                Buy_coin_cip.setTextSize(button_size);

                // Blue, vip and cip buttons get width, height and a top margin here; green is
                // sized further down, and the two offer buttons only inside the offer cases that
                // show them.
                LayoutParams1 = (RelativeLayout.LayoutParams) Buy_coin_blue.getLayoutParams();
                LayoutParams1.width = width_button;
                LayoutParams1.height = height_button;
                LayoutParams1.setMargins(0,buy_button_margin,0,0);
                Buy_coin_blue.setLayoutParams(LayoutParams1);

                LayoutParams1 = (RelativeLayout.LayoutParams) Buy_coin_vip.getLayoutParams();
                LayoutParams1.width = width_button;
                LayoutParams1.height = height_button;
                LayoutParams1.setMargins(0,buy_button_margin,0,0);
                Buy_coin_vip.setLayoutParams(LayoutParams1);
                LayoutParams1 = (RelativeLayout.LayoutParams) Buy_coin_cip.getLayoutParams();
                LayoutParams1.width = width_button;
                LayoutParams1.height = height_button;
                LayoutParams1.setMargins(0,buy_button_margin,0,0);
                Buy_coin_cip.setLayoutParams(LayoutParams1);

                // Taps on the box images go to onCancelClicked, not onOkClicked, with a name for
                // the picture tapped. Both the cip box and the golden title report "golden", and
                // both the vip box and the silver title report "silver".
                strong_box_cip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onCancelClicked(GeneralDialogFragment.this,"golden",5);
                        alertDialog.dismiss();
                    }
                });

                strong_box_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onCancelClicked(GeneralDialogFragment.this,"silver",5);
                        alertDialog.dismiss();
                    }
                });


                // Title taps report the same name as the matching box image, so the host cannot
                // tell which of the two was tapped.
                buy_coin_title_golden.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onCancelClicked(GeneralDialogFragment.this,"golden",5);
                        alertDialog.dismiss();
                    }
                });

                buy_coin_title_silver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onCancelClicked(GeneralDialogFragment.this,"silver",5);
                        alertDialog.dismiss();
                    }
                });

                // The blue box and the first offer box both report "coin_img1", and the green box
                // and the second offer box both report "coin_img2", through onCancelClicked.
                strong_box_blue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onCancelClicked(GeneralDialogFragment.this,"coin_img1",5);
                        alertDialog.dismiss();
                    }
                });
                strong_box_green.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onCancelClicked(GeneralDialogFragment.this,"coin_img2",5);
                        alertDialog.dismiss();
                    }
                });
                strong_box_off1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onCancelClicked(GeneralDialogFragment.this,"coin_img1",5);
                        alertDialog.dismiss();
                    }
                });
                strong_box_off2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onCancelClicked(GeneralDialogFragment.this,"coin_img2",5);
                        alertDialog.dismiss();
                    }
                });

                //blue
                Buy_coin_blue.setTypeface(tf);
                // When the regular price equals its discounted price, plain text from roundToHezar
                // is shown; otherwise the two-line struck-through text from setPriceWithOff.
                if(Config.PRICE_FIVE_THOUSAND==Config.PRICE_FIVE_THOUSAND_OFF){
                    Buy_coin_blue.setText(roundToHezar(Config.PRICE_FIVE_THOUSAND));
                }else {
                    Buy_coin_blue.setText(setPriceWithOff(Config.PRICE_FIVE_THOUSAND,Config.PRICE_FIVE_THOUSAND_OFF));
                }
                // Purchase taps use onOkClicked with a product key and code 5; in this case the
                // callback runs before the dialog is dismissed.
                Buy_coin_blue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this,"5000_coin",5);

                        alertDialog.dismiss();
                    }
                });


                // The strip under the column reports the same key as its button, so either tap
                // starts the same purchase.
                column1_under_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this,"5000_coin",5);
                        alertDialog.dismiss();
                    }
                });

                //green
                Buy_coin_green.setTypeface(tf);
                // Same equal-or-discounted choice as the blue column, applied to the other Config
                // price pair.
                if(Config.PRICE_TWENTY_THOUSAND == Config.PRICE_TWENTY_THOUSAND_OFF){
                    Buy_coin_green.setText(roundToHezar(Config.PRICE_TWENTY_THOUSAND));
                }else{
                    Buy_coin_green.setText(setPriceWithOff(Config.PRICE_TWENTY_THOUSAND,Config.PRICE_TWENTY_THOUSAND_OFF));
                }
                // The green button is sized only after its text is set, and with the same width,
                // height and top margin as the blue button.
                LayoutParams1 = (RelativeLayout.LayoutParams) Buy_coin_green.getLayoutParams();
                LayoutParams1.width = width_button;
                LayoutParams1.height = height_button;
                LayoutParams1.setMargins(0,buy_button_margin,0,0);
                Buy_coin_green.setLayoutParams(LayoutParams1);
                Buy_coin_green.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this,"20000_coins",5);

                        alertDialog.dismiss();
                    }
                });

                column2_under_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this,"20000_coins",5);

                        alertDialog.dismiss();
                    }
                });
                // 0 shows the two regular columns. 1 swaps the first column (blue) for the
                // especial offer. 2 swaps the second column (green) for the amazing offer. Any
                // other value runs no branch, so visibility stays as the layout sets it and none
                // of the offer columns get click handlers.
                int user_offer_status = MyApplication.getInstance().getPrefManager().getUserHasOffer();
                switch (user_offer_status){
                    case 0:
                        buy_coin_layout_off1.setVisibility(View.GONE);
                        buy_coin_layout_off2.setVisibility(View.GONE);
                        buy_coin_layout1.setVisibility(View.VISIBLE);
                        buy_coin_layout2.setVisibility(View.VISIBLE);

                        break;
                    // Offer 1 hides the regular blue column and the second offer column, leaving
                    // the first offer column and the regular green column side by side.
                    case 1:
                        buy_coin_layout_off1.setVisibility(View.VISIBLE);
                        buy_coin_layout_off2.setVisibility(View.GONE);
                        buy_coin_layout1.setVisibility(View.GONE);
                        buy_coin_layout2.setVisibility(View.VISIBLE);


                        // The offer buttons are sized and given listeners only in the branch that
                        // makes them visible.
                        LayoutParams1 = (RelativeLayout.LayoutParams) Buy_coin_off1.getLayoutParams();
                        LayoutParams1.width = width_button;
                        LayoutParams1.height = height_button;
                        LayoutParams1.setMargins(0,buy_button_margin,0,0);
                        Buy_coin_off1.setLayoutParams(LayoutParams1);
                        if(Config.PRICE_ESPECIAL_OFFER == Config.PRICE_ESPECIAL_OFFER_OFF){
                            Buy_coin_off1.setText(roundToHezar(Config.PRICE_ESPECIAL_OFFER));
                        }else{
                            Buy_coin_off1.setText(setPriceWithOff(Config.PRICE_ESPECIAL_OFFER,Config.PRICE_ESPECIAL_OFFER_OFF));
                        }


                        // Reports "especial_offer"; the under-box strip below reports the same
                        // key.
                        Buy_coin_off1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getActivityInstance().onOkClicked(GeneralDialogFragment.this,"especial_offer",5);

                                alertDialog.dismiss();
                            }
                        });

                        column_off1_under_box.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getActivityInstance().onOkClicked(GeneralDialogFragment.this,"especial_offer",5);

                                alertDialog.dismiss();
                            }
                        });
                        break;
                    // Offer 2 is the mirror of offer 1: the regular blue column stays, the regular
                    // green column is replaced by the second offer column.
                    case 2:
                        buy_coin_layout_off1.setVisibility(View.GONE);
                        buy_coin_layout_off2.setVisibility(View.VISIBLE);
                        buy_coin_layout1.setVisibility(View.VISIBLE);
                        buy_coin_layout2.setVisibility(View.GONE);

                        LayoutParams1 = (RelativeLayout.LayoutParams) Buy_coin_off2.getLayoutParams();
                        LayoutParams1.width = width_button;
                        LayoutParams1.height = height_button;
                        LayoutParams1.setMargins(0,buy_button_margin,0,0);
                        Buy_coin_off2.setLayoutParams(LayoutParams1);
                        if(Config.PRICE_AMAZING_OFFER == Config.PRICE_AMAZING_OFFER_OFF){
                            Buy_coin_off2.setText(roundToHezar(Config.PRICE_AMAZING_OFFER));
                        }else{
                            Buy_coin_off2.setText(setPriceWithOff(Config.PRICE_AMAZING_OFFER,Config.PRICE_AMAZING_OFFER_OFF));
                        }

                        // Reports "amazing_offer"; the under-box strip below reports the same key.
                        Buy_coin_off2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getActivityInstance().onOkClicked(GeneralDialogFragment.this,"amazing_offer",5);

                                alertDialog.dismiss();
                            }
                        });

                        column_off2_under_box.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getActivityInstance().onOkClicked(GeneralDialogFragment.this,"amazing_offer",5);

                                alertDialog.dismiss();
                            }
                        });
                        break;
                }

                //vip
                Buy_coin_vip.setTypeface(tf);
                // The membership buttons are filled for every offer status, after the switch,
                // using their own Config price pairs.
                if(Config.PRICE_SILVER_USER == Config.PRICE_SILVER_USER_OFF){
                    Buy_coin_vip.setText(roundToHezar(Config.PRICE_SILVER_USER));
                }else {
                    Buy_coin_vip.setText(setPriceWithOff(Config.PRICE_SILVER_USER,Config.PRICE_SILVER_USER_OFF));
                }
                // The vip button and its under-box strip both report "silver_user", while the cip
                // pair below both report "golden_user".
                Buy_coin_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this,"silver_user",5);

                        alertDialog.dismiss();
                    }
                });

                column5_under_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this,"silver_user",5);
                        alertDialog.dismiss();
                    }
                });

                //cip
                Buy_coin_cip.setTypeface(tf);
                if(Config.PRICE_GOLDEN_USER == Config.PRICE_GOLDEN_USER_OFF){
                    Buy_coin_cip.setText(roundToHezar(Config.PRICE_GOLDEN_USER));
                }else{
                    Buy_coin_cip.setText(setPriceWithOff(Config.PRICE_GOLDEN_USER,Config.PRICE_GOLDEN_USER_OFF));
                }
                Buy_coin_cip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this,"golden_user",5);

                        alertDialog.dismiss();
                    }
                });

                column6_under_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this,"golden_user",5);
                        alertDialog.dismiss();
                    }
                });





                // This image sits in a ConstraintLayout, so its params are cast to that type, and
                // only its width is scaled against reference_width.
                ConstraintLayout.LayoutParams LayoutParams2 = (ConstraintLayout.LayoutParams) buy_support_image.getLayoutParams();
                LayoutParams2.width = (int) ((getResources().getDimension(R.dimen.buy_coin_another_width) * wi_screen) / reference_width);
                buy_support_image.setLayoutParams(LayoutParams2);
                // Reports "support_us" through onOkClicked before dismissing.
                buy_support_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this,"support_us",5);

                        alertDialog.dismiss();
                    }
                });


                // The view is attached only after all wiring, which is the last step of the store
                // case.
                alertDialog.setView(v);


                break;

            // Reward dialog: shows the image and the title image, writes the title argument into
            // the number label, and its button reports "ok" with code 6.
            case 6:
                final Button win_coin_ok = v.findViewById(R.id.win_coin_ok);
                win_coin_ok.setTypeface(tf);
                final TextView win_coin_num_coin = v.findViewById(R.id.win_coin_num_coin);
                win_coin_num_coin.setTypeface(tf_number);
                final ImageView win_coin_image = v.findViewById(R.id.win_coin_image);
                final ImageView win_coin_title = v.findViewById(R.id.win_coin_title);
                message = getArguments().getString("message");
                win_coin_image.setVisibility(View.VISIBLE);
                win_coin_title.setVisibility(View.VISIBLE);
                // A title longer than five characters switches the number label to the header_text
                // dimension as its text size. The check reads the title argument, so that argument
                // must be non-null for this case.
                if(getArguments().getString("title").length() > 5){
                    win_coin_num_coin.setTextSize(getResources().getDimension(R.dimen.header_text));

                }
                win_coin_num_coin.setText(getArguments().getString("title"));
                win_coin_num_coin.setVisibility(View.VISIBLE);

                // The callback runs before dismiss here, in the same order as the store case.
                win_coin_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this, "ok", 6);
                        alertDialog.dismiss();
                    }
                });

                alertDialog.setView(v);
                break;

            // Rating prompt with three buttons. The text comes from the message argument and the
            // heading from a string resource, so the title argument is not shown but is returned
            // by the ok button.
            case 7:
                final TextView voting_app_title = v.findViewById(R.id.dialog_voting_app_title);
                final TextView voting_app_txt = v.findViewById(R.id.dialog_voting_app_txt);
                final Button voting_app_ok = v.findViewById(R.id.dialog_voting_app_ok);
                final Button voting_app_no = v.findViewById(R.id.dialog_voting_app_no);
                final Button voting_app_tmp = v.findViewById(R.id.dialog_voting_app_tmp);
                voting_app_title.setTypeface(tf);
                voting_app_txt.setTypeface(tf);
                voting_app_ok.setTypeface(tf);
                voting_app_no.setTypeface(tf);
                voting_app_tmp.setTypeface(tf);
                message = getArguments().getString("message");
                voting_app_txt.setText(message);
                voting_app_title.setText(getResources().getString(R.string.voting_app));

                // From this case on, dismiss runs before the callback, so the host sees the dialog
                // already closing when it handles the result.
                voting_app_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this, getArguments().getString("title"), 7);
                    }
                });
                // Both negative buttons use onCancelClicked, told apart by "no" and "not_now".
                voting_app_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        getActivityInstance().onCancelClicked(GeneralDialogFragment.this, "no", 7);
                    }
                });
                voting_app_tmp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        getActivityInstance().onCancelClicked(GeneralDialogFragment.this, "not_now", 7);
                    }
                });

                alertDialog.setView(v);


                break;

            // Alert with one button: title and text come from the arguments, the button label from
            // a string resource, and the tap reports "0" with code 8.
            case 8:
                final TextView dialog_alert_title = v.findViewById(R.id.dialog_alert_title);
                final TextView dialog_alert_text = v.findViewById(R.id.dialog_alert_text);
                final Button dialog_alert_ok = v.findViewById(R.id.dialog_alert_ok);
                dialog_alert_title.setTypeface(tf);
                dialog_alert_title.setText(getArguments().getString("title"));
                dialog_alert_text.setTypeface(tf);
                dialog_alert_text.setText(getArguments().getString("message"));
                dialog_alert_ok.setTypeface(tf);
                dialog_alert_ok.setText(getResources().getString(R.string.bashe));

                dialog_alert_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this, "0", 8);
                    }
                });

                alertDialog.setView(v);
                break;

            // Yes or no dialog. Both buttons return the title argument unchanged, so the host
            // tells them apart only by whether onOkClicked or onCancelClicked is called, each with
            // code 9.
            case 9:
                final TextView two_button_txt_dia = v.findViewById(R.id.two_button_txt_dia);
                final TextView two_button_txt_message = v.findViewById(R.id.two_button_txt_message);
                final Button two_button_btn_yes = v.findViewById(R.id.two_button_btn_yes);
                final Button two_button_btn_no = v.findViewById(R.id.two_button_btn_no);
                two_button_txt_dia.setTypeface(tf);
                two_button_txt_dia.setText(getResources().getString(R.string.information));
                two_button_txt_message.setTypeface(tf);
                two_button_txt_message.setText(getArguments().getString("message"));
                two_button_btn_yes.setText(getResources().getString(R.string.ok));
                two_button_btn_yes.setTypeface(tf);

                two_button_btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this, getArguments().getString("title"), 9);
                    }
                });
                two_button_btn_no.setText(getResources().getString(R.string.cancel));
                two_button_btn_no.setTypeface(tf);
                two_button_btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        getActivityInstance().onCancelClicked(GeneralDialogFragment.this, getArguments().getString("title"), 9);
                    }
                });

                alertDialog.setView(v);
                break;

            // Fills the same title and text view ids as case 8, so a layout with those ids works
            // for both codes.
            case 10:
                final TextView d_alert_title = v.findViewById(R.id.dialog_alert_title);
                final TextView d_alert_text = v.findViewById(R.id.dialog_alert_text);
                final Button d_alert_ok = v.findViewById(R.id.dialog_alert_ok);
                d_alert_title.setTypeface(tf);
                d_alert_title.setText(getArguments().getString("title"));
                d_alert_text.setTypeface(tf);
                d_alert_text.setText(getArguments().getString("message"));
                alertDialog.setView(v);

                break;

            // Process picker: a two-column grid of five entries, where tapping an entry's image
            // returns its id with code 11.
            case 11:
                final List<Process> p_list = new ArrayList<>();
                final RecyclerView dialog_process_list = v.findViewById(R.id.dialog_process_list);
                TextView choose_process_title = v.findViewById(R.id.choose_process_title);
                choose_process_title.setTypeface(tf);
                // The click handler reads p_list by position, so positions must line up with the
                // list order set below.
                final ProcessAdapter p_adapter = new ProcessAdapter(getContext(), R.layout.list_process, p_list,
                        new ProcessAdapter.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                if (view.getId() == R.id.process_list_image) {
                                    alertDialog.dismiss();
                                    // Only taps on the item image count. The result is the process
                                    // id as text, "1" through "5" for the entries below.
                                    getActivityInstance().onOkClicked(GeneralDialogFragment.this, String.valueOf(p_list.get(position).getProcess_id()), 11);
                                }
                            }
                        });

                dialog_process_list.setAdapter(p_adapter);
                // With two columns the five entries fill two full rows and a third row with one
                // item.
                dialog_process_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
                dialog_process_list.setItemAnimator(new DefaultItemAnimator());
                // Bottom gap per item scaled from 50px at a 2094px screen height in int math, for
                // example 2400 * 50 / 2094 = 57px. It uses the metrics last stored in
                // MyApplication, since this case does not refresh them.
                dialog_process_list.addItemDecoration(new VerticalSpaceItemDecoration(((MyApplication.displayMetrics.heightPixels) * 50) / 2094));

                // Entries are added after the adapter is attached, and notifyDataSetChanged below
                // makes the list redraw with them.
                p_list.add(new Process(1, R.drawable.increase_quality_icon, getResources().getString(R.string.increase_photo_quality)));
                p_list.add(new Process(2, R.drawable.remove_object_icon, getResources().getString(R.string.delete_objects)));
                p_list.add(new Process(3, R.drawable.image_to_paint_icon, getResources().getString(R.string.photo_to_painting)));
                p_list.add(new Process(4, R.drawable.gray_to_color, getResources().getString(R.string.gray_to_colorful)));
                p_list.add(new Process(5, R.drawable.default_image, getResources().getString(R.string.text_to_image)));
                p_adapter.notifyDataSetChanged();

                alertDialog.setView(v);

                break;
            // Text input dialog: on ok the trimmed text is checked for being empty and for length,
            // and only valid text closes the dialog and returns with code 12.
            case 12:
                TextView inputText_alert_input_text = v.findViewById(R.id.alert_input_text);
                TextView inputText_input_text = v.findViewById(R.id.input_text);
                EditText input_input_text_to_image = v.findViewById(R.id.input_text_to_image);
                Button inputText_btn_ok = v.findViewById(R.id.btn_ok);
                inputText_alert_input_text.setTypeface(tf);
                inputText_input_text.setTypeface(tf);
                // The warning line starts hidden and is shown only after a failed check; the
                // dialog stays open while it is shown.
                inputText_alert_input_text.setVisibility(View.GONE);
                inputText_btn_ok.setTypeface(tf);

                inputText_btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Length checks use the trimmed text, so "  abc  " counts as 3 characters
                        // and all-space input counts as empty.
                        final String input_txt_image = input_input_text_to_image.getText().toString().trim();
                        if (input_txt_image.length() > 0) {
                            // 249 characters pass and 250 fail. The trimmed text itself is what
                            // the host receives.
                            if (input_txt_image.length() <= text_to_image_max_character) {
                                alertDialog.dismiss();
                                getActivityInstance().onOkClicked(GeneralDialogFragment.this, input_txt_image, 12);
                            } else if (input_txt_image.length() > text_to_image_max_character) {
                                // The string resource holds a "*" placeholder that is replaced
                                // with the limit, giving a message with 249 in it.
                                inputText_alert_input_text.setText(getResources().getString(R.string.text_num_character).replace("*", String.valueOf(text_to_image_max_character)));
                                inputText_alert_input_text.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Empty input shows a separate message and keeps the dialog open.
                            inputText_alert_input_text.setText(getResources().getString(R.string.empty_text_alert));
                            inputText_alert_input_text.setVisibility(View.VISIBLE);
                        }


                    }
                });

                alertDialog.setView(v);
                break;
            // Free coins dialog: sizes its images, texts and margins to the screen, shows the
            // user's invite code, and reports "share" or "follow" with code 13.
            case 13:
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
                int wi_screen2 = MyApplication.displayMetrics.widthPixels;
                int he_screen2 = MyApplication.displayMetrics.heightPixels;

                // The same dimension bounds both the height and width of each image, scaled by
                // width so the images stay square.
                int ding_size = (int)((getResources().getDimension(R.dimen.buy_coin_circle_coin)*wi_screen2)/reference_width);

                // Int math first, then float division by density: a 720px-wide screen at density 2
                // gives 720 * 63 / 1080 = 42, then 42 / 2 = 21sp.
                int title_stop_size1 = (int) ((wi_screen2 * 63 / reference_width) / MyApplication.displayMetrics.density);
                int taking_ponit_size1 = (int) ((wi_screen2 * 28 / reference_width) / MyApplication.displayMetrics.density);

                ScrollView scroll_free_coin = v.findViewById(R.id.scroll_free_coin);

                final TextView title_roles_dialog = v.findViewById(R.id.title_roles_dialog);
                final TextView taking_point_twenty_five = v.findViewById(R.id.taking_point_twenty_five);
                final TextView taking_point_one_thousand = v.findViewById(R.id.taking_point_one_thousand);
                final TextView free_coin_title1 = v.findViewById(R.id.free_coin_title1);
                final TextView free_coin_title3 = v.findViewById(R.id.free_coin_title3);
                final TextView free_coin_title4 = v.findViewById(R.id.free_coin_title4);
                final ImageView free_coin_img1 = v.findViewById(R.id.free_coin_img1);
                // setMaxHeight and setMaxWidth cap the images rather than setting a fixed size.
                free_coin_img1.setMaxHeight(ding_size);
                free_coin_img1.setMaxWidth(ding_size);
                final ImageView free_coin_img3 = v.findViewById(R.id.free_coin_img3);
                free_coin_img3.setMaxHeight(ding_size);
                free_coin_img3.setMaxWidth(ding_size);


                taking_point_twenty_five.setTypeface(tf_number);
                taking_point_twenty_five.setTextSize(title_stop_size1);

                taking_point_one_thousand.setTypeface(tf_number);
                taking_point_one_thousand.setTextSize(title_stop_size1);

                free_coin_title1.setTypeface(tf);
                // The cast requires free_coin_title1 to sit in a LinearLayout; its height scales
                // with screen height against reference_height.
                LinearLayout.LayoutParams LayoutParams4 = (LinearLayout.LayoutParams) free_coin_title1.getLayoutParams();
                LayoutParams4.height = (int) ((getResources().getDimension(R.dimen.height_of_logout_button) * he_screen2) / reference_height);
                // Margins use pure int math against reference_height. For example, on a 1920px-tall
                // screen, 25 * 1920 / 2160 = 22 and 120 * 1920 / 2160 = 106.
                LayoutParams4.setMargins((25*he_screen2)/reference_height,(120*he_screen2)/reference_height,(25*he_screen2)/reference_height,0);
                free_coin_title1.setLayoutParams(LayoutParams4);

                free_coin_title3.setTypeface(tf);
                free_coin_title4.setTypeface(tf);

                RelativeLayout.LayoutParams LayoutParams3 = (RelativeLayout.LayoutParams) scroll_free_coin.getLayoutParams();
                // Top margin is int math, 70 on a 2160px-tall screen and 62 on a 1920px one; the
                // bottom margin scales the header_free_coin dimension in float.
                LayoutParams3.setMargins(0,(70*he_screen2)/reference_height,0,(int) ((getResources().getDimension(R.dimen.header_free_coin) * he_screen2) / reference_height));
                scroll_free_coin.setLayoutParams(LayoutParams3);

                final TextView taking_point_clock = v.findViewById(R.id.taking_point_clock);
                final TextView taking_point_invite_code = v.findViewById(R.id.taking_point_invite_code);

                taking_point_clock.setTypeface(tf);
                taking_point_invite_code.setTypeface(tf);
                title_roles_dialog.setTypeface(tf);

                // Below API level O the five labels get the computed text size; on O and above
                // they keep the sizes from the layout.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
                    taking_point_clock.setTextSize(taking_ponit_size1);
                    taking_point_invite_code.setTextSize(taking_ponit_size1);

                    free_coin_title1.setTextSize(taking_ponit_size1);
                    free_coin_title3.setTextSize(taking_ponit_size1);
                    free_coin_title4.setTextSize(taking_ponit_size1);
                }


                final LinearLayout taking_point_share = v.findViewById(R.id.taking_point_share);
                final LinearLayout taking_point_free = v.findViewById(R.id.taking_point_free);
                title_roles_dialog.setText(getResources().getString(R.string.free_coin));
                // invite code: (id + adding_number) followed by the first two digits of (id + adding_number * 3)
                final String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
                // The stored user id must parse as a base-10 int, or Integer.parseInt throws a
                // NumberFormatException and the dialog is not built.
                int code_part1 = Integer.parseInt(user_id)+ MyApplication.adding_number;
                int code_part2 = (Integer.parseInt(user_id)+MyApplication.adding_number*3);
                // The second part must have at least two characters or substring throws. For
                // example, with id 150 and an adding_number of 1000, the parts are 1150 and 3150
                // and the code shown is 115031.
                taking_point_invite_code.setText(getResources().getString(R.string.your_code)+"\n"+String.valueOf(code_part1)+String.valueOf(code_part2).substring(0,2));

                // Both rows dismiss first and then report through onOkClicked, with "share" or
                // "follow" as the result.
                taking_point_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this, "share", 13);
                    }
                });
                taking_point_free.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();
                        getActivityInstance().onOkClicked(GeneralDialogFragment.this, "follow", 13);

                    }
                });

                alertDialog.setView(v);

                break;
        }
        // Returned for every show_status; only codes 5 to 13 attach a view.
        return alertDialog;
    }


    /**
     * Null or empty text is rejected first, so the substring call never sees an empty string. For
     * example, "01234567890" passes, while "0123" and "11234567890" fail.
     */
    private static boolean isValidPhone(String phone) {
        // valid numbers start with 0 and have 11 digits
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else if (phone.substring(0, 1).equals("0")) {
            if (phone.length() != 11) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Same rule as isValidPhone, but it also updates the form: valid input makes the button
     * clickable at full opacity and clears the error, and invalid input makes it unclickable at
     * 0.7 alpha and sets the error text. phone must be non-null, since isEmpty is called on it
     * directly.
     */
    private boolean validatePhone(String phone, TextInputLayout dialog_edit_input_phone, Button dialog_enter_forget_pass_btn) {
        if (!phone.isEmpty() && phone.substring(0, 1).equals("0")) {
            if (phone.length() == 11) {
                dialog_enter_forget_pass_btn.setClickable(true);
                dialog_enter_forget_pass_btn.setAlpha(1);
                dialog_edit_input_phone.setErrorEnabled(false);
                return true;
            } else {
                dialog_enter_forget_pass_btn.setClickable(false);
                dialog_enter_forget_pass_btn.setAlpha((float) 0.7);
                dialog_edit_input_phone.setError(getString(R.string.phone_is_not_true));
                return false;
            }
        } else {
            dialog_enter_forget_pass_btn.setClickable(false);
            dialog_enter_forget_pass_btn.setAlpha((float) 0.7);
            dialog_edit_input_phone.setError(getString(R.string.phone_is_not_true));
            return false;
        }
    }
    /**
     * Adds a fixed gap below every item and leaves the other sides at zero; the picker builds it
     * with a height scaled to the screen.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is written, so the spacing falls after each item, the last
            // one included.
            outRect.bottom = verticalSpaceHeight;
        }
    }

    /**
     * The host's callbacks. result names the item or answer tapped, and VALUE_OF_CLICK carries the
     * show_status of the case that fired, so one host can handle every dialog kind.
     */
    public interface OnDialogFragmentClickListener {
        void onOkClicked(GeneralDialogFragment dialog, String result, int VALUE_OF_CLICK);

        void onCancelClicked(GeneralDialogFragment dialog, String result, int VALUE_OF_CLICK);
    }

    /**
     * Static, so a single timer is shared by every instance of this class and outlives each
     * dialog.
     */
    public static CountDownTimer roulette_timer;
    /**
     * Design baseline for all scaling above: sizes are multiplied by the real screen width or
     * height and divided by these values.
     */
    int reference_width = 1080;
    int reference_height = 2160;

    /**
     * Upper bound for the trimmed input in the text dialog, also written into its warning message.
     */
    private int text_to_image_max_character = 249;

    /**
     * Only adds a log line, with the "majic_app" tag, when the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.i("majic_app", "onStop: dialog");
    }
}
