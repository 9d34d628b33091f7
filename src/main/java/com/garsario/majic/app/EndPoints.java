package com.garsario.majic.app;

/**
 * The app's server operations. "_ID_" stands for an image name.
 */
public class EndPoints {
    /**
     * The server's address, a setting: the system property majic.server, by default this machine.
     */
    public static final String BASE_URL = System.getProperty("majic.server", "http://127.0.0.1:8080/");

    public static final String CHECK_LOGIN = BASE_URL + "user/login";
    public static final String USER_INFO = BASE_URL + "user/info";
    public static final String SET_INVITER = BASE_URL + "user/inviter";
    public static final String FOLLOW_REWARD = BASE_URL + "user/follow";
    public static final String UPLOAD_IMAGE = BASE_URL + "image/upload";
    public static final String TEXT_TO_IMAGE = BASE_URL + "image/text";
    public static final String IMAGE_STATUS = BASE_URL + "image/status";
    public static final String GET_USER_IMAGE = BASE_URL + "image/original/_ID_";
    public static final String GET_PROCEED_IMAGE = BASE_URL + "image/processed/_ID_";
    public static final String CHECKOUT = BASE_URL + "pay/checkout";
}
