/*
 * A static initializer fills an eight-entry string array in two passes over two source strings.
 * Each pass reads segments, and the char just before a segment holds its length. Each segment's
 * chars are transformed as the inner comment describes, interned and stored in order.
 */
package unnamed;

public final class StringTable {
    public static final String[] strings;

    static {
        String[] data = new String[8];
        String text = "";
        char c = 18;
        int ptr = -1;
        int pos = 0;
        // The end position for the first pass; once ptr reaches it, parsing moves on to the second
        // source.
        int limit = 82;
        boolean firstPart = true;
        while (true) {
            // A segment starts just after the length char at ptr, and c holds its length.
            int idx = ptr + 1;
            char[] chars = text.substring(idx, idx + c).toCharArray();
            int len = chars.length;
            int j = 0;
            // each char is XORed with a key chosen by its position
            do {
                char val = chars[j];
                switch (j % 7) {
                    case 0:
                        val = (char) (val ^ 97);
                        break;
                    case 1:
                        val = (char) (val ^ 29);
                        break;
                    case 2:
                        val = (char) (val ^ 110);
                        break;
                    case 3:
                        val = (char) (val ^ 40);
                        break;
                    case 4:
                        val = (char) (val ^ 81);
                        break;
                    case 5:
                        val = (char) (val ^ 25);
                        break;
                    default:
                        val = (char) (val ^ 98);
                        break;
                }
                chars[j] = val;
                j++;
            } while (j < len);
            // Interning makes equal decoded strings share one instance.
            String str = new String(chars).intern();
            data[pos++] = str;
            // ptr moves to the char after the segment, which holds the next segment's length while
            // ptr is below limit.
            ptr = idx + c;
            if (ptr < limit) {
                c = text.charAt(ptr);
                continue;
            }
            // The second pass restarts with its own text, first length, start position and end
            // limit, and keeps filling data from the current pos.
            if (firstPart) {
                firstPart = false;
                text = "";
                c = 6;
                ptr = -1;
                limit = 9;
            } else {
                // The array is published only after both passes have filled it.
                strings = data;
                break;
            }
        }
    }

    public String getText() {
        throw null;
    }

    public boolean getFlag() {
        throw null;
    }
}
