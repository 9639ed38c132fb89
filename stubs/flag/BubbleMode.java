package flag;

/** Stand-in for the colour picker's flag modes: ALWAYS shows the bubble at every pick. */
public enum BubbleMode {
    /**
     * Only ALWAYS exists here, while the library's flag mode also has LAST, FADE and NEVER.
     */
    ALWAYS
}
