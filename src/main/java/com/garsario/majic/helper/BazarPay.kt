package com.garsario.majic.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

class BazarPay(cxt: Context, act: AppCompatActivity) {
    private val context: Context = cxt
    private val activity: AppCompatActivity = act
    private var checkout_token: String = ""

    /**
     * Keeps the checkout and opens its payment page. Parameter checkout_token shadows the
     * property; write this.checkout_token for the field.
     */
    fun launch(checkout_token: String, payment_url: String) {
        this.checkout_token = checkout_token
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payment_url)))
    }
}
