package index.quadtree

import app.geometry.Bounds
import app.mapcluster.SingleItemCluster

/**
 * Point quadtree node. A node keeps items only while it is a leaf; once it splits, every item
 * lives in one of its children.
 */
class QuadTreeNode(
  val bounds: Bounds,
  val depth: Int,
) {
  // list of cluster direct in this node
  var items: LinkedHashSet<SingleItemCluster>? = null

  // sons
  var children: ArrayList<QuadTreeNode>? = null

  fun insert(
    x: Double,
    y: Double,
    item: SingleItemCluster,
  ) {
    // Children are ordered NW, NE, SW, SE. A point lying exactly on centerX or centerY goes to the
    // east or south child.
    if (children != null) {
      // if we have a son, find the good direction
      if (y < bounds.centerY) {
        if (x < bounds.centerX) children!![0].insert(x, y, item) else children!![1].insert(x, y, item)
      } else {
        if (x < bounds.centerX) children!![2].insert(x, y, item) else children!![3].insert(x, y, item)
      }
      return
    }

    // add in items
    if (items == null) items = LinkedHashSet()
    items!!.add(item)

    // check and split if necessary: more than 50 items, below depth 40
    if (items!!.size > 50) {
      // At depth 40 a leaf keeps growing past 50 items, so many identical points cannot cause
      // endless splitting.
      if (depth < 40) {
        // The split happens when the 51st item arrives. If all 51 land in one child, that child
        // splits again in turn.
        children = ArrayList(4)
        // sons creation
        children!!.add(
          QuadTreeNode(
            Bounds(bounds.left, bounds.centerX, bounds.top, bounds.centerY),
            depth + 1
          )
        ) // NW
        children!!.add(
          QuadTreeNode(
            Bounds(bounds.centerX, bounds.right, bounds.top, bounds.centerY),
            depth + 1
          )
        ) // NE
        children!!.add(
          QuadTreeNode(
            Bounds(bounds.left, bounds.centerX, bounds.centerY, bounds.bottom),
            depth + 1
          )
        ) // SW
        children!!.add(
          QuadTreeNode(
            Bounds(bounds.centerX, bounds.right, bounds.centerY, bounds.bottom),
            depth + 1
          )
        ) // SE

        // redistribute Items
        val old = items
        // Children are already set, so each re-insert routes down to a child instead of back into
        // this list.
        items = null // clear for insert recurcify
        if (old != null) {
          for (c in old) {
            val p = c.point
            insert(p.x, p.y, c)
          }
        }
      }
    }
  }

  /**
   * Overlap uses strict comparisons, so a range that only touches this node's edge skips it.
   */
  fun queryRange(
    range: Bounds,
    outList: ArrayList<SingleItemCluster>,
  ) {
    // No intersection between box and node
    if (!(range.left < bounds.right && bounds.left < range.right &&
        range.top < bounds.bottom && bounds.top < range.bottom)) return
    // Cas A : I'm a mother node, the children are checking for themselves.
    if (children != null) {
      for (child in children!!) {
        child.queryRange(range, outList)
      }
      return
    }

    // Case B: I'm a leaf
    if (items != null) {
      // efficiency : if node is completly in range, adding all items and return
      if (bounds.left >= range.left && bounds.right <= range.right &&
          bounds.top  >= range.top  && bounds.bottom <= range.bottom) {
        // When the leaf lies wholly inside the range, all of its items are added without testing
        // each point.
        outList.addAll(items!!)
        return
      }

      for (c in items!!) {
        val p = c.point
        if (range.contains(p.x, p.y)) {
          outList.add(c)
        }
      }
    }
  }
}
