/*
 * Creates a new empty ArrayList each time the Glide factory pool asks for one.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;
import java.util.List;

public class EmptyListFactory implements FactoryPools.Factory<List> {
    @Override
    public @NonNull List create() {
        return new ArrayList<>();
    }
}
