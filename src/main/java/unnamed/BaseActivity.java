package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that every screen of the app extends.
 */
public class BaseActivity extends AppCompatActivity {
}
