package unnamed;

public interface ResultCallback {

    void onResult(ResultStatus status, Object result);
}
