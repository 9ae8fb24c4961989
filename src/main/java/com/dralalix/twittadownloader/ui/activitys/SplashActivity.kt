package com.dralalix.twittadownloader.ui.activitys

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.dralalix.library.utils.WindowUtils
import com.google.android.gms.ads.b_2
import com.google.android.gms.ads.d
import com.google.android.gms.ads.k
import com.google.android.gms.ads.n
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.a_2

class SplashActivity: BaseActivity(), EasyPermissions.PermissionCallbacks {

    private var interstitialAd: k ?= null
    private var adCloseCount = 0

    private fun goToMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun loadInterstitialAd() {
        try {
            n.a(this)
            interstitialAd = k(this)
            interstitialAd?.let {
                it.f("YOUR_AD_UNIT_ID")
                it.c(d.a_2().d())
                it.d(object: b_2() {
                    override fun f() {
                        goToMainActivity()
                    }

                    override fun g(i: Int) {}

                    override fun j() {
                        adCloseCount++
                        if (adCloseCount > 1) f()
                    }

                    override fun k() {}

                    override fun l() {}
                })
            }
        }catch (e: Exception) {}
    }

    private fun showAdOrGoToMain() {
        try {
            if (interstitialAd?.let { it.b().apply { if (this) it.i() } } != true) goToMainActivity()
        } catch (e: Exception) {}
    }

    private fun showSettingsDialog() {
        AppSettingsDialog.b_2(this).apply {
            b(257)
            a().f()
        }
    }

    @a_2(123)
    private fun checkPermission() {
        if (!EasyPermissions.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            EasyPermissions.e(this, getString(2131755703), 123, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else
            showAdOrGoToMain()
    }

    // Permissions denied
    override fun b(requestCode: Int, perms: MutableList<String>) {
        if (!EasyPermissions.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (EasyPermissions.h(this, perms))
                showSettingsDialog()
            else
                finish()
        }
    }

    // Permissions granted
    override fun n(requestCode: Int, perms: MutableList<String>) {
        goToMainActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            257 -> if (EasyPermissions.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) goToMainActivity() else finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492903)

        if (NetworkUtils.isAvailable(this)) loadInterstitialAd()
        WindowUtils.setImmersive(this)

        Handler().postDelayed({ checkPermission() }, 2500L)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.d(requestCode, permissions, grantResults, this)
    }
}
