/*
 * Shared delay and animation durations, plus page sizes for post requests and search results.
 */
package info.talvafen.rsudsinjai.helper;

public class Constant {

    // delay and animation durations
    public static long DELAY_TIME = 250;
    public static long DELAY_TIME_MEDIUM = 500;
    public static long DELAY_TIME_LONG = 1000;
    public static long DELAY_TIME_SPLASH = 3000;

    public static final int ANIM_DURATION_TOOLBAR = 300;
    public static final int ANIM_DURATION_FAB = 400;

    // list item count
    public static int POST_PER_REQUEST = 5;
    public static int MAX_SEARCH_RESULT = 5;

}
