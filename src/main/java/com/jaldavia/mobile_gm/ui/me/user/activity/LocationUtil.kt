/*
 * Gets one device location fix through Android's LocationManager and passes it to a callback set
 * by the caller. It also has a helper that reverse-geocodes a Location into one Address.
 * startLocating fetches the system service and builds a listener, then checkProvidersAndLocate
 * checks that a provider is enabled before requestLocationUpdates subscribes that listener. The
 * manager, listener and callback are shared fields. The first fix goes to whatever callback is
 * stored when it arrives, and updates are removed right after, so set the callback first.
 */
package com.jaldavia.mobile_gm.ui.me.user.activity

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import java.util.Locale

class LocationUtil(private val context: Context) {

    private var locationManager: LocationManager? = null
    private var locationListener: LocationListener? = null

    /**
     * Defaults to a no-op, so a fix that arrives before setLocationCallBack is dropped instead of
     * failing.
     */
    private var locationCallBack: (Location) -> Unit = {}

    @SuppressLint("MissingPermission")
    private fun checkProvidersAndLocate() {
        // 检查定位服务是否开启
        val providers = locationManager?.getProviders(true)
        // GPS 或网络可用时均使用网络定位
        val provider = when {
            providers?.contains(LocationManager.GPS_PROVIDER) == true -> LocationManager.NETWORK_PROVIDER
            providers?.contains(LocationManager.NETWORK_PROVIDER) == true -> LocationManager.NETWORK_PROVIDER
            else -> null
        }

        // If neither provider is enabled, nothing is requested and the callback is never invoked.
        if (provider != null) {
            // 尝试获取上一次已知的位置
            locationManager?.getLastKnownLocation(provider)
            // 请求位置更新
            requestLocationUpdates()
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        // 先移除之前的位置更新监听器，避免重复请求
        stopLocationUpdates()

        // 订阅位置更新
        val providers = listOf(
            LocationManager.NETWORK_PROVIDER,
            LocationManager.GPS_PROVIDER
        )

        // The same listener is registered on each enabled provider, at no more than one update per
        // 2 seconds and 50 metres. A network fix and a GPS fix can race, and the first one
        // delivered wins because stopLocationUpdates then detaches the listener from every
        // provider.
        providers.forEach { provider ->
            if (locationManager?.isProviderEnabled(provider) == true) {
                // When locationListener is null, return@forEach skips this provider and nothing is
                // subscribed.
                locationManager?.requestLocationUpdates(
                    provider,
                    2 * 1000L,  // 更新间隔时间毫秒
                    50f,        // 最小距离（米）
                    locationListener ?: return@forEach
                )
            }
        }
    }

    /**
     * Asks Geocoder, in the default locale, for at most one address at the location's coordinates,
     * and the call blocks the calling thread. An exception or a null list leaves addressList
     * empty, so null means either no address or a failed lookup.
     */
    fun getAddressFromLocation(context: Context, location: Location): Address? {
        val geocoder = Geocoder(context, Locale.getDefault())
        var addressList: MutableList<Address> = mutableListOf()
        try {
            addressList = geocoder.getFromLocation(location.latitude, location.longitude, 1) ?: mutableListOf()
        } catch (e: Exception) {
        }

        if (addressList.isNotEmpty()) {
            val address = addressList[0]
            return address
        }
        return null
    }


    /**
     * get locationCallBack
     */
    fun getLocationCallBack(): (Location) -> Unit = locationCallBack


    /**
     * 开始位置定位请求
     * @param start 未使用
     */
    fun startLocating(start: Boolean) {

        // The manager is fetched again on each call, and the nullable cast gives null instead of
        // throwing when the service is absent.
        locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        // 定义位置监听器
        locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // The callback is read when the fix arrives, so one set after startLocating but
                // before the first fix is still used.
                getLocationCallBack().invoke(location)
                // Removing updates after the first fix makes each startLocating call deliver at
                // most one location.
                stopLocationUpdates()
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onProviderDisabled(provider: String) {
            }
        }
        checkProvidersAndLocate()
    }

    fun stopLocationUpdates() {
        // Does nothing until startLocating has created the listener.
        locationListener?.let {
            locationManager?.removeUpdates(it)
        }
    }

    /**
     * set locationCallBack
     */
    fun setLocationCallBack(callback: (Location) -> Unit) {
        locationCallBack = callback
    }
}
