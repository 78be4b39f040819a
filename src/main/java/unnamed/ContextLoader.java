package unnamed;

import android.content.Context;

//Cargador de recursos (contexto)

public interface ContextLoader<T> {

    T load(Context context) throws Exception;
}
