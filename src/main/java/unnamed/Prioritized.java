package unnamed;

import com.bumptech.glide.Priority;

/**
 * A comparable item that has a {@link Priority}.
 *
 * @param <T> The type it is compared with.
 */
public interface Prioritized<T> extends Comparable<T> {
	/**
	 * The priority of this item; the ordering itself comes from compareTo.
	 */
	Priority getPriority();
}
