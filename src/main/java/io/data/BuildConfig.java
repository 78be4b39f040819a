package io.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID;
  public static final String BUILD_TYPE;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME;
  public static final String LIBRARY_PACKAGE_NAME;
  // Decodes the string values from an encoded string in length-prefixed chunks
  static {
    String[] values = new String[4];
    String data = "";
    int dataIndex = -1;
    char chunkLength = '\u0007';
    int index = 0;
    int loopLimit = 13;
    outer: while (true) {
      int chunkStart = dataIndex + 1;
      String chunk = data.substring(chunkStart, chunkStart + chunkLength);
      int pass = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int length = chars.length;
        int charIndex;
        int decrypt;
        if (length <= 1) {
          charIndex = 0;
          decrypt = 1;
        } else {
          charIndex = 0;
          decrypt = 0;
        }
        while (true) {
          if (decrypt != 0) {
            int keyIndex = charIndex;
            while (true) {
              char original = chars[charIndex];
              int keyPosition = keyIndex % 7;
              chars[charIndex] = (char) (original ^ (keyPosition != 0
                      ? keyPosition != 1 ? keyPosition != 2 ? keyPosition != 3 ? keyPosition != 4 ? keyPosition != 5 ? 122 : 126 : 48 : 101 : 23 : 11
                      : 99));
              keyIndex++;
              if (length != 0) {
                break;
              }
              charIndex = length;
            }
            charIndex = keyIndex;
            decrypt = 0;
            continue;
          }
          if (length <= charIndex) {
            String decoded = new String(chars).intern();
            int nextIndex;
            if (pass != 0) {
              int nextCount = index + 1;
              values[index] = decoded;
              dataIndex = chunkStart + chunkLength;
              if (dataIndex < loopLimit) {
                chunkLength = data.charAt(dataIndex);
                index = nextCount;
                continue outer;
              }
              data = "";
              index = nextCount;
              nextIndex = -1;
              chunkLength = '\u0007';
              loopLimit = 15;
            } else {
              int nextCount = index + 1;
              values[index] = decoded;
              nextIndex = chunkStart + chunkLength;
              if (nextIndex >= loopLimit) {
                APPLICATION_ID = values[3];
                VERSION_NAME = values[1];
                LIBRARY_PACKAGE_NAME = values[2];
                BUILD_TYPE = values[0];
                break outer;
              }
              chunkLength = data.charAt(nextIndex);
              index = nextCount;
            }
            chunkStart = nextIndex + 1;
            chunk = data.substring(chunkStart, chunkStart + chunkLength);
            pass = 0;
            break;
          }
          decrypt = 1;
        }
      }
    }
  }
}
