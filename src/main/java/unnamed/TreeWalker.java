package unnamed;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

/**
 * Visits a tree depth first without recursion, so deep trees cannot overflow the stack.
 */
public class TreeWalker {

    /**
     * Walks the entire tree with the specified root, and notifies the specified visitor 
     * of the nodes that it encounters.
     * @param callback the visitor notified when a node is entered and left
     * @param root the root of the tree to walk
     */
    public static void walk(final NodeVisitor callback, final Node root) {

        // Only the root's subtree is walked; a null root gives no callbacks.
        Node current = root;
        // depth below the root, initially zero
        int index = 0;

        while (current != null) {
            
            // signal that the node is entered
            callback.head(current, index);

            // then decide at which direction tree walking shall continue
            if (current.childNodeSize() > 0) {
                
                // continue down the tree
                current = current.childNode(0);
                index += 1;
            } else {
                
                // no more children in this branch so
                // move up one level until a "next" sibling is found
                while ((current.nextSibling() == null) && (index > 0)) {
                    
                    // Nodes are exited deepest first, so every onEnter gets a matching onExit.
                    callback.tail(current, index);

                    current = current.parent();
                    index -= 1;
                }
                
                // signal that the node is left
                callback.tail(current, index);
                
                // stop once the root is left, else move on to a sibling at this level
                if (current == root) {
                    
                    break;
                } else {
                    
                    current = current.nextSibling();
                }
            }
        }
    }
}
