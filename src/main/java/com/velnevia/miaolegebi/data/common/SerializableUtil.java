/*
 * Converts objects to and from byte arrays with standard Java serialization, entirely in memory.
 * Both directions swallow failures and signal them by returning null.
 */
package com.velnevia.miaolegebi.data.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableUtil {
    /**
     * 将java对象转为byte数组
     *
     * @param obj java对象
     * @return byte数组
     */
    public static byte[] serializable2Bytes(Serializable obj) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
        } catch (IOException e) {
            // A write failure, such as a field whose type is not serializable, yields null rather
            // than a partial array.
            return null;
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The object stream was closed in finally, which flushes it, so the array holds the
        // complete serialized form.
        return baos.toByteArray();
    }

    /**
     * 将byte数组转换成java对象
     *
     * @param data 待反序列化的byte数据
     * @return java对象
     */
    public static Object bytes2Serializable(byte[] data) {
        // A null array throws here, before the try block, so that case is not caught.
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ObjectInputStream ois = null;
        Object result = null;
        try {
            ois = new ObjectInputStream(bais);
            // Any failure, including an unknown class or corrupt data, leaves result as null.
            result = ois.readObject();
        } catch (Exception ignored) {
        } finally {
            try {
                // If the stream header could not be read, ois is still null, and the resulting
                // exception is absorbed by the catch of Throwable.
                ois.close();
            } catch (Throwable ignore) {
            }
        }
        return result;
    }
}
