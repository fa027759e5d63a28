package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity the databases are opened from; BaseActivity and so every screen of the app is one.
 */
public abstract class AppHost extends AppCompatActivity {
}
