package unnamed;

/**
 * Settings of the consent screens: the listener told of their screens and clicks (none unless set).
 */
public class ConsentConfig {
    public AdPlacementListener adPlacementListener;

    public AdPlacementListener getAdPlacementListener() {
        return adPlacementListener;
    }
}
