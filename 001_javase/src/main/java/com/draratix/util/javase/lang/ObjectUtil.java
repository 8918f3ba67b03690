/*
 * Turns an object into Java serialization bytes and back, through one lazily built shared
 * instance. Each method closes its stream via CloseUtil in finally, even when writing or reading
 * fails.
 */
package com.draratix.util.javase.lang;

import com.draratix.util.javase.io.CloseUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

public class ObjectUtil {

    public static ObjectUtil getInstance() {
        return ObjectUtilHolder.INSTANCE;
    }

    private ObjectUtil() {
    }

    public byte[] serialization(Object input) throws IOException {
        ByteArrayOutputStream bStream = null;

        try {
            bStream = new ByteArrayOutputStream();
            ObjectOutput oo = new ObjectOutputStream(bStream);
            // The object and everything it references must be serializable, or writeObject throws
            // NotSerializableException.
            oo.writeObject(input);

            return bStream.toByteArray();
        } finally {
            CloseUtil.getInstance().close(bStream);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T deserialization(byte[] input) throws IOException, ClassNotFoundException {
        ObjectInputStream iStream = null;

        try {
            iStream = new ObjectInputStream(new ByteArrayInputStream(input));

            // The cast is unchecked, so a wrong T shows up as ClassCastException only where the
            // caller uses the result.
            return (T) iStream.readObject();
        } finally {
            CloseUtil.getInstance().close(iStream);
        }
    }

    private static class ObjectUtilHolder {

        private static final ObjectUtil INSTANCE = new ObjectUtil();
    }
}
