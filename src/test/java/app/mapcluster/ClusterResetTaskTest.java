package app.mapcluster;

import static org.junit.Assert.assertNull;

import java.util.Collections;
import org.junit.Test;

public class ClusterResetTaskTest {

  @Test
  public void clustersCachedWhileAResetWaitsAreEvicted() throws Exception {
    ClusterManager manager = new ClusterManager(new ClusterStore());
    ClusterResetTask task = new ClusterResetTask(1);
    task.manager = manager;
    // This thread stands where getClusters is: holding the write lock while it computes zoom 3.
    manager.lock.writeLock().lock();
    Thread reset = new Thread(task::reset);
    reset.start();
    reset.join(300);
    manager.cache.put(3, Collections.emptySet());
    manager.lock.writeLock().unlock();
    reset.join();
    assertNull(manager.cache.get(3));
  }
}
