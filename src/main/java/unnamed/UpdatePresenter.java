package unnamed;

/** Runs the latest-release request behind an update view. */
public interface UpdatePresenter {
    void fetch();

    void dispose();
}
