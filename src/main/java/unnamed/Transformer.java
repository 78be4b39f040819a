/*
 * Declares one conversion from an Observable of Upstream values to an ObservableSource of
 * Downstream values.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public interface Transformer<Upstream, Downstream> {

    ObservableSource<Downstream> apply(Observable<Upstream> upstream);
}
