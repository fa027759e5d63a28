/*
 * Lets the user type feedback and hands the trimmed text to whichever app accepts a plain-text
 * ACTION_SEND intent. When the screen is opened with newComponent set to true and a componentName
 * extra, the text field starts out holding that name.
 */
package midaren.ammsoft.midaren.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import midaren.ammsoft.midaren.R;

import unnamed.BaseActivity;

/**
 * A message, or the name of a component to add, handed to the app that sends it.
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        EditText feedbackText = findViewById(R.id.feedbackText);
        // Both extras are needed: the flag without a name, or a name without the flag, leaves the
        // field empty.
        if (getIntent().getBooleanExtra("newComponent", false) && getIntent().hasExtra("componentName")) {
            feedbackText.setText(getIntent().getStringExtra("componentName"));
        }
        findViewById(R.id.sendButton).setOnClickListener(v -> {
            String text = feedbackText.getText().toString().trim();
            // Text of only spaces becomes empty after trim, so the user gets a toast instead and
            // nothing is sent.
            if (text.isEmpty()) {
                Toast.makeText(this, R.string.emptyFeedback, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(send);
        });
    }
}
