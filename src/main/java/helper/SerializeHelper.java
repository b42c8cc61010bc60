/*
 * Wraps Java serialization in Base64, so an object can be kept as text in the cache table and read
 * back.
 */
package helper;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Turns a Serializable object into Base64 text (to store it in the cache table) and back.
 */
public class SerializeHelper {

    public static Object fromString(String value) throws IOException, ClassNotFoundException {
        byte[] data = Base64.decode(value, Base64.DEFAULT);
        // The decoded bytes must hold a complete serialized object whose class can be loaded, or
        // reading throws.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        }
    }

    public static String toString(Serializable object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed before its bytes are read, which flushes its buffer so the encoded
        // text holds the whole object.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }
}
