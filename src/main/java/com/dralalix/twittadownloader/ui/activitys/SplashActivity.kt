/*
 * Shows a splash screen for 2.5 seconds, then makes sure write access to external storage is
 * granted before moving on to MainActivity. When the network is up, an interstitial ad is loaded
 * during the wait. Once permission is held, a loaded ad is shown and its close event starts
 * MainActivity; otherwise MainActivity starts at once. Permission requests go through
 * EasyPermissions: the system result is forwarded to it, a full grant re-runs checkPermission
 * through the annotation with code 123, and a permanent denial opens app settings under code 257,
 * whose return is handled in onActivityResult.
 */
package com.dralalix.twittadownloader.ui.activitys

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.dralalix.library.utils.WindowUtils
import com.dralalix.twittadownloader.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.AfterPermissionGranted

class SplashActivity: BaseActivity(), EasyPermissions.PermissionCallbacks {

    private var interstitialAd: InterstitialAd ?= null
    /**
     * Counts onAdLeftApplication calls; from the second one on, the listener moves to MainActivity
     * as if the ad had been closed.
     */
    private var adCloseCount = 0

    /**
     * Finishing the splash after starting MainActivity means Back does not return here.
     */
    private fun goToMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Only onAdClosed and onAdLeftApplication act; the other callbacks do nothing. If an exception
     * is thrown, interstitialAd may stay null, which showAdOrGoToMain treats as no ad.
     */
    private fun loadInterstitialAd() {
        try {
            MobileAds.initialize(this)
            interstitialAd = InterstitialAd(this)
            interstitialAd?.let {
                it.setAdUnitId("YOUR_AD_UNIT_ID")
                it.loadAd(AdRequest.Builder().build())
                it.setAdListener(object: AdListener() {
                    override fun onAdClosed() {
                        goToMainActivity()
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {}

                    override fun onAdLeftApplication() {
                        adCloseCount++
                        if (adCloseCount > 1) onAdClosed()
                    }

                    override fun onAdLoaded() {}

                    override fun onAdOpened() {}
                })
            }
        }catch (e: Exception) {}
    }

    private fun showAdOrGoToMain() {
        try {
            // The let block yields isLoaded (apply returns the Boolean itself) and shows the ad
            // when it is true. A null ad or an unloaded one gives a value other than true, so
            // MainActivity starts directly; when the ad is shown, navigation waits for onAdClosed.
            if (interstitialAd?.let { it.isLoaded().apply { if (this) it.show() } } != true) goToMainActivity()
        } catch (e: Exception) {}
    }

    private fun showSettingsDialog() {
        AppSettingsDialog.Builder(this).apply {
            setRequestCode(257)
            build().show()
        }
    }

    /**
     * Runs first from the delayed call in onCreate, and again through EasyPermissions once request
     * 123 is fully granted.
     */
    @AfterPermissionGranted(123)
    private fun checkPermission() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            EasyPermissions.requestPermissions(this, getString(R.string.str_permission_request), 123, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else
            showAdOrGoToMain()
    }

    // Permissions denied
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Acts only while the storage permission is still missing: a permanent denial leads to the
        // settings screen, and a plain denial closes the splash.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
                showSettingsDialog()
            else
                finish()
        }
    }

    // Permissions granted
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            // On return from the settings screen the permission is checked again; if it is
            // granted, MainActivity starts without the ad step.
            257 -> if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) goToMainActivity() else finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        if (NetworkUtils.isAvailable(this)) loadInterstitialAd()
        WindowUtils.setImmersive(this)

        // The isFinishing guard skips the check if the activity was closed during the 2500 ms
        // wait.
        Handler().postDelayed({ if (!isFinishing) checkPermission() }, 2500L)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, on a full grant, the method annotated with
        // @AfterPermissionGranted(123).
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
