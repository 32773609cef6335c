/*
 * Screen that shows a fixed about-us layout inside the shared action-bar frame and sets a fixed
 * left title.
 */
package com.velnevia.miaolegebi.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velnevia.miaolegebi.R;

public class AboutUsActivity extends WithActionBarActivity{
    
    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void navigate(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_about_us_layout);
        
        mActionBar.setLeftTitle("关于我们");
    }

}
