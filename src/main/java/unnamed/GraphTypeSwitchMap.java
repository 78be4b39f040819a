/*
 * Maps each GraphType ordinal to a fixed case number (IMAGE 1, SIDECAR 2, VIDEO 3), so switches do
 * not depend on the order of the constants; any other constant keeps 0.
 */
package unnamed;

import io.data.instagram.model.BaseGraphItem;

public class GraphTypeSwitchMap {
    public static final int[] $SwitchMap$io$data$instagram$model$BaseGraphItem$GraphType = new int[BaseGraphItem.GraphType.values().length];

    static {
        try {
            // A constant missing at run time raises NoSuchFieldError, which is ignored and leaves
            // its slot at 0.
            $SwitchMap$io$data$instagram$model$BaseGraphItem$GraphType[BaseGraphItem.GraphType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$data$instagram$model$BaseGraphItem$GraphType[BaseGraphItem.GraphType.SIDECAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$data$instagram$model$BaseGraphItem$GraphType[BaseGraphItem.GraphType.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
