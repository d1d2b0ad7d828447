/*
 * Starts the category screen at launch and then finishes, so going back does not return to this
 * empty screen.
 */
package com.GarneTro.MercedesBenzWallpaper.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: opens the category screen and closes itself.
 */
public class MainActivity extends AppCompatActivity {
    /** "1" lists every category in CategoryActivity, any other value only Constants.currentCategory. */
    public static String categoryMode = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launched before finish, while this activity is still live.
        this.startActivity(new Intent(this, CategoryActivity.class));
        this.finish();
    }
}
