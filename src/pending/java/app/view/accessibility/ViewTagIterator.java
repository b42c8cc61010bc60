/*
 * Abstract base whose four fields serve different method groups. With a TagList source it iterates
 * over live entries and detects concurrent modification. With a ByteBuffer source it reads shorts
 * inside a bounded window. With a Class source it stores a view tag and attaches an accessibility
 * delegate when the value changes. Subclasses supply how tags are written, read and compared.
 */
package app.view.accessibility;

import android.os.Build;
import android.view.View;

import app.ui.render.CircleRenderer;
import app.view.compat.CompatDelegateWrapper;
import app.view.compat.DelegateAdapter;
import app.view.compat.ViewCompatHelper;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class ViewTagIterator {
    public Object source;
    public int cursor;
    public int lastReturned;
    public int expectedModCount;

    public abstract void writeTag(View view, Object value);

    public abstract boolean isTagChanged(Object oldValue, Object newValue);

    public abstract Object readTag(View view);

    public ViewTagIterator() {
        // Creates the shared CircleRenderer only if none exists yet; the int constructor below
        // does not do this.
        if (CircleRenderer.instance == null) {
            CircleRenderer.instance = new CircleRenderer(21);
        }
    }

    public int readShort(int index) {
        // lastReturned is the base offset and expectedModCount the window length: with base 8 and
        // length 4, index 2 reads the short at 10, while index 4 returns 0.
        return index < this.expectedModCount
                ? ((ByteBuffer) this.source).getShort(this.lastReturned + index)
                : 0;
    }

    public void checkModCount() {
        if (((TagList) this.source).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipRemoved() {
        int index = this.cursor;
        TagList tagList = (TagList) this.source;
        int size = tagList.size;
        if (index < size) {
            int[] removedMarks = tagList.removedMarks;
            // Advances the cursor past entries whose mark is negative, stopping at size.
            while (index < size && removedMarks[index] < 0) {
                index++;
                this.cursor = index;
            }
        }
    }

    public ViewTagIterator(int flags) {}

    public void setAccessibilityTag(View view, Object value) {
        // At or above the SDK level held in lastReturned, the subclass writes the tag directly.
        if (Build.VERSION.SDK_INT >= this.lastReturned) {
            writeTag(view, value);
            return;
        }
        Object currentTag;
        if (Build.VERSION.SDK_INT >= this.lastReturned) {
            currentTag = readTag(view);
        } else {
            // Reads the tag stored under key cursor and treats a value that is not an instance of
            // the source class as absent.
            currentTag = view.getTag(this.cursor);
            if (!((Class) this.source).isInstance(currentTag)) {
                currentTag = null;
            }
        }
        if (isTagChanged(currentTag, value)) {
            View.AccessibilityDelegate delegate =
                    ViewCompatHelper.getAccessibilityDelegate(view);
            // Reuses the adapter inside an existing wrapper, wraps any other delegate, or installs
            // a fresh adapter when none is set, all before the tag is stored.
            DelegateAdapter delegateAdapter =
                    delegate == null
                            ? null
                            : delegate instanceof CompatDelegateWrapper
                                    ? ((CompatDelegateWrapper) delegate).adapter
                                    : new DelegateAdapter(delegate);
            ViewCompatHelper.setAccessibilityDelegate(
                    view, delegateAdapter == null ? new DelegateAdapter() : delegateAdapter);
            view.setTag(this.cursor, value);
            ViewCompatHelper.setImportantFlag(view, this.expectedModCount);
        }
    }

    public boolean hasNext() {
        return this.cursor < ((TagList) this.source).size;
    }

    public void remove() {
        TagList tagList = (TagList) this.source;
        checkModCount();
        if (this.lastReturned == -1) {
            throw new IllegalStateException(
                    "Call next() before removing element from the iterator.");
        }
        tagList.prepareRemove();
        tagList.removeAt(this.lastReturned);
        // Resetting lastReturned makes a second remove without an intervening next throw, and
        // resyncing expectedModCount keeps this iterator's own removal from failing the next
        // check.
        this.lastReturned = -1;
        this.expectedModCount = tagList.modCount;
    }
}
