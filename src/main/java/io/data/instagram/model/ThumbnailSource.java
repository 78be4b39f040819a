/*
 * Holds a thumbnail's source string with its width and height, which can be read and written
 * through the public fields or through the getters and setters.
 */
package io.data.instagram.model;

public class ThumbnailSource {
    public String source;
    public int width;
    public int height;

    public ThumbnailSource() {
    }

    public ThumbnailSource(String source, int width, int height) {
        // The flag only decides whether this constructor also flips BaseGraphItem.flowToggle, a
        // static value shared across every instance.
        int flag = BaseGraphItem.GraphType.flowFlag;
        this.source = source;
        this.width = width;
        this.height = height;
        // Flips the shared toggle whenever the graph type flag is set
        if (flag != 0) {
            BaseGraphItem.flowToggle ^= true;
        }
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
