package com.garsario.majic.helper

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class BazarPay(cxt: Context, act: AppCompatActivity) {
    private val context: Context = cxt
    private val activity: AppCompatActivity = act
    private var checkout_token: String = ""

    /**
     * Parameter checkout_token shadows the property; write this.checkout_token for the field.
     */
    fun launch(checkout_token: String, payment_url: String) {

    }
}
