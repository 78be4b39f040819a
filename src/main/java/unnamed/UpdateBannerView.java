package unnamed;

/** An update offer shown as a banner. */
public interface UpdateBannerView extends UpdateView {
    void show();
}
