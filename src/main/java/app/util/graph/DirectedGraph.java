/*
 * Keeps a directed graph and orders its nodes so each comes after the nodes its edges point to.
 * adjacency maps each node to its edge list, which stays null until the first edge and is taken
 * from and returned to a small pool. topologicalSort searches depth-first from each node in map
 * order, reusing the sortResult and visited fields, and throws on a cycle.
 */
package app.util.graph;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import collection.IndexedArrayMap;

import pool.BoundedObjectPool;
import pool.ObjectPool;

public final class DirectedGraph<T> {
    public final ObjectPool<ArrayList<T>> listPool = new BoundedObjectPool(10);
    public final IndexedArrayMap<T, ArrayList<T>> adjacency = new IndexedArrayMap();
    public final ArrayList<T> sortResult = new ArrayList();
    public final HashSet<T> visited = new HashSet();

    /**
     * Both ends must already be added with addNode, or IllegalArgumentException is thrown; adding
     * the same edge twice stores it twice.
     */
    public void addEdge(T node, T incomingEdge) {
        if (this.adjacency.containsKey(node) && this.adjacency.containsKey(incomingEdge)) {
            ArrayList<T> edges = this.adjacency.get(node);
            if (edges == null) {
                edges = this.obtainList();
                this.adjacency.put(node, edges);
            }

            edges.add(incomingEdge);
        } else {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }
    }

    public void addNode(T node) {
        if (!this.adjacency.containsKey(node)) {
            // A null value marks a node with no edges yet; calling this for an existing node keeps
            // its edges.
            this.adjacency.put(node, null);
        }

    }

    public void clear() {
        int size = this.adjacency.size();

        for(int i = 0; i < size; ++i) {
            ArrayList<T> list = this.adjacency.valueAt(i);
            if (list != null) {
                this.recycleList(list);
            }
        }

        this.adjacency.clear();
    }

    public boolean containsNode(T node) {
        return this.adjacency.containsKey(node);
    }

    /**
     * Post-order search: a node joins result after all its edges. visited holds only the nodes on
     * the current path and is undone on return, so meeting one of them again means a cycle.
     * Example: addEdge(A, A) visits A, finds A in visited but not in result, and throws.
     */
    public final void depthFirstSearch(T node, ArrayList<T> result, HashSet<T> visited) {
        if (!result.contains(node)) {
            if (visited.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            } else {
                visited.add(node);
                ArrayList<T> edges = this.adjacency.get(node);
                if (edges != null) {
                    int size = edges.size();

                    for(int i = 0; i < size; ++i) {
                        this.depthFirstSearch(edges.get(i), result, visited);
                    }
                }

                visited.remove(node);
                result.add(node);
            }
        }
    }

    public final ArrayList<T> obtainList() {
        ArrayList<T> list = this.listPool.acquire();
        if (list == null) {
            list = new ArrayList();
        }

        return list;
    }

    public List getEdges(T value) {
        return this.adjacency.get(value);
    }

    public List<T> getPredecessors(T value) {
        int size = this.adjacency.size();
        ArrayList<T> predecessors = null;

        for(int i = 0; i < size; ++i) {
            ArrayList<T> edges = this.adjacency.valueAt(i);
            if (edges != null && edges.contains(value)) {
                if (predecessors == null) {
                    predecessors = new ArrayList();
                }

                predecessors.add(this.adjacency.keyAt(i));
            }
        }

        // Returns null, not an empty list, when no node has an edge to value.
        return predecessors;
    }

    /**
     * Returns the shared sortResult, which the next call clears and refills. Example: nodes A and
     * B with addEdge(A, B) give [B, A], and the later search from B stops at once.
     */
    public ArrayList<T> topologicalSort() {
        this.sortResult.clear();
        this.visited.clear();
        int size = this.adjacency.size();

        for(int i = 0; i < size; ++i) {
            this.depthFirstSearch(this.adjacency.keyAt(i), this.sortResult, this.visited);
        }

        return this.sortResult;
    }

    public boolean hasIncomingEdge(T node) {
        int size = this.adjacency.size();

        for(int i = 0; i < size; ++i) {
            ArrayList<T> edges = this.adjacency.valueAt(i);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }

        return false;
    }

    public final void recycleList(ArrayList<T> list) {
        // Clearing before release means a list from obtainList starts empty.
        list.clear();
        this.listPool.release(list);
    }
}
