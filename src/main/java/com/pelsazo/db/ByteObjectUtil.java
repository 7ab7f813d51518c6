/*
 * Round-trips objects through standard Java serialization: convertObjByteArray writes one object
 * into an in-memory object stream and returns its bytes, and readObjFromByteArray rebuilds an
 * object from such bytes. The object graph must be Serializable. I/O and class-lookup failures are
 * printed and turned into a null return.
 */
package com.pelsazo.db;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象和byte数组之间转换的类
 * 转换后可以将数据对象序列化存放到数据库中
 *
 */
public class ByteObjectUtil {
    /**
     * @param obj 要序列化进数据库的对象
     * @return byte[]
     */
    public static byte[] convertObjByteArray(Object obj) {
        ByteArrayOutputStream byteArr = null;
        ObjectOutputStream oos = null;
        try {
            byteArr = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(byteArr);
            oos.writeObject(obj);
            return byteArr.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                byteArr.close();
                oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an IOException, e.g. a NotSerializableException when obj or one of
        // its fields is not Serializable.
        return null;
    }

    /**
     * @param ob 要转化为对象的byte数组
     * @return Object
     */
    public static Object readObjFromByteArray(byte[] ob) {
        // Null or empty input is rejected with an exception, unlike decoding failures, which yield
        // null.
        if (ob == null || ob.length == 0) {
            throw new IllegalStateException("parameter byte[] ob is empty!");
        }
        ByteArrayInputStream byteIn = new ByteArrayInputStream(ob);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(byteIn);
            return ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                byteIn.close();
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached when the bytes are not a valid object stream or the class named in them cannot
        // be loaded.
        return null;
    }

}
