package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * Turns a stream of one type into a single source of another.
 */
public interface SingleTransformer<Upstream, Downstream> {

    /**
     * Transforms the upstream {@link Single} into a {@link SingleSource}.
     * @param upstream the upstream to transform
     * @return the transformed source
     */
    SingleSource<Downstream> transform(Single<Upstream> upstream);

}
