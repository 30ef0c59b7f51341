/*
 * Holds the URL strings that callers join into request URLs, plus one lazily built Retrofit
 * instance with a Gson converter. Requests carry full URLs through GetDataService's @Url methods.
 * An interceptor moves any request under BASE_URL onto the base named by the API_URL_PROPERTY
 * system property, when that property is set.
 */
package com.miretra.cookie.toys.world.Retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClass {

    public static final String BASE_URL = "https://www.googleapis.com/youtube/v3/";
    public static final String homeVideosUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=UUelMeixAOTs2OQAAi9wU8-g&maxResults=50&order=date&key=YOUR_API_KEY";
    public static final String searchUrl = "https://www.googleapis.com/youtube/v3/search?part=snippet&channelId=UCelMeixAOTs2OQAAi9wU8-g&maxResults=10&order=date&key=YOUR_API_KEY";

    public static final String playlistItemsUrl = "https://www.googleapis.com/youtube/v3/playlistItems?key=YOUR_API_KEY&maxResults=50&order=date&part=snippet,contentDetails";
    public static final String playlistsUrl = "https://www.googleapis.com/youtube/v3/playlists?key=YOUR_API_KEY&channelId=UCelMeixAOTs2OQAAi9wU8-g&maxResults=50&order=date&part=snippet,contentDetails";


    /**
     * Pieces that start with "&" are added after an existing query parameter. Key, partSearch,
     * search, PlayItems and PlayList have no "&", so they start a path or a query string instead.
     */
    public static final String Ord = "&order=date";
    public static final String Max = "&maxResults=50";
    public static final String Key = "key=YOUR_API_KEY";
    public static final String HomeKey = "&key=YOUR_API_KEY";
    public static final String Part = "&part=snippet,contentDetails";
    public static final String partSearch = "part=snippet";
    public static final String search = "search?";
    public static final String searchMax = "&maxResults=10";
    public static final String PlaylistId = "&playlistId=UUelMeixAOTs2OQAAi9wU8-g";
    /**
     * Ends in "=", so the page token string is appended directly after it.
     */
    public static final String NPT = "&pageToken=";
    public static final String PlayItems = "playlistItems?";
    public static final String PlayList = "playlists?";
    /**
     * Also ends in "=". searchJson puts the Uri-encoded search text between this and type.
     */
    public static final String query = "&q=";
    public static final String type = "&type=video";
    public static final String chId = "&channelId=UCelMeixAOTs2OQAAi9wU8-g";

    /**
     * When this system property holds a base URL, every request under BASE_URL goes to it instead;
     * unset, requests go to the real API.
     */
    public static final String API_URL_PROPERTY = "youtube.api.url";

    /**
     * Built on the first getRetrofit call and returned unchanged on every later call.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {

        if (retrofit == null) {

            // An absolute URL passed through @Url replaces baseUrl, so the host finally used is
            // set by the request URL and the interceptor.
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(BASE_URL)
                    .client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // The property is read again for every request, so setting it after
                            // the instance exists still takes effect.
                            String base = System.getProperty(API_URL_PROPERTY);
                            String url = request.url().toString();
                            if (base != null && url.startsWith(BASE_URL)) {
                                request = request.newBuilder().url(base + url.substring(BASE_URL.length())).build();
                            }
                            return chain.proceed(request);
                        }
                    }).build())
                    .build();
        }
        return retrofit;
    }
}
