package io.data.instagram.model;

import java.util.List;

/**
 * One page of Discover posts: the posts, the page number (1-based) and whether a next page exists.
 */
public class DiscoveryResult {
    public List<BaseGraphItem> data;
    public int currentPage;
    public boolean nextPage;

    public DiscoveryResult(List<BaseGraphItem> data, int currentPage, boolean nextPage) {
        this.data = data;
        this.currentPage = currentPage;
        this.nextPage = nextPage;
    }

    public List<BaseGraphItem> getData() {
        return data;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean hasNextPage() {
        return nextPage;
    }
}
