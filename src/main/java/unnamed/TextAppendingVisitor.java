package unnamed;

public class TextAppendingVisitor implements ItemEventListener {

    public final Element element;
    public final StringBuilder builder;

    public TextAppendingVisitor(Element element, StringBuilder builder) {
        this.element = element;
        this.builder = builder;
    }

    @Override
    public void onItemInserted(Node mNode, int mDepth) {
        // Entering a block element whose parent is a TextNode adds a space before it, unless the
        // text already ends in whitespace.
        if (mNode instanceof Element && ((Element) mNode).isBlock() &&
                mNode.parent() instanceof TextNode &&
                !TextNode.lastCharIsWhitespace(builder)) {
            builder.append(' ');
        }
    }

    @Override
    public void onItemRemoved(Node mNode, int mDepth) {
        if (mNode instanceof TextNode) {
            TextNode textNode = (TextNode) mNode;
            Element.appendNormalisedText(builder, textNode);
        } else if (mNode instanceof Element) {
            Element el = (Element) mNode;
            // Leaving a block or br element adds a space, unless the builder is empty or already
            // ends in whitespace.
            if (this.builder.length() > 0 && (el.isBlock() || Element.tagOf(el).name().equals("br")) &&
                    !TextNode.lastCharIsWhitespace(this.builder))
                this.builder.append(' ');
        }
    }
}
