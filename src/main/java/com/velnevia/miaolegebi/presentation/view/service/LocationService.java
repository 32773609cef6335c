/*
 * Each start asks every enabled provider except passive for one fix, and reports the last known
 * position right away when there is one. Every fix, cached or fresh, goes through
 * onLocationChanged. A missing permission stops the service, and onDestroy unregisters the
 * listener for fixes still pending.
 */
package com.velnevia.miaolegebi.presentation.view.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.android.util.LocationProvider;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;

/**
 * 定位: reads the position from Android's LocationManager, stores it in the "latitude"/"longitude"
 * preferences that LocationUtil reads and posts event USER_LOCATION_UPDATED, on which the lists reload.
 */
public class LocationService extends Service implements LocationListener {

    private LocationManager mLocationManager;
    private IPreferenceOperator mPf;

    @Override
    public void onCreate() {
        super.onCreate();
        // Typed preference access generated by FavorAdapter from the IPreferenceOperator
        // interface.
        mPf = new FavorAdapter.Builder(this).build().create(IPreferenceOperator.class);
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A SecurityException from any of these calls ends the start; single updates already
        // requested before the throw stay registered until onDestroy.
        try {
            // May be null; a null result only skips the immediate report.
            Location last = LocationProvider.getLastKnownLocation(mLocationManager);
            for (String provider : mLocationManager.getProviders(true)) {
                // passive only hands on the fixes of the others: asked too, it would report each fix twice
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    // A null looper delivers the fix on the calling thread's looper, here the main
                    // thread.
                    mLocationManager.requestSingleUpdate(provider, this, null);
                }
            }
            if (last != null) {
                // Reported after the requests, so the lists reload at once with the cached
                // position and again as each fresh fix arrives.
                onLocationChanged(last);
            }
        } catch (SecurityException e) {
            // 没有定位权限
            stopSelf();
        }
        // A killed service is not restarted; only a new start runs it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stored as strings, for example latitude 30.657 becomes "30.657".
        mPf.setLatitude(String.valueOf(location.getLatitude()));
        mPf.setLongitude(String.valueOf(location.getLongitude()));
        // One event per fix; with two enabled providers and a cached location, up to three events
        // per start.
        EventBus.getBus().post(new Event(EventTag.USER_LOCATION_UPDATED, null));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        // Cancels fixes not yet delivered, so no callback reaches a destroyed service.
        mLocationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
