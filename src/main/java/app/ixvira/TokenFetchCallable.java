/*
 * Requests a Firebase token for the sender ID given at construction, under a fixed scope. getToken
 * blocks and may throw IOException, which call passes on to whatever runs it.
 */
package app.ixvira;

import java.io.IOException;
import java.util.concurrent.Callable;

public class TokenFetchCallable implements Callable<String> {
    /**
     * The scope is unmasked once at class load. Each char is XORed with the mask entry at index %
     * 7; for example, index 8 gives k = 1 and uses 76.
     */
    public static final String TOKEN_SCOPE;

    static {
        // XOR-unmask the scope with a mask that repeats every 7 characters
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int k = index % 7;
            chars[index] = (char) (chars[index] ^ (k != 0
                    ? k != 1 ? k != 2 ? k != 3 ? k != 4 ? k != 5 ? 40 : 67 : 88 : 126 : 45 : 76 : 113));
            index++;
        } while (index < chars.length);
        TOKEN_SCOPE = new String(chars).intern();
    }

    public final Aslytic aslytic;
    public final String senderId;

    public TokenFetchCallable(Aslytic aslytic, String senderId) {
        this.aslytic = aslytic;
        this.senderId = senderId;
    }

    @Override
    public String call() throws IOException {
        return aslytic.getFirebaseInstance().getToken(senderId, TOKEN_SCOPE);
    }
}
