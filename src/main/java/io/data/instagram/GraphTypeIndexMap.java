/*
 * Maps each BaseGraphItem.GraphType ordinal to a fixed case number (VIDEO 1, IMAGE 2, SIDECAR 3),
 * so code can switch on the result.
 */
package io.data.instagram;

import io.data.instagram.model.BaseGraphItem;

public class GraphTypeIndexMap {
    /**
     * Sized to the enum, so every ordinal has a slot; unassigned types read 0.
     */
    public static final int[] graphTypeIndexes = new int[BaseGraphItem.GraphType.values().length];

    static {
        // Catching NoSuchFieldError means a constant missing from the enum at run time leaves its
        // slot 0 instead of failing class setup.
        try {
            GraphTypeIndexMap.graphTypeIndexes[BaseGraphItem.GraphType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            GraphTypeIndexMap.graphTypeIndexes[BaseGraphItem.GraphType.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            GraphTypeIndexMap.graphTypeIndexes[BaseGraphItem.GraphType.SIDECAR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
