package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Helpers that build the pin lists of PackageLayouts.
 */
public final class PinLists {

    /**
     * Files list under key and returns a new empty list for the next package.
     */
    public static ArrayList<PinPosition> store(HashMap<String, ArrayList<PinPosition>> map, String key,
            ArrayList<PinPosition> list) {
        map.put(key, list);
        return new ArrayList<PinPosition>();
    }

    public static void addPin(float x, float y, ArrayList<PinPosition> list) {
        list.add(new PinPosition(x, y));
    }

    public static void addPins(float x1, float y1, ArrayList<PinPosition> list, float x2, float y2) {
        list.add(new PinPosition(x1, y1));
        list.add(new PinPosition(x2, y2));
    }

}
