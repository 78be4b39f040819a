/*
 * Two-valued mode flag. Its ordinals follow declaration order: NORMAL first, then OUTAPP.
 */
package unnamed;

public enum OpenMode {

    NORMAL,

    OUTAPP;
}
