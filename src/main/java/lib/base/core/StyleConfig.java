package lib.base.core;

/** The tab strip style of the app (1 plain, 2 half-width indicator, 3 round indicator). */
public class StyleConfig {
    public static int tabStyle = 1;
}
