/*
 * Builds the home screen: binds the toolbar, four cards and a banner view from activity_main,
 * initialises mobile ads, and loads both a banner and an interstitial. It then gives each card one
 * click action: open the scanner, make sure the restored-photos folder exists and open it, share a
 * store link, or open the store listing. On Android M and later it checks the first three entries
 * of Permissions.getPermissions() and requests the whole array if any is missing.
 * onRequestPermissionsResult rechecks after an answer whose first result is granted and, if any of
 * the three is still missing, shows a toast and requests the set again.
 */
package com.jalladex.recoverphotos.activities;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.jalladex.recoverphotos.R;
import com.jalladex.recoverphotos.util.Permissions;
import com.jalladex.recoverphotos.util.StoragePaths;

import java.io.File;

public final class HomeActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private CardView scanCard;
    private CardView restoreCard;
    private CardView shareCard;
    private CardView rateCard;
    private AdView adView;

    /**
     * Called from the scan card's listener with HomeActivity.this; starts ScannerActivity on top
     * of this one without finishing it, so back returns here.
     */
    public static final void startScanner(HomeActivity homeActivity) {
        Intent intent = new Intent(homeActivity, ScannerActivity.class);
        homeActivity.startActivity(intent);
    }

    /**
     * Same as startScanner but for RestoredActivity; the restore card's listener creates the
     * folder before calling it.
     */
    public static final void startRestored(HomeActivity homeActivity) {
        Intent intent = new Intent(homeActivity, RestoredActivity.class);
        homeActivity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * setContentView must come before the findViewById calls so the ids resolve against
     * activity_main; each listener block below reads its field and throws NullPointerException
     * through Intrinsics.throwNpe if the layout lacked that id.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        View toolbarView = this.findViewById(R.id.toolbar);
        Toolbar toolbar = (Toolbar) toolbarView;
        this.toolbar = toolbar;
        this.setSupportActionBar(toolbar);
        View scanView = this.findViewById(R.id.cvScan);
        this.scanCard = (CardView) scanView;
        View restoreView = this.findViewById(R.id.cvRestore);
        this.restoreCard = (CardView) restoreView;
        View shareView = this.findViewById(R.id.cvShare);
        this.shareCard = (CardView) shareView;
        View rateView = this.findViewById(R.id.cvRate);
        this.rateCard = (CardView) rateView;
        View adViewView = this.findViewById(R.id.adView);
        this.adView = (AdView) adViewView;
        Context context = (Context) this;
        String id = this.getResources().getString(R.string.app_id);
        // MobileAds.initialize takes the app id; initialization must run before either ad request
        // below.
        MobileAds.initialize(context, id);
        AdRequest bannerRequest = (new AdRequest.Builder()).build();
        AdView bannerView = this.adView;
        if (bannerView == null) {
            Intrinsics.throwNpe();
        }

        bannerView.loadAd(bannerRequest);
        // The interstitial is shown from onAdLoaded as soon as loading finishes rather than on a
        // user action, with isLoaded checked again before show.
        final InterstitialAd interstitial = new InterstitialAd((Context) this);
        interstitial.setAdUnitId(this.getString(R.string.interstitial_id));
        AdRequest interstitialRequest = (new AdRequest.Builder()).build();
        interstitial.loadAd(interstitialRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }

            }
        });
        CardView card = this.scanCard;
        if (card == null) {
            Intrinsics.throwNpe();
        }

        card.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                HomeActivity.startScanner(HomeActivity.this);
            }
        });
        card = this.restoreCard;
        if (card == null) {
            Intrinsics.throwNpe();
        }

        card.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // mkdirs also creates missing parent folders; its result is not checked, so
                // RestoredActivity opens even when the folder could not be made.
                String dirPath = StoragePaths.getRestoredPhotosDir();
                File file = new File(dirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }

                HomeActivity.startRestored(HomeActivity.this);
            }
        });
        card = this.shareCard;
        if (card == null) {
            Intrinsics.throwNpe();
        }

        card.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Plain-text ACTION_SEND whose text ends with the store details link, where id= is
                // followed by this app's package name; the chooser titled Share using lets the
                // user pick the target.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                Context applicationContext = HomeActivity.this.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                String packageName = applicationContext.getPackageName();
                String text = "Let me recommend you this application\n\nRecover Deleted Photos\nhttps://play.google.com/store/apps/details?id=" + packageName;
                intent.putExtra("android.intent.extra.TEXT", text);
                HomeActivity.this.startActivity(Intent.createChooser(intent, (CharSequence) "Share using"));
            }
        });
        card = this.rateCard;
        if (card == null) {
            Intrinsics.throwNpe();
        }

        card.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // VIEW intent on a market: URI whose id is the package name, so a store app that
                // handles that scheme opens this app's listing.
                String marketUrl = "market://details?id=";
                Context applicationContext = HomeActivity.this.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                marketUrl = marketUrl + applicationContext.getPackageName();
                Uri uri = Uri.parse(marketUrl);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                HomeActivity.this.startActivity(intent);
            }
        });
        // Runtime permission checks exist only from API 23, so on older versions nothing is
        // checked or requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns early only when all three of the first entries are granted; any denial
            // requests the whole array again.
            // Permissions.getPermissions() must hold at least three entries.
            if (this.checkSelfPermission(Permissions.getPermissions()[0]) == PackageManager.PERMISSION_GRANTED) {
                if (this.checkSelfPermission(Permissions.getPermissions()[1]) == PackageManager.PERMISSION_GRANTED) {
                    if (this.checkSelfPermission(Permissions.getPermissions()[2]) == PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
            }

            // Asks for the whole array, not only the missing entries, under the request code that
            // onRequestPermissionsResult matches.
            String[] permissions = Permissions.getPermissions();
            int requestCode = Permissions.getRequestCode();
            this.requestPermissions(permissions, requestCode);
        }

    }

    /**
     * Acts only for this activity's request code with a non-empty result whose first entry is
     * granted, on M or later; any other answer, such as a first-entry denial or an empty result
     * from a cancelled request, goes straight to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        if (requestCode == Permissions.getRequestCode() && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reads the live state through checkSelfPermission rather than grantResults, so
            // entries after the first are judged as they now stand; when all three hold, the
            // superclass is called and the method returns.
            if (this.checkSelfPermission(Permissions.getPermissions()[0]) == PackageManager.PERMISSION_GRANTED) {
                if (this.checkSelfPermission(Permissions.getPermissions()[1]) == PackageManager.PERMISSION_GRANTED) {
                    if (this.checkSelfPermission(Permissions.getPermissions()[2]) == PackageManager.PERMISSION_GRANTED) {
                        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                        return;
                    }
                }
            }

            // At least one of the three is still missing: warn, then ask again with the same code,
            // which brings the new answer back into this method.
            Toast toast = Toast.makeText((Context) this, (CharSequence) "Permission must be required for this app", Toast.LENGTH_SHORT);
            toast.show();
            String[] requested = Permissions.getPermissions();
            int code = Permissions.getRequestCode();
            this.requestPermissions(requested, code);
        }

        // Every path except the all-granted return reaches this call, so the superclass sees each
        // result once.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
