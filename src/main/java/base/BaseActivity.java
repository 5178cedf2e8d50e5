package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's themed screens.
 */
public class BaseActivity extends AppCompatActivity {
}
