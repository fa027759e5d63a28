/*
 * Shows the app name and, on the line below it, the installed version name read from the package
 * manager.
 */
package midaren.ammsoft.midaren.Activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import midaren.ammsoft.midaren.R;

import unnamed.BaseActivity;

/**
 * The app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        String version;
        try {
            // Flags 0 asks for the basic package info, which is enough to read versionName.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the version is left empty so the text is still set.
            version = "";
        }
        ((TextView) findViewById(R.id.aboutText)).setText(
                getString(R.string.app_name) + "\n" + getString(R.string.version, version));
    }
}
