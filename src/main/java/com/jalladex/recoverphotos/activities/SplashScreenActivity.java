/*
 * Shows the splash layout full screen for two seconds, then opens HomeActivity and finishes itself
 * so back does not return to the splash. The delayed launch goes through a Handler created in
 * onCreate, and onDestroy clears that handler so HomeActivity is not started after the splash is
 * gone.
 */
package com.jalladex.recoverphotos.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.jalladex.recoverphotos.R;

public final class SplashScreenActivity extends AppCompatActivity {
    private static final String TAG = "SplashScreen";
    /**
     * Holder with only constructors: the byte argument is ignored and only selects the public
     * constructor, which delegates to the private one.
     */
    public static final Companion Companion = new Companion((byte)0);
    private Handler handler;

    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen hides the status bar while the splash shows.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setContentView(R.layout.splash_screen);
        this.handler = new Handler();
        // Handler bound to the main looper; onDestroy drops the post if the user leaves within the
        // two seconds.
        this.handler.postDelayed( (Runnable)(new Runnable() {
            public final void run() {
                SplashScreenActivity.this.startActivity(new Intent((Context)SplashScreenActivity.this, HomeActivity.class));
                SplashScreenActivity.this.finish();
            }
        }), 2000L);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Passing null as the token removes every pending callback and message on this handler,
        // not only the launch runnable.
        this.handler.removeCallbacksAndMessages(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
