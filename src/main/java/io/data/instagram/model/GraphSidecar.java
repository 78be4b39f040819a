/*
 * Builds each child through InstaRequest.parseItem, so each child gets the subclass for its own
 * type; InstaRequest.addLinks later walks getListGraphItem and adds one link per child, in order.
 */
package io.data.instagram.model;

import io.data.instagram.InstaRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A post of several images and videos; its children come from "edge_sidecar_to_children", in order.
 */
public class GraphSidecar extends BaseGraphItem {
    public List<BaseGraphItem> listGraphItem = new ArrayList<>();

    public GraphSidecar() {
        super(GraphType.SIDECAR);
    }

    public GraphSidecar(JSONObject jsonObject) {
        super(jsonObject);
        // A missing children object or edges array leaves the list empty, and addLinks then adds
        // no links for this post.
        JSONObject children = jsonObject.optJSONObject("edge_sidecar_to_children");
        JSONArray edges = children == null ? null : children.optJSONArray("edges");
        if (edges == null) {
            return;
        }
        for (int i = 0; i < edges.length(); i++) {
            JSONObject node = edges.optJSONObject(i).optJSONObject("node");
            // An edge without a node object is skipped and the rest are still read.
            if (node == null) {
                continue;
            }
            listGraphItem.add(InstaRequest.parseItem(node));
        }
    }

    public List<BaseGraphItem> getListGraphItem() {
        return listGraphItem;
    }
}
