package app.ixvira;

public final class BuildConfig {
    @Deprecated
    public static final String APPLICATION_ID;
    public static final String BUILD_TYPE;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME;
    public static final int VERSION_CODE = 112;
    public static final String VERSION_NAME;
    public static final boolean DEBUG = false;

    static {
        String[] values = new String[4];
        int count = unpack("", 12, 25, values, 0);
        unpack("", 7, 13, values, count);
        LIBRARY_PACKAGE_NAME = values[1];
        APPLICATION_ID = values[0];
        BUILD_TYPE = values[2];
        VERSION_NAME = values[3];
    }

    // Splits length-prefixed segments out of the packed string, XOR-unmasks each one and stores it from index count on
    private static int unpack(String packed, int length, int limit, String[] out, int count) {
        int start = 0;
        while (true) {
            char[] chars = packed.substring(start, start + length).toCharArray();
            int index = 0;
            do {
                int k = index % 7;
                chars[index] = (char) (chars[index] ^ (k != 0
                        ? k != 1 ? k != 2 ? k != 3 ? k != 4 ? k != 5 ? 91 : 67 : 100 : 98 : 3 : 14 : 35));
                index++;
            } while (index < chars.length);
            out[count++] = new String(chars).intern();
            int next = start + length;
            if (next >= limit) {
                return count;
            }
            length = packed.charAt(next);
            start = next + 1;
        }
    }
}
