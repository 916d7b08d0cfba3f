/*
 * Gives a snapshot of a collection to loop over.
 */
package util;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * A copy to iterate over, so the loop's callbacks may change the collection.
     */
    public static <T> Iterable<T> asIterable(Collection<T> collection) {
        // The loop walks the copy, so changes to the original during it neither show up nor throw.
        return new ArrayList<>(collection);
    }
}
