package com.valrerex.quicdownloader

import android.app.Application

class InstallApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this

        InstallUtils.setupBugFender(this)
    }

    companion object {
        lateinit var instance: InstallApplication
    }
}
