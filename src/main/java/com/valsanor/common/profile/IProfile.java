/*
 * Contract for environment settings: server base address, AES key, secret flag.
 */
package com.valsanor.common.profile;

public interface IProfile {
    /**
     * 服务器地址
     */
    String getServiceBase();

    /**
     * AES密钥
     */
    String getAesSecretKey();


    boolean isSecret();
}
