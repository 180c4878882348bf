/*
 * Builds MD5 request signatures. Every signing method splits its parameters into key=value
 * segments, sorts the whole segments as strings, and rejoins them with '&'. It then appends SALT
 * and hashes the result through md5HexDigest. The URL variants first add the common parameters
 * from ParamUtils and return the rebuilt URL ending in a sign parameter. The map variants return
 * only the 32-character hex digest.
 */
package com.valsanor.common.net;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CryptoUtils {

    public static final String SALT = "SIGN_SALT_PLACEHOLDER";

    /**
     * MD5方法
     * @param text 明文
     * @return 密文
     */
    public static String md5HexDigest(String text,String salt) {
        // Stays empty if MD5 is unavailable, so the method then returns an empty string instead of
        // throwing. Text is encoded with the platform default charset.
        String md5str = "";
        try {
            //1 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            //2 将消息变成byte数组
            byte[] input = text.getBytes();
            //3 计算后获得字节数组,这就是那128位了
            byte[] buff = md.digest(input);

            //4 把数组每一字节（一个字节占八位）换成16进制连成md5字符串
            StringBuffer hexValue = new StringBuffer("");
            for (int i = 0; i < buff.length; i++) {
                // Java bytes are signed, so a byte 0xff arrives as -1 and adding 256 turns it into
                // 255, printed as ff.
                int val = buff[i];
                if (val < 0)
                    val += 256;
                // Values 0 to 15 give one hex digit, so 10 becomes 0a after padding. This keeps
                // two characters per byte, 32 in all for MD5's 16 bytes.
                if (val < 16)//如果小于16，那么val值的16进制形式必然为一位，
                    //因为十进制0,1...9,10,11,12,13,14,15 对应的 16进制为 0,1...9,a,b,c,d,e,f;
                    //此处高位补0。
                    hexValue.append("0");
                hexValue.append(Integer.toHexString(val));
            }
            md5str = hexValue.toString();
        } catch (NoSuchAlgorithmException ex) {
        }


        return md5str;
    }

    /**
     * 签名算法: 将URL中的参数和公共参数进行排序，然后递增按照URL格式拼接在一起，
     * 再整体拼接上KEY值进行MD5运算，生成签名字符串
     * @param URI 请求URL
     * @return 生成url签名
     */
    public static String sign(String URI) {
        // The common parameters are appended before splitting, so they are both signed and
        // included in the returned URL.
        String paramStr = URI + ParamUtils.commonURL();
        paramStr = paramStr.substring(paramStr.indexOf("?") + 1);
        String[] pramArry = paramStr.split("&");
        // Sorting compares whole key=value strings: "a=1" precedes "ab=2" because '=' sorts below
        // 'b', and uppercase sorts before lowercase. An empty segment from a leading or doubled
        // '&' sorts first and stays in the joined string.
        Arrays.sort(pramArry);
        paramStr = "";
        for (int i = 0; i < pramArry.length; i++) {
            paramStr += pramArry[i] + "&";
        }
        // Drops the final '&'. For b=2 and a=1 this gives a=1&b=2, and the digest is taken over
        // that followed by SALT.
        paramStr = paramStr.substring(0, paramStr.length() - 1);
        //salt
        String res = md5HexDigest(paramStr + SALT,null);
        String sign = "sign=" + res;
        // A URI without '?' makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        String paramStr_new = URI.substring(0, URI.indexOf("?"));

        paramStr_new = paramStr_new + "?" + paramStr + "&" + sign;
        return paramStr_new;
    }
    /**
     * Same steps as sign(String), but the extra parameters come from ParamUtils.commonURLNoToken()
     * instead of commonURL().
     */
    public static String signNoToken(String URI) {
        String paramStr = URI + ParamUtils.commonURLNoToken();
        paramStr = paramStr.substring(paramStr.indexOf("?") + 1);
        String[] pramArry = paramStr.split("&");
        Arrays.sort(pramArry);
        paramStr = "";
        for (int i = 0; i < pramArry.length; i++) {
            paramStr += pramArry[i] + "&";
        }
        paramStr = paramStr.substring(0, paramStr.length() - 1);
        //salt
        String res = md5HexDigest(paramStr + SALT,null);
        String sign = "sign=" + res;
        String paramStr_new = URI.substring(0, URI.indexOf("?"));

        paramStr_new = paramStr_new + "?" + paramStr + "&" + sign;
        return paramStr_new;
    }

    /**
     * 签名算法
     * @param map 参数
     * @return 签名
     */
    public static String sign(HashMap<String,String> map) {
        // The map's iteration order does not matter because the segments are sorted afterwards. A
        // null value is concatenated as the text null.
        String paramStr = "";
        String signs = "";
        Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
        Map.Entry<String, String> entry;
        while (iter.hasNext()) {
            entry = iter.next();
            paramStr += entry.getKey()+"="+entry.getValue()+"&";
        }
        // An empty map leaves paramStr empty, and substring(0, -1) then throws
        // StringIndexOutOfBoundsException.
        paramStr = paramStr.substring(0,paramStr.length()-1);
        String[] pramArry = paramStr.split("&");
        Arrays.sort(pramArry);
        for (int i = 0; i < pramArry.length; i++) {
            signs += pramArry[i] + "&";
        }
        signs = signs.substring(0, signs.length() - 1);
        //salt
        signs += SALT;
        return md5HexDigest(signs,null);
    }

    /**
     * 签名算法
     * @param map 参数
     * @return 签名
     */
    public static String sign(Map<String,Object> map) {
        // Values become text through their toString. A HashMap<String,String> argument resolves to
        // the HashMap overload, since it is not a Map<String,Object>.
        String paramStr = "";
        String signs = "";
        Iterator<Map.Entry<String, Object>> iter = map.entrySet().iterator();
        Map.Entry<String, Object> entry;
        while (iter.hasNext()) {
            entry = iter.next();
            paramStr += entry.getKey()+"="+entry.getValue()+"&";
        }
        paramStr = paramStr.substring(0,paramStr.length()-1);
        String[] pramArry = paramStr.split("&");
        Arrays.sort(pramArry);
        for (int i = 0; i < pramArry.length; i++) {
            signs += pramArry[i] + "&";
        }
        signs = signs.substring(0, signs.length() - 1);
        //salt
        signs += SALT;
        return md5HexDigest(signs,null);
    }
    /**
     * Runs the same steps as sign(Map<String,Object>), so both return the same digest for the same
     * map.
     */
    public static String sign_new(Map<String,Object> map) {
        String paramStr = "";
        String signs = "";
        Iterator<Map.Entry<String, Object>> iter = map.entrySet().iterator();
        Map.Entry<String, Object> entry;
        while (iter.hasNext()) {
            entry = iter.next();
            paramStr += entry.getKey()+"="+entry.getValue()+"&";
        }
        paramStr = paramStr.substring(0,paramStr.length()-1);
        String[] pramArry = paramStr.split("&");
        Arrays.sort(pramArry);
        for (int i = 0; i < pramArry.length; i++) {
            signs += pramArry[i] + "&";
        }
        signs = signs.substring(0, signs.length() - 1);
        //salt
        signs += SALT;
        return md5HexDigest(signs,null);
    }


}
