/* Stand-in for androidx.appcompat's AppCompatActivity (its AAR's activity asks for
   its own AppCompat themes): a plain framework Activity. */
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends Activity directly, unlike the real AppCompatActivity, which extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
