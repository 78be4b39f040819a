package unnamed;

/** A view that offers the latest release. */
public interface UpdateView {
}
