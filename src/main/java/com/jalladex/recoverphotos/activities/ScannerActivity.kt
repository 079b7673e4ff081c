/*
 * Shows a scanning animation, runs a ScanTask and then lets the user restore chosen photos with a
 * RestoreTask. Both tasks get the same ScanHandler, which runs on the main thread: progress
 * messages update a count label, and the finish message fills the grid. The grid's adapter is
 * built over photoList, so the handler changes that list in place and then tells the adapter to
 * redraw. The companion's toolbar is shared by every instance of this screen. Pressing back may
 * also load and show an interstitial ad.
 */
package com.jalladex.recoverphotos.activities

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.jalladex.recoverphotos.R
import com.jalladex.recoverphotos.tasks.RestoreTask
import com.jalladex.recoverphotos.tasks.ScanTask
import com.jalladex.recoverphotos.adapters.ScannerImageAdapter
import com.jalladex.recoverphotos.model.FileEntry
import com.jalladex.recoverphotos.util.StoragePaths
import java.util.Random

class ScannerActivity : AppCompatActivity() {

    private var scanAnimView: ImageView? = null
    private var imageAdapter: ScannerImageAdapter? = null
    private var handler: ScanHandler? = null
    private var outerLayout: RelativeLayout? = null
    private var galleryGrid: GridView? = null
    /**
     * This is the same list object the adapter holds, so it is cleared and refilled rather than
     * replaced.
     */
    private val photoList = ArrayList<FileEntry>()
    private var itemsCountView: TextView? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // A new ad object is built and requested on each back press, and nothing keeps it beyond
        // this call.
        val interstitialAd = InterstitialAd(this)
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id))
        val adRequest = AdRequest.Builder().build()
        interstitialAd.loadAd(adRequest)
        interstitialAd.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // Only shows the ad about half of the time
                val random = Random()
                if (random.nextInt(2) == 1) {
                    super.onAdLoaded()
                    // The ad is shown only if loading finished and the random draw was 1;
                    // nextInt(2) returns 0 or 1.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show()
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner)
        // Writes the shared companion field, so the newest screen's toolbar replaces any earlier
        // one; the !! throws if the layout has no toolbar view.
        toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        (this as AppCompatActivity).setSupportActionBar(toolbar)
        // A Handler built with no arguments attaches to the calling thread's Looper, so messages
        // from the tasks are handled on the UI thread here.
        handler = ScanHandler()
        galleryGrid = findViewById<GridView>(R.id.gvGallery)
        imageAdapter = ScannerImageAdapter(this, photoList)
        galleryGrid!!.adapter = imageAdapter
        itemsCountView = findViewById<TextView>(R.id.tvItems)
        scanAnimView = findViewById<ImageView>(R.id.iv_start_scan_anim)
        outerLayout = findViewById<RelativeLayout>(R.id.rlOuter)
        val scanAnim = AnimationUtils.loadAnimation(this, R.anim.scan_animation)
        scanAnimView!!.startAnimation(scanAnim)
        // Started last, after the adapter and views exist, because its messages use them.
        ScanTask(this, handler).execute("all")

    }

    override fun onDestroy() {
        super.onDestroy()
        // A newer scanner screen may already have taken the toolbar's place.
        if (toolbar === findViewById<Toolbar>(R.id.toolbar)) {
            toolbar = null
        }
    }

    companion object ScannerCompanion {
        /**
         * Set in onCreate and cleared in onDestroy, so that it keeps no closed screen alive.
         */
        @JvmField
        var toolbar: Toolbar? = null
    }

    /**
     * Inner class, so it can reach the activity's views, list and adapter directly.
     */
    inner class ScanHandler : Handler() {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            // The codes are those that ScanTask and RestoreTask send; any other is ignored.
            if (message.what == StoragePaths.getScanFinishedCode()) {
                // Scan finished: show the found files and fade out the scan animation
                val fadeOut: AlphaAnimation = AlphaAnimation(1.0F, 0.0F)
                fadeOut.duration = 500
                fadeOut.fillAfter = true
                fadeOut.setAnimationListener(ScanAnimationListener())
                photoList.clear()
                // message.obj must be an ArrayList of FileEntry; any other type throws
                // ClassCastException here.
                photoList.addAll(message.obj as ArrayList<FileEntry>)
                imageAdapter!!.notifyDataSetChanged()
                with(itemsCountView!!) {
                    visibility = View.GONE
                }
                outerLayout?.visibility = View.GONE
                // Stops the animation started in onCreate so the fade can replace it.
                scanAnimView!!.clearAnimation()
                scanAnimView!!.startAnimation(fadeOut)
            } else if (message.what == StoragePaths.getRestoreFinishedCode()) {
                // Restore finished: reset the selection
                imageAdapter!!.clearSelection()
                imageAdapter!!.notifyDataSetChanged()
            } else if (message.what == StoragePaths.getScanProgressCode()) {
                // Scan progress: number of files found so far
                itemsCountView!!.text = message.obj.toString() + " " + "files found"

            }
        }

        /**
         * Sets the view to GONE once the fade ends, which removes it from layout.
         */
        inner class ScanAnimationListener : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                with(scanAnimView!!) {
                    visibility = View.GONE
                }
            }

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.restore_menu, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_restore) {
            // With nothing selected, only a toast is shown and no task starts.
            if (imageAdapter!!.selectedPhotos.isEmpty()) {
                Toast.makeText(this, "Please Select Atleast One Image", Toast.LENGTH_SHORT).show()
            } else {
                val selectedItems = imageAdapter!!.selectedPhotos
                // On completion RestoreTask sends the restore-finished code to this handler, which
                // clears the selection.
                RestoreTask(this, selectedItems, handler).execute()
            }
            // The restore item counts as handled in both branches.
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
