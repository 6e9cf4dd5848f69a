/*
 * Starts app-wide services when the process is created: activates metrics with a key read from
 * string resources, turns on automatic activity tracking, initializes mobile ads with an empty
 * completion callback, and constructs an OpenManager with the application.
 */
package org.ixtatec.naperone

import android.app.Application
import com.google.android.gms.ads.MobileAds
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import org.ixtatec.naperone.utils.OpenManager
import ru.maps.builder.R

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        val config =
            YandexMetricaConfig.newConfigBuilder(applicationContext.getString(R.string.app_metrica_key))
                .build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
        MobileAds.initialize(this) {}
        OpenManager(this)
    }
}
