/* Stand-in for androidx.appcompat's AppCompatActivity (an AAR Maven cannot put on a class path):
   a plain framework Activity. */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
