/*
 * Parses a compact string of nested names into a map from each path to a CodeType. parse joins its
 * inputs and calls parseSegment for each top-level entry. parseSegment reads a name up to a
 * delimiter and pushes it on a deque shared with its recursive calls. It records the joined path
 * when the delimiter is '!', '?', ':' or ','. After '&', '!', ':' or the end of input it recurses
 * into children, while '?' and ',' close the current level.
 */
package nordetec;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;

import java.util.Deque;

public abstract class CodeParser {
  /**
   * Joins with no separator, so path parts run together.
   */
  public static final Joiner joiner = Joiner.on("");

  /** @return the number of characters consumed, nested segments included */
  public static int parseSegment(Deque<CharSequence> accumulated,
                                 String fullCode,
                                 int start,
                                 ImmutableMap.Builder<String, CodeType> codes) {
    int size = fullCode.length();
    int i = start;
    char c = 0;

    // read up to the next delimiter
    while (i < size) {
      c = fullCode.charAt(i);
      if (c == '&'
          || c == '?'
          || c == '!'
          || c == ':'
          || c == ',') {
        break;
      }

      i++;
    }

    // Each name is pushed reversed onto the front, and joining reads from the front, so the key is
    // the whole path spelled backwards: for "ab&cd!" the inner call records "dcba".
    accumulated.push(new StringBuilder(fullCode.subSequence(start, i)).reverse());

    if (c == '!'
        || c == '?'
        || c == ':'
        || c == ',') {
      final String segment = joiner.join(accumulated);
      // An empty path is skipped. Otherwise the delimiter must match some CodeType's primary or
      // secondary code, or an IllegalArgumentException is thrown.
      if (segment.length() > 0) {
        boolean alternativeOrColor = true;
        for (CodeType code : CodeType.values()) {
          if (code.primaryCode == c || code.secondaryCode == c) {
            codes.put(segment, code);
            alternativeOrColor = false;
            break;
          }
        }
        if (alternativeOrColor) {
          throw new IllegalArgumentException("No enum corresponding to given code: " + c);
        }
      }
    }

    // consume the delimiter
    i++;
    // Children are parsed until one of them stops on '?' or ','. That delimiter is consumed and
    // ends this level.
    if (c != '?' && c != ',') {
      while (i < size) {
        i += parseSegment(accumulated, fullCode, i, codes);
        if (fullCode.charAt(i) == '?'
            || fullCode.charAt(i) == ',') {
          i++;
          break;
        }
      }
    }

    // Popping this level's name leaves only ancestors on the deque for siblings and the caller.
    accumulated.pop();
    // The count covers the delimiter and all nested children, so the caller can advance past the
    // whole segment.
    return i - start;
  }

  public static ImmutableMap<String, CodeType> parse(CharSequence... segments) {
    final String rawCode = joiner.join(segments);
    final ImmutableMap.Builder<String, CodeType> codes = ImmutableMap.builder();
    int len = rawCode.length();
    int i = 0;

    while (i < len) {
      // Each top-level entry gets a fresh deque, so no path carries over between entries.
      i += parseSegment(Queues.newArrayDeque(), rawCode, i, codes);
    }

    // buildOrThrow throws IllegalArgumentException on a duplicate key, so each path may appear
    // only once.
    return codes.buildOrThrow();
  }
}
