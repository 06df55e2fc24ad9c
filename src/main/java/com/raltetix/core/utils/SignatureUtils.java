/*
 * Provides an uppercase MD5 hex digest of a string, and a canonical parameter string for request
 * signing. To build that string, buildSignature merges a request object's field values,
 * query-string pairs, and the nonce and timestamp into one map, with later entries replacing
 * earlier ones. It then sorts the entries by lowercased key and joins them as lowercase key=value&
 * pairs. buildSignature does not call md5Hex itself.
 */
package com.raltetix.core.utils;

import android.content.Context;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignatureUtils {

    public static  final String md5Hex(String  msg)
    {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5','6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try
        {
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset; a null msg throws inside the try and yields null.
            byte[] btInput = msg.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // MD5 Update
            mdInst .update(btInput);
            byte[] md = mdInst . digest();
            int j = md.length;
            char[] str = new char[j * 2];
            int k = 0;
            for ( int i = 0; i < j; i++)
            {
                byte byte0 = md[i];
                // The byte is widened to int and >>> binds tighter than &. For byte 0xA7 (int -89)
                // the masked high nibble is 0xA and the low one 7, giving "a7", which becomes
                // "A7"; 16 digest bytes give 32 characters.
                str[k++] = hexDigits [byte0 >>> 4 & 0xf];
                str[k++] = hexDigits [byte0 & 0xf];
            }
            return new String (str). toUpperCase ();
        }
        catch (Exception e)
        {
            return null ;
        }
    }
     /**
     * 生成签名算法
     * @param context 上下为对象
     * @param obj 提交的实体对象
     * @param query url的query对象
     * @return string
     */
    public static String buildSignature(Context context,Object obj,String query,String nonce,String timestamp){
        Map<String, String> params = new HashMap<>();
        if(obj!=null) {
            // getDeclaredFields covers only the object's own class, not its superclasses, and
            // includes static fields; null values become empty strings rather than "null".
            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field f : fields) {

                f.setAccessible(true);
                try {
                    String value = String.valueOf(f.get(obj));
                    if (f.get(obj) == null) {
                        value = "";
                    }
                    params.put(f.getName(), value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        if(query!=null && query.length()>0){
            String[] sArray = query.split("&");
            if(sArray.length>0){
                for (int i=0;i<sArray.length; i++){
                    String[] qArray = sArray[i].split("=");
                    // Pairs that split into one or two parts are kept. "a=1" maps a to 1, while
                    // "a=" and "a" map a to an empty value because split drops trailing empty
                    // strings. "a=1=2" is skipped, and a query key overwrites an object field of
                    // the same name.
                    if(qArray.length!=0&&qArray.length<3) {
                        if (qArray.length == 1) {
                            params.put(qArray[0], "");
                        } else {
                            params.put(qArray[0], qArray[1]);
                        }
                    }
                }
            }
        }
        timestamp = ( timestamp== null) ? "" : timestamp;
        nonce = ( nonce== null) ? "" : nonce;
        // Put last, so these overwrite any field or query entry with the same name; null arguments
        // become empty strings.
        params.put("nonce",nonce);
        params.put("timestamp",timestamp);

        StringBuilder sb = new StringBuilder();
        try {
            List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(params.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> entry1, Map.Entry<String, String> entry2) {
                    // Keys that differ only in case compare equal; the sort is stable, so their
                    // relative order then follows the HashMap's iteration order.
                    return entry1.getKey().toLowerCase().toString().compareTo(entry2.getKey().toLowerCase().toString());
                }
            });
            for (Map.Entry<String, String> entry : list) {
                String key=entry.getKey();
                String value=entry.getValue();
                // Keys and values are both lowercased, and every pair, including the last, ends
                // with '&'. For example, fields {Name="Bob"}, query "b=2", nonce "N1" and
                // timestamp "9" give "b=2&name=bob&nonce=n1&timestamp=9&".
                sb.append(key.toLowerCase()+"="+value.toLowerCase());
                sb.append("&");
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }

    }
}
