/*
 * Appends values into a chain of fixed-size arrays and can replay them to an RxJava Observer. Each
 * array holds chunkSize values plus one extra last slot that links to the next array. add fills
 * the tail array and starts a new one when it is full, while anyMatch walks from head through
 * those links. size counts only the values in the tail array, and setFirst overwrites slot 0 of
 * head.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.util.NotificationLite;

/**
 * Utility class to manage a growable set into a chunked array.
 * @param <T> the node type contained
 */
public class ChunkedArrayList<T> {
        public final Object[] head;
        public Object[] tail;

        public final int chunkSize;

        public int size;

        public ChunkedArrayList(int chunkSize) {
            this.chunkSize = chunkSize;
            this.head = new Object[chunkSize + 1];
            this.tail = head;
        }

        public void add(T value) {
            int capacity = chunkSize;

            int s = size;
            // Example with chunkSize 4: the fifth add finds size 4, links a fresh array of length
            // 5 through tail[4], stores the value at index 0 and leaves size at 1.
            if (s == capacity) {
                Object[] next = new Object[capacity + 1];
                tail[capacity] = next;
                tail = next;
                s = 0;
            }

            tail[s] = value;
            ++s;
            size = s;
        }

        public void setFirst(T value) {
            head[0] = value;
        }

        public <U> boolean anyMatch(Observer<? super U> matchNode) {
            Object[] cur = head;
            int remaining = chunkSize;

            while (cur != null) {
                for (int i = 0; i < remaining; i++) {
                    Object v = cur[i];
                    // Unfilled slots stay null, so the first null marks the end of the values in
                    // the newest array.
                    if (v == null) {
                        break;
                    }
                    // acceptFull delivers v to the observer and returns true when v was a
                    // completion or error notification, which ends the walk early.
                    if (NotificationLite.acceptFull(v, matchNode)) {
                        return true;
                    }
                }
                // The link slot holds the next array, or null in the newest array, which ends the
                // loop.
                cur = (Object[])cur[chunkSize];
            }
            return false;
        }
    }
