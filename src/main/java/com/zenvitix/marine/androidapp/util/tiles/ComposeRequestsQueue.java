/*
 * A lock-guarded FIFO of TileCompose requests that drops duplicates. queue adds a request only if
 * no equal one is already waiting, and dequeue returns the head, or null when the queue is empty.
 * Every method holds the same lock object, so producer and loader threads can share one instance.
 */
package com.zenvitix.marine.androidapp.util.tiles;

import java.util.LinkedList;
import java.util.Queue;

public class ComposeRequestsQueue {

	private Queue<TileCompose> queue = new LinkedList<TileCompose>();
	private Object lock = new Object();

    /**
     * Loaders copy this into arg2 of the messages they send, so the receiver can tell which queue
     * reported.
     */
    int id;
	ComposeRequestsQueue(int id) {
        this.id = id;
	}

	public void queue(TileCompose request) {
		synchronized (lock) {
			if (!queue.contains(request)) {
				queue.add(request);
			}
		}
	}

	public boolean contains(TileCompose request) {
		synchronized (lock) {
			return queue.contains(request);
		}
	}

	public TileCompose dequeue() {
		synchronized (lock) {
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
