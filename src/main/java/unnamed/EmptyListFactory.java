package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class EmptyListFactory implements ListProvider.Factory {
    @Override
    public @NonNull List create() {
        // Returns a fresh mutable list on every call, never a shared instance.
        return new ArrayList<>();
    }
}
