package info.talvafen.rsudsinjai.utils;

/**
 * Addresses of the hospital's web API. The base URL comes from the system property "api.base_url"
 * and defaults to the API stand-in on this machine (stubs/ApiStub.java).
 */
public class Api {

    public static final String BASE_URL = System.getProperty("api.base_url", "http://localhost:8765/");

    public static final String GET_ARTIKEL = BASE_URL + "artikel";
    public static final String GET_AGENDA = BASE_URL + "agenda";

}
