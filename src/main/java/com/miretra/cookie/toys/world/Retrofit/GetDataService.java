/*
 * Retrofit interface with four GET calls, each taking the whole request URL through @Url and
 * parsing the JSON reply into its model. Callers build these URLs from RetrofitClass strings, such
 * as searchJson for getSearchResult.
 */
package com.miretra.cookie.toys.world.Retrofit;

import com.miretra.cookie.toys.world.Models.HomeVideosModel.HomeVideosModel;
import com.miretra.cookie.toys.world.Models.PlaylistModels.PlaylistsModel;
import com.miretra.cookie.toys.world.Models.SearchVideosModel.SearchVideosModel;
import com.miretra.cookie.toys.world.Models.VideoModels.VideosModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface GetDataService {

    @GET
    Call<PlaylistsModel> getPlayListsData(@Url String url);

    @GET
    Call<HomeVideosModel> getHomeData(@Url String url);

    @GET
    Call<SearchVideosModel> getSearchResult(@Url String url);

    @GET
    Call<VideosModel> getVideoData(@Url String url);

}
