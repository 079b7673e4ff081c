// Stand-in for the Android support library's AppCompatActivity, which these machines can't fetch:
// the platform Activity, with the support Toolbar handed to the platform's action-bar support.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
