/*
 * Deep-copies an object by writing it with Java serialisation to an in-memory buffer and reading
 * it back, so every object in its graph must be Serializable.
 */
package com.valsanor.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class BeanCopyUtils {

    /**
     * 通过序列化深拷贝对象，失败时返回 null
     */
    public static <T> T copy(T object) {
        ByteArrayOutputStream byteOos = new ByteArrayOutputStream();
        ObjectOutputStream os = null;
        ObjectInputStream is = null;
        try {
            os = new ObjectOutputStream(byteOos);
            os.writeObject(object);
            // Flushes buffered block data so that toByteArray holds the full stream before it is
            // read back.
            os.flush();
            is = new ObjectInputStream(new ByteArrayInputStream(byteOos.toByteArray()));
            //noinspection unchecked
            return (T) is.readObject();
        } catch (Exception e) {
            // Any failure, such as NotSerializableException, is logged and the method returns
            // null.
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not stop the
            // other from closing.
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
