package com.zenvitix.marine.androidapp.util.tiles;

import java.util.LinkedList;
import java.util.Queue;

/**
 * FIFO of tiles in the order they were added. Every access to queue goes through the private lock.
 */
public class TileRequestsQueue {
	private Queue<Tile> queue;
	private Object lock;
	int id;


	/**
	 * Create new queue and an identifier.
	 *
	 * @param id identifer
	 */
	TileRequestsQueue(int id) {
		queue = new LinkedList<Tile>();
		lock = new Object();
		this.id = id;
	}

	/**
	 * Queue a request
	 *
	 * @param tileResource
	 */
	public void queue(Tile tileResource) {
		synchronized (lock) {

			// A tile with the same index as a queued one is skipped, so each index is queued at
			// most once.
			if (!queue.contains(tileResource)) {
				queue.add(tileResource);
			}
		}
	}

	/**
	 * Checks if a request is already queued
	 *
	 * @param tileResource
	 */
	public boolean contains(Tile tileResource) {
		synchronized (lock) {
			return queue.contains(tileResource);
		}
	}
	/**
	 * Returns next not yet processed request (and removes it from queue). Queue is ordered by order of request or more precisely, when it was added to the queue
	 *
	 * @return request or null is there's nothing to process
	 */
	public Tile dequeue() {
		synchronized (lock) {
			// poll returns null on an empty queue instead of throwing.
			return queue.poll();
		}

	}



	/**
	 * checks if is there any other requests left to process
	 *
	 * @return true if there's at least one TileResource to process
	 */
	public boolean hasRequest() {
		synchronized (lock) {
			return (queue.size() != 0);
		}
	}

	/**
	 * Clears the queue.  Not yet processed TileResource requests are lost.
	 */
	public void clear() {
		synchronized (lock) {
			queue.clear();
		}
	}



	/**
	 * Get current size of the queue with queued requests.
	 *
	 * @return size
	 */
	public int size() {
		synchronized (lock) {

			return queue.size() ;
		}
	}
}
