/*
 * navigate packs a title, an address and a latitude/longitude pair into the intent, and onCreate
 * reads them back. onCreate then builds the query string of the marker page and loads it into the
 * layout's web view after handing that view to the base class. The title goes both to the bar and
 * to the marker, and the coordinates become one "lat,lng" value.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.velnevia.miaolegebi.R;

/**
 * 在百度地图网页上标出一个位置（房源位置等）。
 */
public class WebBaiduMapActivity extends H5Activity {
    /**
     * Extra keys written by navigate and read back in onCreate; a change on one side must be made
     * on the other.
     */
    private static final String PARAM_TITLE = "title";
    private static final String PARAM_ADDRESS = "address";
    private static final String PARAM_LAT = "lat";
    private static final String PARAM_LNG = "lng";

    /**
     * Baidu's web marker page: location is "lat,lng", title and content label the marker.
     */
    private static final String MARKER_URL = "http://api.map.baidu.com/marker";

    /**
     * lat comes before lng, as in the marker's "location=lat,lng".
     */
    public static void navigate(Activity activity, String title, String address, double lat, double lng) {
        Intent intent = new Intent(activity, WebBaiduMapActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_ADDRESS, address);
        intent.putExtra(PARAM_LAT, lat);
        intent.putExtra(PARAM_LNG, lng);
        // The result is not awaited, so this screen only displays and returns nothing to the
        // caller.
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        String title = getIntent().getStringExtra(PARAM_TITLE);
        String address = getIntent().getStringExtra(PARAM_ADDRESS);
        // A missing coordinate reads as 0, so an intent without them puts the marker at "0.0,0.0".
        double lat = getIntent().getDoubleExtra(PARAM_LAT, 0);
        double lng = getIntent().getDoubleExtra(PARAM_LNG, 0);
        setLeftTitle(title);

        WebView webView = (WebView) findViewById(R.id.web_view);
        setWebView(webView);
        // An empty address labels the marker with the title.
        String url = Uri.parse(MARKER_URL).buildUpon()
                .appendQueryParameter("location", lat + "," + lng)
                .appendQueryParameter("title", title)
                .appendQueryParameter("content", TextUtils.isEmpty(address) ? title : address)
                .appendQueryParameter("output", "html")
                .appendQueryParameter("src", "webapp.velnevia.miaolegebi")
                .build().toString();
        // For example, lat 30.66 and lng 104.06 give a location value of "30.66,104.06", with the
        // comma escaped by the builder.
        webView.loadUrl(url);
    }
}
