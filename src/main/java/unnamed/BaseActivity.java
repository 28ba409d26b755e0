package unnamed;

import androidx.activity.ComponentActivity;

/** androidx.activity's ComponentActivity under the name MainActivity extends. */
public class BaseActivity extends ComponentActivity {
}
