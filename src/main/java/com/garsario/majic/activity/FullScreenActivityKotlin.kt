/*
 * Shows one stored image full screen in two views, the original in imageView and the processed
 * result in imageViewProceed, looked up by the "image_name" extra. onCreate first fills both views
 * from thumbnails in MySQLiteHelper. It then tries the full-size local copy of each image through
 * readImageFromAddress. If that fails and the device is online, it fetches the image from the
 * server after a two-second delay. Pinch and double-tap gestures scale only the processed view.
 * The menu can save the processed bitmap to the shared image store, recording where it went, and
 * can open the recorded location in a viewer app.
 */
package com.garsario.majic.activity

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.android.material.snackbar.Snackbar
import com.garsario.majic.R
import com.garsario.majic.app.EndPoints
import com.garsario.majic.app.MyApplication
import com.garsario.majic.databinding.ActivityFullScreenKotlinBinding
import com.garsario.majic.helper.MySQLiteHelper
import com.squareup.picasso.RequestCreator

import java.io.File
import java.io.OutputStream

import org.json.JSONObject

class FullScreenActivityKotlin : AppCompatActivity() {

    private lateinit var binding: ActivityFullScreenKotlinBinding

    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var gestureDetector: GestureDetector
    private lateinit var imageView: ImageView
    private lateinit var imageViewProceed: ImageView
    private lateinit var refreshImageView: ImageView
    /**
     * Key for every database lookup and server URL. getStringExtra returns null for a missing
     * extra, and toString then turns it into the text "null" instead of failing.
     */
    private var image_name = ""
    private var image_id = 0
    private var isMenuOptionVisible = false
    /**
     * Zoom state for double tap only; pinch scaling does not update it.
     */
    private var is_zoom = false
    var playing_thread: Thread? = null
    var myImage: Bitmap? = null
    /**
     * Created in onCreate; all thumbnail, local path and saved-path reads and writes go through
     * it.
     */
    var mySQLiteHelper: MySQLiteHelper? = null
    var requestCreator: RequestCreator? = null
        private set
    /**
     * One animation shared by both server requests; it is started, stopped and null-checked in
     * getImageFromServer and getProceedImageFromServer.
     */
    var refreshAnimation: AnimationDrawable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenKotlinBinding.inflate(layoutInflater)
        // Window.navigationBarColor is applied only from API 26 here; older devices keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor = resources.getColor(R.color.pink_dark)
        }
        setContentView(binding.root)


        image_name = intent.getStringExtra("image_name").toString()
        image_id = intent.getIntExtra("image_id", 0)

        // These lookups must follow setContentView, because before it no views are attached and
        // findViewById returns null, which these non-null lateinit fields reject.
        imageView = findViewById(R.id.full_screen_image)
        imageViewProceed = findViewById(R.id.full_screen_image_proceed)
        refreshImageView = findViewById(R.id.full_screen_refresh)


        //setup refresh animation
        refreshAnimation =
            resources.getDrawable(R.drawable.refresh_animation) as AnimationDrawable
        // The refresh view holds the animation from the start but is only made visible while a
        // request runs.
        refreshImageView.setImageDrawable(refreshAnimation)


        binding.preProcessText.typeface = MyApplication.tf
        binding.afterProcessText.typeface = MyApplication.tf
        setupActionBar()



        // Both detectors are fed from onTouchEvent, so they only see touches that no child view
        // consumed.
        scaleGestureDetector = ScaleGestureDetector(this, ScaleListener())
        gestureDetector = GestureDetector(this, GestureListener())
        mySQLiteHelper = MySQLiteHelper(this)


        //Pre Processed image
        val imageByteArray: ByteArray? = mySQLiteHelper!!.getImageThumbnailByName(image_name)
        if (imageByteArray != null) {
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size)
            imageView.setImageBitmap(bitmap)
        }

        //Proceed image
        val imageProceedByteArray: ByteArray? =
            mySQLiteHelper?.getImageProceedThumbnailByName(image_name)
        if (imageProceedByteArray != null) {
            val imageProceedBitmap: Bitmap = BitmapFactory.decodeByteArray(
                imageProceedByteArray,
                0,
                imageProceedByteArray.size
            )
            imageViewProceed.setImageBitmap(imageProceedBitmap)
        }

        //get image address
        val imageLocalAddress: String? = mySQLiteHelper?.getImageLocalPath(image_name)
        if (imageLocalAddress != null) {

            Log.e("majic_app", "onCreate: local image address is not null " + imageLocalAddress)


            // readImageFromAddress returns null for any failure, including a missing file or a bad
            // URI, so null here covers all of them.
            var localImageBitmap = readImageFromAddress(imageLocalAddress)
            if (localImageBitmap != null) {
                imageView.setImageBitmap(localImageBitmap)
                Log.e("majic_app", "onCreate: local image is not null")
            } else {
                if (MyApplication.getInstance().CheckForInternetConnection()) {


                    // Used purely as a two-second delay. onTick does nothing and onFinish runs
                    // once, after 2000 ms, on the main thread, and then starts the request.
                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            getImageFromServer(image_name)
                        }
                    }.start()


                } else {
                    val errorMsg = resources.getString(R.string.please_check_internet_connection)
                    showSnackbar(errorMsg)
                }
            }
        } else {
            if (MyApplication.getInstance().CheckForInternetConnection()) {
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        getImageFromServer(image_name)
                    }
                }.start()
            } else {
                val errorMsg = resources.getString(R.string.please_check_internet_connection)
                showSnackbar(errorMsg)
            }
        }


        //get proceed image address
        val proceedImageLocalAddress: String? = mySQLiteHelper?.getImageProceedLocalPath(image_name)
        if (proceedImageLocalAddress != null) {

            Log.e("majic_app", "onCreate: local image proceed address is not null " + proceedImageLocalAddress)


            val localProceedImageBitmap = readImageFromAddress(proceedImageLocalAddress)
            if (localProceedImageBitmap != null) {
                imageViewProceed.setImageBitmap(localProceedImageBitmap)
                Log.e("majic_app", "onCreate: proceed image is not null")
            } else {
                if (MyApplication.getInstance().CheckForInternetConnection()) {


                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            getProceedImageFromServer(image_name)
                        }
                    }.start()


                } else {
                    val errorMsg = resources.getString(R.string.please_check_internet_connection)
                    showSnackbar(errorMsg)
                }
            }
        } else {
            if (MyApplication.getInstance().CheckForInternetConnection()) {
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        getProceedImageFromServer(image_name)
                    }
                }.start()
            } else {
                val errorMsg = resources.getString(R.string.please_check_internet_connection)
                showSnackbar(errorMsg)
            }
        }


    }

    /**
     * The address is read differently by API level, matching how saveToGallery stores it. From API
     * 29 it is a content URI string: its DATA column is queried for a file path, which is then
     * decoded. Below API 29 it is a file path and is decoded directly. Any exception is logged and
     * yields null.
     */
    private fun readImageFromAddress(imageAddress: String?): Bitmap? {
        var image: Bitmap? = null
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //use content resolver to read image
                val imageUri = Uri.parse(imageAddress)

                val projection = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = this.contentResolver.query(imageUri, projection, null, null, null)

                // A null or empty cursor falls through and the method returns null. The cursor is
                // closed by use on every path.
                cursor?.use {
                    if (cursor.moveToFirst()) {
                        val imagePath = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                MediaStore.Images.Media.DATA
                            )
                        )
                        // decodeFile itself returns null when the file is missing or is not an
                        // image, so a null can come back without an exception.
                        val bitmap = BitmapFactory.decodeFile(imagePath)
                        return bitmap
                    }
                }

            } else {
                // Only this branch assigns image; the API 29 branch returns from inside the cursor
                // block instead.
                image = BitmapFactory.decodeFile(imageAddress)

            }


        }
        catch (e: Exception) {
            Log.e("majic_app", "readImageFromAddress: in catch" + e.message)
        }
        return image
    }


    /**
     * Shows the refresh animation, then GETs the original image. The response must be JSON whose
     * "image" field holds an encoded string; MyApplication.StringToBitMap turns that string into a
     * bitmap for imageView. Volley delivers both callbacks on the main thread, so the views can be
     * touched directly.
     */
    private fun getImageFromServer(image_name: String) {
        //show refresh animation
        if (refreshAnimation != null) {
            refreshImageView.visibility = View.VISIBLE
            refreshAnimation!!.start()
        }

        // String.replace substitutes every "_ID_" in the template. For example, a template ending
        // in "?name=_ID_" with the name img_7 ends in "?name=img_7".
        val imageURLFinal = EndPoints.GET_USER_IMAGE.replace("_ID_", image_name)
        val stringRequest = StringRequest(
            Request.Method.GET, imageURLFinal, { response ->
                if (MyApplication.show_logs) {
                    Log.e("majic_app", "get user image response: $response")
                }

                try {

                    //decode image from response
                    val jsonObject = JSONObject(response)
                    // getString throws if the "image" field is absent, and JSONObject throws if
                    // the body is not JSON. Both are caught, so the view keeps its thumbnail.
                    val codeImage = jsonObject.getString("image")
                    val bitmapImage: Bitmap? =
                        MyApplication.getInstance().StringToBitMap(codeImage)
                    imageView.setImageBitmap(bitmapImage)

                } catch (e: Exception) {
                    Log.e("majic_app", "json parsing error: " + e.message)
                    e.printStackTrace()
                }


                //stop refresh animation
                if (refreshAnimation != null) {
                    refreshAnimation!!.stop()
                    refreshImageView.visibility = View.GONE
                }


            }) { error ->

            //hide refresh animation
            if (refreshAnimation != null) {
                refreshImageView.visibility = View.GONE
                refreshAnimation!!.stop()
            }



            // networkResponse is null when no HTTP response arrived, such as on a timeout; the log
            // then prints null.
            val networkResponse = error.networkResponse
            Log.e(
                "majic_app",
                "Volley error get user image: " + error.message + ", code: " + networkResponse
            )
        }
        // Queued on the application's shared queue. The callbacks run after onCreate has returned.
        MyApplication.getInstance().addToRequestQueue(stringRequest, 0)
    }

    /**
     * Same flow as getImageFromServer, but it uses GET_PROCEED_IMAGE and fills imageViewProceed.
     * Here the animation is stopped before parsing rather than after it.
     */
    private fun getProceedImageFromServer(image_name: String) {
        //show refresh animation
        if (refreshAnimation != null) {
            refreshImageView.visibility = View.VISIBLE
            refreshAnimation!!.start()
        }

        val imageURLFinal = EndPoints.GET_PROCEED_IMAGE.replace("_ID_", image_name)
        val stringRequest = StringRequest(
            Request.Method.GET, imageURLFinal, { response ->
                if (MyApplication.show_logs) {
                    Log.e("majic_app", "get user proceed image response: $response")
                }

                //stop refresh animation
                if (refreshAnimation != null) {
                    refreshAnimation!!.stop()
                    refreshImageView.visibility = View.GONE
                }



                try {

                    //decode image from response
                    val jsonObject = JSONObject(response)
                    val codeImage = jsonObject.getString("image")
                    val bitmapImage: Bitmap? =
                        MyApplication.getInstance().StringToBitMap(codeImage)
                    imageViewProceed.setImageBitmap(bitmapImage)

                } catch (e: Exception) {
                    Log.e("majic_app", "json parsing error: " + e.message)
                    e.printStackTrace()
                }



            }) { error ->

            //hide refresh animation
            if (refreshAnimation != null) {
                refreshImageView.visibility = View.GONE
                refreshAnimation!!.stop()
            }



            val networkResponse = error.networkResponse
            Log.e(
                "majic_app",
                "Volley error get user image: " + error.message + ", code: " + networkResponse
            )
        }
        MyApplication.getInstance().addToRequestQueue(stringRequest, 0)
    }


    /**
     * Returning true consumes every touch that reaches the activity, which keeps the following
     * events of the gesture arriving at both detectors.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    /**
     * Scale builds up, because each event multiplies the current scale by the factor since the
     * last event. For example, starting at 1.0, factors of 1.1 and then 1.2 give 1.32. There is no
     * upper or lower bound.
     */
    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = detector.scaleFactor
            imageViewProceed.scaleX = imageViewProceed.scaleX * scale
            imageViewProceed.scaleY = imageViewProceed.scaleY * scale
            return true
        }
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // is_zoom starts false, so the first double tap zooms to 1.4. Later taps
            // alternate between 1.0 and 1.4, discarding any pinch scale.
            if (is_zoom) {
                imageViewProceed.scaleX = 1.0f
                imageViewProceed.scaleY = 1.0f
                is_zoom = false
            } else {
                imageViewProceed.scaleX = 1.4f
                imageViewProceed.scaleY = 1.4f
                is_zoom = true
            }
            return true
        }
    }

    // ----- Options menu and Action bar related functions-----
    private fun setupActionBar() {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // R.menu.menu supplies the action_save and action_share items handled below.
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }
    /**
     * Each handled item returns true to mark the selection as consumed; anything else goes to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        //back arrow button on top bar
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        if (item.itemId == R.id.action_save) {
            saveToGallery()
            return true
        }

        if (item.itemId == R.id.action_share) {
            openWithGallery()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Opens the saved processed image in an external viewer, reading its location through
     * getProceedLocalPathByName. A null or empty value is treated as not yet saved, and the user
     * is asked to save first. From API 29 the stored value is the content URI written by
     * saveToGallery and is passed on as is.
     */
    private fun openWithGallery() {
        val proceedImageLocalPath = mySQLiteHelper?.getProceedLocalPathByName(image_name)
        Log.e("majic_app", "openWithGallery: plp"+proceedImageLocalPath )

        if (proceedImageLocalPath != null && proceedImageLocalPath != "") {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(Uri.parse(proceedImageLocalPath), "image/*")
                this.startActivity(intent)
            } else {
                // Below API 29 the stored value is a plain file path. From API 24 a file URI may
                // not leave the app, so the file is handed on as a content URI of the app's
                // FileProvider, with a grant to read it.
                val uri = FileProvider.getUriForFile(this, "$packageName.provider", File(proceedImageLocalPath))
                val openGallery = Intent(Intent.ACTION_VIEW)
                openGallery.setDataAndType(uri, "image/*")
                // FLAG_ACTIVITY_NEW_TASK opens the viewer in its own task, and the read grant lets
                // it open the content URI.
                openGallery.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                try {
                    startActivity(openGallery)
                } catch (e: ActivityNotFoundException) {

                }
            }
        } else {
            val msg = resources.getString(R.string.first_save_in_galley)
            showSnackbar(msg)
        }
    }


    /**
     * Saves whatever bitmap the processed view shows at that moment, whether thumbnail or full
     * image, as a JPEG at quality 100. It then records where it went through
     * updateProceedLocalPathByName. From API 29 that is a content URI string; below that it is a
     * file path. These are the forms readImageFromAddress and openWithGallery expect for each API
     * level.
     */
    private fun saveToGallery() {
        //get the proceded image; there is none while it loads or after a failed decode
        val proceedDrawable = imageViewProceed.drawable as? BitmapDrawable
        if (proceedDrawable == null) {
            showSnackbar(resources.getString(R.string.problem_operation))
            return
        }
        val proceedImage: Bitmap = proceedDrawable.bitmap

        //setup variables
        val values = ContentValues()
        // Drops the first five characters of the name. For example, "abcdefg.jpg" becomes
        // "fg.jpg". A name shorter than five characters throws here, outside any try.
        val filename = image_name.substring(5);

        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH places the file under Pictures. insert returns the URI of the new row,
            // or null if the row could not be created.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            val imageUri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try {
                var imageOutValue: OutputStream? = null
                if (imageUri != null) {
                    imageOutValue = contentResolver.openOutputStream(imageUri)
                }

                if (imageOutValue != null) {
                    proceedImage.compress(Bitmap.CompressFormat.JPEG, 100, imageOutValue);
                }
                if (imageOutValue != null) {
                    // Closing the stream completes the write into the store before the location is
                    // recorded.
                    imageOutValue.close()
                }

                // The content URI string is stored as the location, which readImageFromAddress
                // later parses back with Uri.parse.
                val imagePath = imageUri.toString()
                Log.e("majic_app", "saveToGallery: image path:" + imagePath)


                //update local address of image
                mySQLiteHelper?.updateProceedLocalPathByName(imagePath, image_name)



                //show saving successfull msg
                val msg = resources.getString(R.string.successfully_saved_in_galley)
                showSnackbar(msg)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                showSnackbar(resources.getString(R.string.problem_operation))
            }
        } else {
            // insertImage returns a content URI string, or null when the insert fails. Its DATA
            // column gives the file path that is stored for reads below API 29.
            val savedImageUri = MediaStore.Images.Media.insertImage(
                contentResolver, proceedImage, filename, "Image saved from my app"
            )
            if (savedImageUri == null) {
                showSnackbar(resources.getString(R.string.problem_operation))
                return
            }


            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(Uri.parse(savedImageUri), projection, null, null, null)

            // The path is stored and success is shown only when the query returns a cursor. use
            // closes the cursor afterwards.
            cursor?.use { cursor ->
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                val imagePath = cursor.getString(columnIndex)


                //update local address of image
                mySQLiteHelper?.updateProceedLocalPathByName(imagePath, image_name)
                Log.e("majic_app", "saveToGallery: image path:" + imagePath)

                val msg = resources.getString(R.string.successfully_saved_in_galley)
                showSnackbar(msg)
            }


        }


    }

    /**
     * Anchored to the activity's main layout for the long duration. The CLOSE action has an empty
     * handler, since clicking a Snackbar action already dismisses it.
     */
    private fun showSnackbar(msg: String) {
        val parentLayout: View = findViewById(R.id.full_screen_main_layout)
        val snackbar = Snackbar.make(parentLayout, msg, Snackbar.LENGTH_LONG).setAction(
            "CLOSE"
        ) { }.setActionTextColor(resources.getColor(R.color.no_color))
        snackbar.show()
    }
}
