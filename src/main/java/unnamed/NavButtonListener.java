/*
 * Click handler for one home screen button. The number passed at construction picks one
 * MainActivity action: show a screen state, show pinout type 5 with "board" or "smd", open search,
 * or start the feedback activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import midaren.ammsoft.midaren.Activities.FeedBackActivity;
import midaren.ammsoft.midaren.Activities.MainActivity;
import midaren.ammsoft.midaren.R;

/**
 * One home screen button; button picks the screen it opens.
 */
public final class NavButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int button;

    public NavButtonListener(MainActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        switch (button) {
            case 0:
                activity.showScreenForState(4);
                break;
            case 1:
                activity.showPinoutType(5, "board");
                break;
            case 2:
                activity.showScreenForState(6);
                break;
            case 3:
                activity.showPinoutType(5, "smd");
                break;
            // The search item in the options menu is expanded before the switch to screen 2, so
            // the search field opens along with the screen.
            case 4:
                activity.optionsMenu.findItem(R.id.topBarSearchButton).expandActionView();
                activity.showScreenForState(2);
                break;
            // Any button number other than 0 to 4 opens FeedBackActivity.
            default:
                activity.startActivity(new Intent(activity, FeedBackActivity.class));
                break;
        }
    }
}
