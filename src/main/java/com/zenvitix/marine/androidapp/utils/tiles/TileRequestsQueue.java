/*
 * A first-in first-out queue of Tile requests in which every operation holds one private lock, so
 * producer threads and a loader thread can share it. queue skips a tile that is already present,
 * matched through Tile.equals by index, so each index waits at most once. id is a number fixed at
 * construction that callers read directly.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import java.util.LinkedList;
import java.util.Queue;

public class TileRequestsQueue {
    private Queue<Tile> queue;
    private Object lock;
    int id;

    TileRequestsQueue(int id) {
        queue = new LinkedList<>();
        lock = new Object();
        this.id = id;
    }

    public void queue(Tile tile) {
        synchronized (lock) {
            // contains scans the LinkedList, so each enqueue costs time linear in the queue
            // length.
            if (!queue.contains(tile)) {
                queue.add(tile);
            }
        }
    }

    public boolean contains(Tile tile) {
        synchronized (lock) {
            return queue.contains(tile);
        }
    }

    public Tile dequeue() {
        synchronized (lock) {
            // Returns null when the queue is empty.
            return queue.poll();
        }
    }
    public boolean hasRequest() {
        synchronized (lock) {
            return queue.size() != 0;
        }
    }

    public void clear() {
        synchronized (lock) {
            queue.clear();
        }
    }

    public int size() {
        synchronized (lock) {
            return queue.size();
        }
    }
}
