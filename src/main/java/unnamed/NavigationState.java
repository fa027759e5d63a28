package unnamed;

/**
 * The screen MainActivity shows. Screens are numbers set directly, so each one's parent is fixed:
 * 5 (a family's components) goes back to 4 (families), every other screen to 1 (home).
 */
public final class NavigationState {
    public int screen;

    public NavigationState(int screen) {
        this.screen = screen;
    }

    public void goBack() {
        screen = screen == 5 ? 4 : 1;
    }
}
