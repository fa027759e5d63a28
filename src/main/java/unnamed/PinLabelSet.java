package unnamed;

import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The absent pins of a pinout, read from its information text.
 */
public final class PinLabelSet {

    /** "hidden:" (any case) followed by comma-separated pin numbers, e.g. "hidden: 3,5". */
    private static final Pattern HIDDEN = Pattern.compile("(?i)hidden:\\s*(\\d+(?:\\s*,\\s*\\d+)*)");

    /** Held as the view gives them (3 and 0); nothing reads them. */
    public final int kind;
    public final byte flags;
    public int pinCount;
    private final HashSet<Integer> hiddenPins = new HashSet<>();

    public PinLabelSet(int kind, byte flags) {
        this.kind = kind;
        this.flags = flags;
    }

    /**
     * Reads the hidden pins named in text; text without a "hidden:" list hides no pin.
     */
    public void setInformation(String text) {
        hiddenPins.clear();
        Matcher matcher = HIDDEN.matcher(text);
        if (matcher.find())
            for (String pin : matcher.group(1).split(","))
                hiddenPins.add(Integer.parseInt(pin.trim()));
    }

    public boolean isHidden(int pin) {
        return hiddenPins.contains(pin);
    }

}
