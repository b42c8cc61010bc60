/*
 * FIFO of tile composition requests in which every operation takes the private lock, so one thread
 * can enqueue while a ComposeTileLoader thread polls. Requests equal to one already waiting are
 * dropped on enqueue, and dequeue returns null when the queue is empty. The loader sends id back
 * as a message argument.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import java.util.LinkedList;
import java.util.Queue;

public class ComposeRequestsQueue {
	
	 private Queue<TileCompose> queue;
	 private Object lock;
	 int id; 
	 
	 ComposeRequestsQueue(int id) {
		 this.queue = new LinkedList<TileCompose>();
		 this.lock = new Object();
		 this.id = id;
	 }
	
	public void queue(TileCompose tileCompose) {
		// skip a request that is already queued
		synchronized (lock) {
			// contains walks the linked list, so each enqueue costs time linear in the queue
			// length.
			if (!queue.contains(tileCompose)) {
				queue.add(tileCompose);
			}
		}
	}

	public boolean contains(TileCompose tileCompose) {
		synchronized (lock) {
			return queue.contains(tileCompose);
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
