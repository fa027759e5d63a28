/*
 * Each click target gets a listener built with the main activity, a name and a kind. A click
 * starts FeedBackActivity from that activity with two extras: newComponent set to true and
 * componentName set to the name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import midaren.ammsoft.midaren.Activities.FeedBackActivity;
import midaren.ammsoft.midaren.Activities.MainActivity;

/**
 * Opens the feedback screen filled with a component name that no search found.
 */
public final class SuggestClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String componentName;
    public final int kind;

    public SuggestClickListener(MainActivity activity, String componentName, int kind) {
        this.activity = activity;
        this.componentName = componentName;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        // FeedBackActivity fills its feedback text box from componentName. MainActivityTest checks
        // this: a failed search for xyz123 ends with "xyz123" in the box.
        intent.putExtra("newComponent", true);
        intent.putExtra("componentName", componentName);
        activity.startActivity(intent);
    }
}
