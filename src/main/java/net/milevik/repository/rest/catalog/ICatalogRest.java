/*
 * Retrofit service for the catalog, with paths relative to the base URL the Retrofit instance is
 * built with. The JSON endpoints return results wrapped in ApiResponseDto for collection listings,
 * name search, branch availability, recommendations, collection info and tags, single products and
 * the whole catalog. The WebScrapping methods instead return a raw ResponseBody, the body type
 * that ShopifyWebScrappingRest consumes.
 */
package net.milevik.repository.rest.catalog;

import java.util.List;

import net.milevik.dtos.catalog.BranchOfficeItemDto;
import net.milevik.dtos.catalog.CatalogDto;
import net.milevik.dtos.catalog.CollectionInfoDto;
import net.milevik.dtos.catalog.CollectionInfoPostDto;
import net.milevik.dtos.catalog.CollectionTagsDto;
import net.milevik.dtos.catalog.ItemCatalogDto;
import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.dtos.catalog.ProductRecommendationDto;
import net.milevik.dtos.core.ListPageDto;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.param.catalog.CollectionProductosParam;
import net.milevik.param.catalog.DisponibilidadProductoSucursalParam;
import net.milevik.param.catalog.GetCollectionInfoParam;
import net.milevik.param.catalog.SearchProductParam;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ICatalogRest {

    /**
     * The param object is sent as the JSON body, and the reply holds one page of
     * ItemCatalogListDto items in a ListPageDto.
     */
    @POST("api/v1/mobile/catalog/product/collection/products")
    Call<ApiResponseDto<ListPageDto<ItemCatalogListDto>>> getByCollection(@Body CollectionProductosParam collectionProductosParam);

    @POST("api/v1/mobile/catalog/product/buscar")
    Call<ApiResponseDto<ListPageDto<ItemCatalogListDto>>> getByName(@Body SearchProductParam param);

    /**
     * Uses the v2.0 path prefix, while the other JSON endpoints here use v1 or v1.0.
     */
    @POST("api/v2.0/mobile/catalog/product/availability/sucursal")
    Call<ApiResponseDto<List<BranchOfficeItemDto>>> getProductoAvailability(@Body DisponibilidadProductoSucursalParam param);

    @GET("api/v1.0/mobile/catalog/product/product/Recommendations/{id}")
    Call<ApiResponseDto<List<ProductRecommendationDto>>> getProductoRecommendations(@Path("id") String id);

    /**
     * getCollectionInfo has two overloads: this GET puts the collection in the path, while the
     * POST below sends a GetCollectionInfoParam body and returns CollectionInfoPostDto.
     */
    @GET("api/v1.0/setting/getcollectioninfo/{collection}")
    Call<ApiResponseDto<CollectionInfoDto>> getCollectionInfo(@Path("collection") String collection);

    @POST("api/v1.0/mobile/catalog/product/collection/get/info")
    Call<ApiResponseDto<CollectionInfoPostDto>> getCollectionInfo(@Body GetCollectionInfoParam param);

    @GET("api/v1.0/mobile/catalog/product/collection/tags/{id}")
    Call<ApiResponseDto<CollectionTagsDto>> getCollectionTags(@Path("id") String id);

    @GET("api/v1.0/mobile/catalog/product/product/{id}")
    Call<ApiResponseDto<ItemCatalogDto>> getProductoById(@Path("id") String id);

    /**
     * Returns the page HTML; the headers ask for HTML in British English, and handle is appended
     * as a query parameter.
     */
    @GET("pages/getcollectioninfo")
    @Headers({
            "Accept: text/html, application/xhtml+xml, */*",
            "Accept-Language: en-GB"
    })
    Call<ResponseBody> getCollectionInfoWebScrapping(@Query(value = "handle") String handle);

    /**
     * The fixed view query stays in the template after the id path segment; for example, id shirts
     * requests collections/shirts?view=getTagsByCollection.
     */
    @GET("collections/{id}?view=getTagsByCollection")
    @Headers({
            "Accept: text/html, application/xhtml+xml, */*",
            "Accept-Language: en-GB"
    })
    Call<ResponseBody> getCollectionTagsWebScrapping(@Path("id") String id);

    /**
     * Retrofit appends q, size and page after the fixed view and type; for example, q milk, size
     * 20 and page 1 request search?view=findProduct&type=product&q=milk&size=20&page=1.
     */
    @GET("search?view=findProduct&type=product")
    @Headers({
            "Accept: text/html, application/xhtml+xml, */*",
            "Accept-Language: en-GB"
    })
    Call<ResponseBody> getByNameWebScrapping(@Query(value = "q") String searchString, @Query(value = "size") int size, @Query(value = "page") int page);

    /**
     * handleId and tags fill two path segments, which Retrofit percent-encodes because encoded is
     * not set, and size and page follow the fixed query.
     */
    @GET("collections/{handleId}/{tags}?view=getProduct&amp")
    @Headers({
            "Accept: text/html, application/xhtml+xml, */*",
            "Accept-Language: en-GB"
    })
    Call<ResponseBody> getByCollectionWebScrapping(@Path("handleId") String handleId, @Path("tags") String tags, @Query(value = "size") int size, @Query(value = "page") int page);
    /**
     * Looks up one product by handle rather than by id and returns the same wrapped ItemCatalogDto
     * as getProductoById.
     */
    @GET("api/v1.0/mobile/catalog/product/byhandle/{handle}")
    Call<ApiResponseDto<ItemCatalogDto>> getProductoByHandle(@Path("handle") String handle);

    /**
     * Takes no parameters and returns the whole CatalogDto, the same type that IRepoSession stores
     * through setCatalog.
     */
    @GET("api/v1.0/mobile/catalog/product/catalog")
    Call<ApiResponseDto<CatalogDto>> get();
}
